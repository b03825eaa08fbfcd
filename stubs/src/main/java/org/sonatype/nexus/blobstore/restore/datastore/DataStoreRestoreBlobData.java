// Stand-in for the host: what a restore knows of a blob, from the blob's properties.
package org.sonatype.nexus.blobstore.restore.datastore;

import java.util.Properties;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;

public class DataStoreRestoreBlobData
{
  private final Properties properties;

  private final RepositoryManager repositoryManager;

  /**
   * The blob and blob store arguments are dropped here, while the host's class keeps both for its
   * getters.
   */
  public DataStoreRestoreBlobData(final Blob blob, final Properties properties, final BlobStore blobStore,
                                  final RepositoryManager repositoryManager)
  {
    this.properties = properties;
    this.repositoryManager = repositoryManager;
  }

  public Repository getRepository() {
    return repositoryManager.get(properties.getProperty("@" + Blob.REPO_NAME_HEADER));
  }

  public String getBlobName() {
    return properties.getProperty("@" + Blob.BLOB_NAME_HEADER);
  }
}
