// Stand-in for the host: a matcher and the handlers it leads to.
package org.sonatype.nexus.repository.view;

import java.util.ArrayList;
import java.util.List;

public class Route
{
  final Matcher matcher;

  final List<Handler> handlers;

  Route(final Matcher matcher, final List<Handler> handlers) {
    this.matcher = matcher;
    this.handlers = handlers;
  }

  public static class Builder
  {
    private Matcher matcher;

    private final List<Handler> handlers = new ArrayList<>();

    public Builder matcher(final Matcher matcher) {
      this.matcher = matcher;
      return this;
    }

    public Builder handler(final Handler handler) {
      handlers.add(handler);
      return this;
    }

    /**
     * Unlike the host's builder, this accepts a null matcher and no handlers.
     */
    public Route create() {
      return new Route(matcher, List.copyOf(handlers));
    }
  }
}
