// Stand-in for the host: passes the request on; the HTTP layer writes the content type.
package org.sonatype.nexus.repository.view.handlers;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class ContentHeadersHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    return context.proceed();
  }
}
