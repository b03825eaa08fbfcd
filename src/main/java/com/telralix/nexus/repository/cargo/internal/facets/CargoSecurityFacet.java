/*
 * Plugs the Cargo format's security contributor into the host's standard security facet, so
 * permission checks on Cargo repositories use that contributor.
 */
package com.telralix.nexus.repository.cargo.internal.facets;

import com.telralix.nexus.repository.cargo.internal.services.CargoFormatSecurityContributor;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.security.SecurityFacetSupport;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

/**
 * Cargo repository security, with the Cargo format's privileges.
 */
@Component
@Scope(SCOPE_PROTOTYPE)
public class CargoSecurityFacet
    extends SecurityFacetSupport
{
  @Inject
  public CargoSecurityFacet(final CargoFormatSecurityContributor securityContributor) {
    // Prototype scope gives each repository its own facet; all behaviour comes from the
    // superclass.
    super(securityContributor);
  }
}
