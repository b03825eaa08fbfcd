// Stand-in for the host: answers from the repository's proxy facet.
package org.sonatype.nexus.repository.proxy;

import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class ProxyHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    // Any action is served here; the host answers only GET and HEAD.
    Content content = context.getRepository().facet(ProxyFacet.class).get(context);
    return content != null ? HttpResponses.ok(content) : HttpResponses.notFound(context.getRequest().getPath());
  }
}
