// Stand-in for the host: the HTTP layer writes the content type.
package org.sonatype.nexus.repository.view.handlers;

import org.springframework.stereotype.Component;

@Component
public class ContentHeadersHandler
    extends PassThroughHandler
{
}
