// Stand-in for the host: parses a path against a pattern such as /crates/{name:.+}/{version}/download.
package org.sonatype.nexus.repository.view.matchers.token;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TokenParser
{
  private static final Pattern TOKEN = Pattern.compile("\\{(\\w+)(?::([^}]+))?}");

  private final Pattern pattern;

  private final List<String> names = new ArrayList<>();

  public TokenParser(final String template) {
    StringBuilder regex = new StringBuilder();
    java.util.regex.Matcher token = TOKEN.matcher(template);
    int last = 0;
    while (token.find()) {
      regex.append(Pattern.quote(template.substring(last, token.start())))
          .append("(?<").append(token.group(1)).append('>')
          .append(token.group(2) != null ? token.group(2) : "[^/]+").append(')');
      names.add(token.group(1));
      last = token.end();
    }
    pattern = Pattern.compile(regex.append(Pattern.quote(template.substring(last))).toString());
  }

  /**
   * The tokens of a matching path by name, or null when the path does not match.
   */
  public Map<String, String> parse(final String path) {
    java.util.regex.Matcher matcher = pattern.matcher(path);
    if (!matcher.matches()) {
      return null;
    }
    Map<String, String> tokens = new LinkedHashMap<>();
    names.forEach(name -> tokens.put(name, matcher.group(name)));
    return tokens;
  }
}
