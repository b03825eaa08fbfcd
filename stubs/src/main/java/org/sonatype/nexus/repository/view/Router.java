// Stand-in for the host: hands a request to the first route that matches it, in order.
package org.sonatype.nexus.repository.view;

import java.util.ArrayList;
import java.util.List;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.http.HttpResponses;

public class Router
{
  private final List<Route> routes;

  Router(final List<Route> routes) {
    this.routes = routes;
  }

  public Response dispatch(final Repository repository, final Request request) throws Exception {
    for (Route route : routes) {
      Context context = new Context(repository, request);
      if (route.matcher.matches(context)) {
        context.handlers = route.handlers.iterator();
        return context.proceed();
      }
    }
    return HttpResponses.notFound(request.getPath());
  }

  public static class Builder
  {
    private final List<Route> routes = new ArrayList<>();

    public Builder route(final Route route) {
      routes.add(route);
      return this;
    }

    public Router create() {
      return new Router(List.copyOf(routes));
    }
  }
}
