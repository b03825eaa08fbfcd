// Stand-in for the host: a stored asset.
package org.sonatype.nexus.repository.content.fluent;

import org.sonatype.nexus.repository.content.Asset;
import org.sonatype.nexus.repository.view.Content;

public interface FluentAsset
    extends Asset
{
  Content download();

  FluentAsset withAttribute(String key, Object value);
}
