// Stand-in for the host: request timing is not kept.
package org.sonatype.nexus.repository.view.handlers;

import org.springframework.stereotype.Component;

@Component
public class TimingHandler
    extends PassThroughHandler
{
}
