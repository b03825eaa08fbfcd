// Stand-in for the host: range requests are not rebuilt.
package org.sonatype.nexus.repository.http;

import org.sonatype.nexus.repository.view.handlers.PassThroughHandler;
import org.springframework.stereotype.Component;

@Component
public class PartialFetchHandler
    extends PassThroughHandler
{
}
