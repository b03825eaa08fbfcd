// Stand-in for the host: one step of a route's handler chain.
package org.sonatype.nexus.repository.view;

@FunctionalInterface
public interface Handler
{
  Response handle(Context context) throws Exception;
}
