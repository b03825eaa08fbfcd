// Stand-in for the host: a repository's stored content.
package org.sonatype.nexus.repository.content.facet;

import org.sonatype.nexus.repository.Facet;
import org.sonatype.nexus.repository.content.fluent.FluentAssets;

public interface ContentFacet
    extends Facet
{
  FluentAssets assets();
}
