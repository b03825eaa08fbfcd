// Stand-in for the host: a format's rule for pre-release components.
package org.sonatype.nexus.repository.content.utils;

import org.sonatype.nexus.repository.content.Asset;
import org.sonatype.nexus.repository.content.Component;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;

public interface PreReleaseEvaluator
{
  boolean isPreRelease(FluentComponent component);

  boolean isPreRelease(Component component, Iterable<Asset> assets);
}
