package com.telralix.nexus.repository.cargo.internal.facets;

import java.io.IOException;
import java.util.Optional;

import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Payload;

/**
 * Cargo content of a repository, by asset path.
 */
public interface CargoContentFacet
    extends ContentFacet
{
  Optional<Content> get(String path);

  Content put(String path, Payload content) throws IOException;

  /**
   * Stores a crate with its component, the crate name and version.
   */
  Content put(String path, String name, String version, Payload content) throws IOException;
}
