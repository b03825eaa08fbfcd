// Stand-in for the host: builds a repository of one format and type by attaching its facets.
package org.sonatype.nexus.repository;

public interface Recipe
{
  Type getType();

  Format getFormat();

  void apply(Repository repository) throws Exception;
}
