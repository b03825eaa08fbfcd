// Stand-in for the host: security is not rebuilt; every request is permitted and passed on.
package org.sonatype.nexus.repository.security;

import org.sonatype.nexus.repository.view.handlers.PassThroughHandler;
import org.springframework.stereotype.Component;

@Component
public class SecurityHandler
    extends PassThroughHandler
{
}
