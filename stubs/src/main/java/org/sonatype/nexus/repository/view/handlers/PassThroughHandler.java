// Stand-in for the host: base of the host handlers that are not rebuilt; passes the request on.
package org.sonatype.nexus.repository.view.handlers;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;

public abstract class PassThroughHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    return context.proceed();
  }
}
