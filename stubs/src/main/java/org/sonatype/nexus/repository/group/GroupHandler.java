// Stand-in for the host: answers from the first member of the group that has the content.
package org.sonatype.nexus.repository.group;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.ConfigurableViewFacet;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

@Component
public class GroupHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    // Every action is dispatched to the members here; the host group answers only GET and HEAD.
    for (Repository member : context.getRepository().facet(GroupFacet.class).members()) {
      Response response = member.facet(ConfigurableViewFacet.class).dispatch(context.getRequest());
      if (response.getStatus().isSuccessful()) {
        return response;
      }
    }
    return HttpResponses.notFound(context.getRequest().getPath());
  }
}
