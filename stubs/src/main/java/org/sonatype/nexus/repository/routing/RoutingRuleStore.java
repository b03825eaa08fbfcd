// Stand-in for the host: routing rules are not rebuilt; none exist.
package org.sonatype.nexus.repository.routing;

import org.springframework.stereotype.Component;

@Component
public class RoutingRuleStore
{
}
