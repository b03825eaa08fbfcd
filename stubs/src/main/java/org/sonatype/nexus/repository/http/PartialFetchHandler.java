// Stand-in for the host: range requests are not rebuilt; passes the request on.
package org.sonatype.nexus.repository.http;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class PartialFetchHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    return context.proceed();
  }
}
