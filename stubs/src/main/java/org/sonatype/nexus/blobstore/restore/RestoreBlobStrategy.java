// Stand-in for the host: a format's way of bringing an asset back from its blob.
package org.sonatype.nexus.blobstore.restore;

import java.util.Properties;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.repository.Repository;

public interface RestoreBlobStrategy
{
  void restore(Properties properties, Blob blob, BlobStore blobStore, boolean isDryRun) throws Exception;

  void after(boolean updateAssets, Repository repository);
}
