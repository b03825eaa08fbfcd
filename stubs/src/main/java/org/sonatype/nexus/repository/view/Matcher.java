// Stand-in for the host: decides whether a route takes a request.
package org.sonatype.nexus.repository.view;

@FunctionalInterface
public interface Matcher
{
  boolean matches(Context context);
}
