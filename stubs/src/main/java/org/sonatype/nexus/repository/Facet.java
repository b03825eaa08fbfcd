// Stand-in for the host: a part that a recipe attaches to a repository.
package org.sonatype.nexus.repository;

public interface Facet
{
  void attach(Repository repository);
}
