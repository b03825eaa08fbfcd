// Stand-in for the host: conditional requests are not rebuilt.
package org.sonatype.nexus.repository.view.handlers;

import org.springframework.stereotype.Component;

@Component
public class ConditionalRequestHandler
    extends PassThroughHandler
{
}
