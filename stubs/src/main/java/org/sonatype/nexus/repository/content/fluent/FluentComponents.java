// Stand-in for the host: the components of one repository.
package org.sonatype.nexus.repository.content.fluent;

import org.sonatype.nexus.repository.content.store.ComponentData;
import org.sonatype.nexus.repository.content.store.ContentStore;

public class FluentComponents
{
  private final ContentStore store;

  private final String repositoryName;

  private String name;

  private String version;

  public FluentComponents(final ContentStore store, final String repositoryName) {
    this.store = store;
    this.repositoryName = repositoryName;
  }

  public FluentComponents name(final String name) {
    this.name = name;
    return this;
  }

  public FluentComponents version(final String version) {
    this.version = version;
    return this;
  }

  /**
   * Keys by name and version only; the host's components also carry a namespace.
   */
  public FluentComponent getOrCreate() {
    return store.components(repositoryName)
        .computeIfAbsent(name + "/" + version, key -> new ComponentData(name, version));
  }
}
