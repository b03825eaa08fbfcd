// Stand-in for the host: matchers joined by logic.
package org.sonatype.nexus.repository.view.matchers;

import java.util.stream.Stream;

import org.sonatype.nexus.repository.view.Matcher;

public final class LogicMatchers
{
  private LogicMatchers() {
  }

  public static Matcher and(final Matcher... matchers) {
    return context -> Stream.of(matchers).allMatch(matcher -> matcher.matches(context));
  }
}
