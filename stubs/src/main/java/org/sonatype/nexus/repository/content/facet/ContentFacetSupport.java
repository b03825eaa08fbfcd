// Stand-in for the host: content through the store of the repository's format; without one nothing can be stored.
package org.sonatype.nexus.repository.content.facet;

import java.util.List;

import org.sonatype.nexus.repository.FacetSupport;
import org.sonatype.nexus.repository.content.fluent.FluentAssets;
import org.sonatype.nexus.repository.content.fluent.FluentBlobs;
import org.sonatype.nexus.repository.content.fluent.FluentComponents;
import org.sonatype.nexus.repository.content.store.ContentStore;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class ContentFacetSupport
    extends FacetSupport
    implements ContentFacet
{
  @Autowired(required = false)
  private List<ContentStore> stores = List.of();

  private ContentStore store() {
    String format = getRepository().getFormat().getValue();
    return stores.stream().filter(store -> store.format().equals(format)).findFirst()
        .orElseThrow(() -> new IllegalStateException("No content store for format " + format));
  }

  @Override
  public FluentAssets assets() {
    return new FluentAssets(store(), getRepository().getName());
  }

  public FluentComponents components() {
    return new FluentComponents(store(), getRepository().getName());
  }

  public FluentBlobs blobs() {
    return new FluentBlobs();
  }
}
