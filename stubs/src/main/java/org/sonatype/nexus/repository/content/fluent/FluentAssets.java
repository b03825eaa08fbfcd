// Stand-in for the host: the assets of one repository.
package org.sonatype.nexus.repository.content.fluent;

import java.util.Collection;
import java.util.List;

import org.sonatype.nexus.repository.content.store.ContentStore;

public class FluentAssets
{
  private final ContentStore store;

  private final String repositoryName;

  public FluentAssets(final ContentStore store, final String repositoryName) {
    this.store = store;
    this.repositoryName = repositoryName;
  }

  public FluentAssetBuilder path(final String path) {
    return new FluentAssetBuilder(store, repositoryName, path);
  }

  /**
   * Returns all assets at once; the host pages by limit and continuation token.
   */
  public Collection<FluentAsset> browse() {
    return List.copyOf(store.assets(repositoryName).values());
  }
}
