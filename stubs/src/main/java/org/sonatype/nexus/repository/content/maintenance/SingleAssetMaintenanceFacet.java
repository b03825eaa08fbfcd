// Stand-in for the host: the maintenance facet; deletion from the UI is not rebuilt.
package org.sonatype.nexus.repository.content.maintenance;

import org.sonatype.nexus.repository.FacetSupport;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class SingleAssetMaintenanceFacet
    extends FacetSupport
{
}
