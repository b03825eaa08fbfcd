// Stand-in for the host: the host's part of a restore; the format says how to bring an asset back.
package org.sonatype.nexus.blobstore.restore.datastore;

import java.io.IOException;
import java.util.Properties;

import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.blobstore.restore.RestoreBlobStrategy;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.repository.content.facet.ContentFacet;

public abstract class BaseRestoreBlobStrategy<T extends DataStoreRestoreBlobData>
    extends ComponentSupport
    implements RestoreBlobStrategy
{
  private final DryRunPrefix dryRunPrefix;

  protected BaseRestoreBlobStrategy(final DryRunPrefix dryRunPrefix) {
    this.dryRunPrefix = dryRunPrefix;
  }

  @Override
  public void restore(final Properties properties, final Blob blob, final BlobStore blobStore, final boolean isDryRun)
      throws IOException
  {
    T data = createRestoreData(properties, blob, blobStore);
    if (!canAttemptRestore(data)) {
      return;
    }
    String path = getAssetPath(data);
    String prefix = isDryRun ? dryRunPrefix.get() : "";
    if (data.getRepository().facet(ContentFacet.class).assets().path(path).find().isPresent()) {
      log.debug("{}Skipping {}: the asset exists", prefix, path);
      return;
    }
    if (!isDryRun) {
      createAssetFromBlob(blob, data);
    }
    log.info("{}Restored {} in {}", prefix, path, data.getRepository().getName());
  }

  protected abstract T createRestoreData(Properties properties, Blob blob, BlobStore blobStore);

  protected abstract boolean canAttemptRestore(T data);

  protected abstract String getAssetPath(T data);

  protected abstract void createAssetFromBlob(Blob assetBlob, T data) throws IOException;

  protected abstract boolean isComponentRequired(T data);
}
