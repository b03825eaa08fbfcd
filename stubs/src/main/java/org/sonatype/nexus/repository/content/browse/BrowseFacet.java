// Stand-in for the host: the browse tree facet; browsing is not rebuilt.
package org.sonatype.nexus.repository.content.browse;

import org.sonatype.nexus.repository.FacetSupport;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class BrowseFacet
    extends FacetSupport
{
}
