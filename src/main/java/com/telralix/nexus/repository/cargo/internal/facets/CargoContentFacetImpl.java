/*
 * Reads and writes Cargo assets at a path through the content store's fluent API. Both put methods
 * first ingest the payload into a temporary blob hashed with SHA-256, then save the asset pointing
 * at it and return its downloadable content. The plain put stores a lone asset. The put that takes
 * a name and version also links the asset to a component found or created from them, and attaches
 * attributes extracted from the same blob.
 */
package com.telralix.nexus.repository.cargo.internal.facets;

import com.telralix.nexus.repository.cargo.internal.CargoFormat;
import com.telralix.nexus.repository.cargo.internal.CargoZipAttributesExtractor;

import jakarta.inject.Inject;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import org.sonatype.nexus.common.hash.HashAlgorithm;
import org.sonatype.nexus.repository.content.facet.ContentFacetSupport;
import org.sonatype.nexus.repository.content.fluent.FluentAsset;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Payload;
import org.sonatype.nexus.repository.view.payloads.TempBlob;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

/**
 * Stores Cargo content through the host's content store. A crate stored with its name and version
 * gets its component and the "cargo" attributes read from its Cargo.toml.
 */
@Component
@Scope(SCOPE_PROTOTYPE)
public class CargoContentFacetImpl
    extends ContentFacetSupport
    implements CargoContentFacet
{
  /**
   * Only SHA-256 is computed on ingest, so each asset stored here carries that one hash.
   */
  private static final List<HashAlgorithm> HASHING = List.of(HashAlgorithm.SHA256);

  private final CargoZipAttributesExtractor attributesExtractor;

  @Inject
  public CargoContentFacetImpl(final CargoZipAttributesExtractor attributesExtractor) {
    this.attributesExtractor = attributesExtractor;
  }

  @Override
  public Optional<Content> get(final String path) {
    // Empty when no asset is stored at the path; CargoProxyFacet turns that into null, meaning
    // nothing is cached.
    return assets().path(path).find().map(FluentAsset::download);
  }

  @Override
  public Content put(final String path, final Payload content) throws IOException {
    // try-with-resources closes the temporary blob once save has run, whether it returned or
    // threw.
    try (TempBlob blob = blobs().ingest(content, HASHING)) {
      return assets().path(path).blob(blob).save().download();
    }
  }

  @Override
  public Content put(final String path, final String name, final String version, final Payload content)
      throws IOException
  {
    try (TempBlob blob = blobs().ingest(content, HASHING)) {
      // getOrCreate reuses an existing component with the same name and version, so storing a
      // second asset for rand 1.0.0 links it to that component rather than making another.
      FluentComponent component = components().name(name).version(version).getOrCreate();
      // Attributes are read from the temp blob after save and stored under CargoFormat.NAME; the
      // tests show clap 4.0.0 listed as cargo={name=clap, version=4.0.0}, and input that is not
      // gzip still yields just the name and version.
      return assets().path(path).component(component).blob(blob).save()
          .withAttribute(CargoFormat.NAME, attributesExtractor.extractAttributes(blob, name, version))
          .download();
    }
  }
}
