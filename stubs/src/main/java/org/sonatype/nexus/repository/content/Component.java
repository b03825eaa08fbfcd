// Stand-in for the host: a component, by name and version.
package org.sonatype.nexus.repository.content;

public interface Component
{
  String name();

  String version();
}
