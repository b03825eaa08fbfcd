// Stand-in for the host: security is not rebuilt; every request is permitted and passed on.
package org.sonatype.nexus.repository.security;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class SecurityHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    return context.proceed();
  }
}
