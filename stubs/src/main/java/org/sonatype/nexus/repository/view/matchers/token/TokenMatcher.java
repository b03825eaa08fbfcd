// Stand-in for the host: matches the request path against a token pattern and keeps the tokens as State.
package org.sonatype.nexus.repository.view.matchers.token;

import java.util.Map;

import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Matcher;

public class TokenMatcher
    implements Matcher
{
  private final TokenParser parser;

  public TokenMatcher(final String pattern) {
    this.parser = new TokenParser(pattern);
  }

  @Override
  public boolean matches(final Context context) {
    Map<String, String> tokens = parser.parse(context.getRequest().getPath());
    if (tokens == null) {
      return false;
    }
    context.getAttributes().set(State.class, () -> tokens);
    return true;
  }

  public interface State
  {
    Map<String, String> getTokens();
  }
}
