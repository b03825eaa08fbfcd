// Stand-in for the host: no other plug-in contributes handlers.
package org.sonatype.nexus.repository.view.handlers;

import org.springframework.stereotype.Component;

@Component
public class HandlerContributor
    extends PassThroughHandler
{
}
