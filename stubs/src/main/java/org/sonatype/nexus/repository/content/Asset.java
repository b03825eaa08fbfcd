// Stand-in for the host: an asset, by path, with its blob, component and attributes.
package org.sonatype.nexus.repository.content;

import java.util.Optional;

import org.sonatype.nexus.common.collect.NestedAttributesMap;

public interface Asset
{
  String path();

  Optional<Component> component();

  Optional<AssetBlob> blob();

  NestedAttributesMap attributes();
}
