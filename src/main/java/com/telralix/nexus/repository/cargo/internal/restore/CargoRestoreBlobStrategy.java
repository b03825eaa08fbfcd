/*
 * Rebuilds Cargo assets from blobs during a blob store restore. createRestoreData wraps the blob,
 * its properties, its store and the repository manager. canAttemptRestore only lets the restore go
 * ahead when the target repository has the Cargo content facet. createAssetFromBlob then matches
 * the blob name against the crate path pattern. A matching name is stored with its crate name and
 * version; any other name is stored by path only. The blob name is also the asset path, and after
 * does nothing.
 */
package com.telralix.nexus.repository.cargo.internal.restore;

import com.google.common.base.Preconditions;
import com.telralix.nexus.repository.cargo.internal.facets.CargoContentFacet;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.annotation.Nonnull;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.blobstore.restore.datastore.BaseRestoreBlobStrategy;
import org.sonatype.nexus.blobstore.restore.datastore.DataStoreRestoreBlobData;
import org.sonatype.nexus.common.log.DryRunPrefix;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.view.matchers.token.TokenParser;
import org.sonatype.nexus.repository.view.payloads.DetachedBlobPayload;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CRATE;

@Component
@Qualifier("cargo")
@Singleton
public class CargoRestoreBlobStrategy
    extends BaseRestoreBlobStrategy<DataStoreRestoreBlobData> {

  public static final String PATH_TOKEN_NAME = "name";

  public static final String PATH_TOKEN_VERSION = "version";

  /**
   * Shared by every instance; parse returns the named path tokens, including name and version,
   * when a blob name matches the crate path pattern.
   */
  private static TokenParser crateTokenParser = new TokenParser(PATH_CRATE);

  private final RepositoryManager repositoryManager;

  @Inject
  public CargoRestoreBlobStrategy(final DryRunPrefix dryRunPrefix,
                                  final RepositoryManager repositoryManager) {
    super(dryRunPrefix);
    this.repositoryManager = Preconditions.checkNotNull(repositoryManager);
  }

  @Override
  protected boolean canAttemptRestore(@Nonnull final DataStoreRestoreBlobData data) {
    final Repository repository = data.getRepository();
    // optionalFacet is used here so that a repository of another format is skipped with a warning
    // rather than throwing.
    if (repository.optionalFacet(CargoContentFacet.class).isPresent()) {
      return true;
    }
    log.warn("Skipping as Cargo Facet not found on repository: {}", repository.getName());
    return false;
  }

  @Override
  protected void createAssetFromBlob(final Blob assetBlob,
                                     final DataStoreRestoreBlobData data) throws IOException {

    Map<String, String> tokens;
    // facet, unlike optionalFacet above, expects the Cargo facet to be present on the repository.
    CargoContentFacet cargoContentFacet = data.getRepository().facet(CargoContentFacet.class);

    // parse returns null for names that do not match the crate pattern, which routes them to the
    // path-only branch below.
    if (Objects.nonNull(tokens = crateTokenParser.parse(data.getBlobName()))) {
      cargoContentFacet.put(
          data.getBlobName(), tokens.get(PATH_TOKEN_NAME), tokens.get(PATH_TOKEN_VERSION),
          new DetachedBlobPayload(assetBlob)
      );
    } else {
      // Non-crate paths get no name or version, so they are stored without component coordinates.
      cargoContentFacet.put(
          data.getBlobName(), new DetachedBlobPayload(assetBlob)
      );
    }
  }

  @Override
  protected String getAssetPath(@Nonnull final DataStoreRestoreBlobData data) {
    return data.getBlobName();
  }

  @Override
  protected DataStoreRestoreBlobData createRestoreData(final Properties properties,
                                                       final Blob blob,
                                                       final BlobStore blobStore) {
    return new DataStoreRestoreBlobData(blob, properties, blobStore, repositoryManager);
  }

  @Override
  protected boolean isComponentRequired(final DataStoreRestoreBlobData data) {
    return true;
  }

  /**
   * No post-restore work is done for Cargo, whatever updateAssets is.
   */
  @Override
  public void after(
      final boolean updateAssets,
      final Repository repository)
  {
  }
}
