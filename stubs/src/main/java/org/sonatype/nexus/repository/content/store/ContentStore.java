// Stand-in for the host: one format's content store, in memory, by repository name.
package org.sonatype.nexus.repository.content.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.sonatype.nexus.blobstore.api.BlobStore;
import org.springframework.beans.factory.annotation.Autowired;

public class ContentStore
{
  private final String format;

  /**
   * Assets and components live only in these maps, so nothing outlives the process, unlike Nexus,
   * which keeps content in its database.
   */
  private final Map<String, Map<String, AssetData>> assets = new ConcurrentHashMap<>();

  private final Map<String, Map<String, ComponentData>> components = new ConcurrentHashMap<>();

  @Autowired
  private BlobStore blobStore;

  public ContentStore(final String format) {
    this.format = format;
  }

  public String format() {
    return format;
  }

  public BlobStore blobStore() {
    return blobStore;
  }

  public Map<String, AssetData> assets(final String repositoryName) {
    return assets.computeIfAbsent(repositoryName, name -> new ConcurrentHashMap<>());
  }

  public Map<String, ComponentData> components(final String repositoryName) {
    return components.computeIfAbsent(repositoryName, name -> new ConcurrentHashMap<>());
  }
}
