// Stand-in for the host: request timing is not kept; passes the request on.
package org.sonatype.nexus.repository.view.handlers;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class TimingHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    return context.proceed();
  }
}
