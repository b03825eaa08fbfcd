// Stand-in for the host: content that cannot be read answers 400.
package org.sonatype.nexus.repository.view.handlers;

import org.sonatype.nexus.repository.InvalidContentException;
import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class ExceptionHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    try {
      return context.proceed();
    }
    catch (InvalidContentException e) {
      // Only this exception is mapped here; the host's handler maps more.
      return HttpResponses.badRequest(e.getMessage());
    }
  }
}
