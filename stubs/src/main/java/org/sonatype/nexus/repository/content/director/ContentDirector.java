// Stand-in for the host: whether a format's content may move between repositories.
package org.sonatype.nexus.repository.content.director;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;

public interface ContentDirector
{
  boolean allowMoveTo(Repository destination);

  boolean allowMoveTo(FluentComponent component, Repository destination);

  boolean allowMoveFrom(Repository source);
}
