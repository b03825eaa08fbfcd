// Stand-in for the host: download times are not kept.
package org.sonatype.nexus.repository.view.handlers;

import org.springframework.stereotype.Component;

@Component
public class LastDownloadedHandler
    extends PassThroughHandler
{
}
