// Stand-in for the host: the facet that serves a repository's requests through its router.
package org.sonatype.nexus.repository.view;

import org.sonatype.nexus.repository.FacetSupport;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class ConfigurableViewFacet
    extends FacetSupport
{
  private Router router;

  public void configure(final Router router) {
    this.router = router;
  }

  public Response dispatch(final Request request) throws Exception {
    return router.dispatch(getRepository(), request);
  }
}
