/*
 * Declares which asset attributes the REST asset view exposes for the cargo format: only the name
 * and version keys that the crate attribute extractor writes.
 */
package com.telralix.nexus.repository.cargo.internal;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.sonatype.nexus.repository.rest.api.AssetXODescriptor;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Qualifier(CargoFormat.NAME)
@Scope(SCOPE_PROTOTYPE)
public class CargoAssetXODescriptor implements AssetXODescriptor {
  /**
   * Built once and shared by every prototype instance, and the getter returns this same set, so
   * callers must not modify it.
   */
  private static final Set<String> attributeKeys =
      Stream.of(CargoZipAttributesExtractor.NAME, CargoZipAttributesExtractor.VERSION).collect(Collectors.toSet());

  @Override
  public Set<String> listExposedAttributeKeys() {
    return attributeKeys;
  }
}
