// Stand-in for the host: which format attributes the asset listing shows.
package org.sonatype.nexus.repository.rest.api;

import java.util.Set;

public interface AssetXODescriptor
{
  Set<String> listExposedAttributeKeys();
}
