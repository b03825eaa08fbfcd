// Stand-in for the host: matches the request's HTTP action.
package org.sonatype.nexus.repository.view.matchers;

import java.util.List;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Matcher;

public class ActionMatcher
    implements Matcher
{
  private final List<String> actions;

  public ActionMatcher(final String... actions) {
    this.actions = List.of(actions);
  }

  @Override
  public boolean matches(final Context context) {
    return actions.contains(context.getRequest().getAction());
  }
}
