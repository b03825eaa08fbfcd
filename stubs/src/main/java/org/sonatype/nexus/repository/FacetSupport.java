// Stand-in for the host: base of the facets, holding the repository they are attached to.
package org.sonatype.nexus.repository;

import org.sonatype.goodies.common.ComponentSupport;

public abstract class FacetSupport
    extends ComponentSupport
    implements Facet
{
  private Repository repository;

  @Override
  public void attach(final Repository repository) {
    this.repository = repository;
  }

  protected Repository getRepository() {
    return repository;
  }
}
