// Stand-in for the host: no repository here serves index.html.
package org.sonatype.nexus.repository.view.handlers;

import org.springframework.stereotype.Component;

@Component
public class IndexHtmlForwardHandler
    extends PassThroughHandler
{
}
