// Stand-in for the host: the proxy repository converter; routing rules are not rebuilt.
package org.sonatype.nexus.repository.rest.api;

import org.sonatype.nexus.repository.rest.api.model.ProxyRepositoryApiRequest;
import org.sonatype.nexus.repository.routing.RoutingRuleStore;

public class ProxyRepositoryApiRequestToConfigurationConverter<T extends ProxyRepositoryApiRequest>
    extends AbstractRepositoryApiRequestToConfigurationConverter<T>
{
  protected final RoutingRuleStore routingRuleStore;

  public ProxyRepositoryApiRequestToConfigurationConverter(final RoutingRuleStore routingRuleStore) {
    this.routingRuleStore = routingRuleStore;
  }
}
