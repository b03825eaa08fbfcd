/*
 * Registers the Cargo format with repository security by passing the format bean qualified as
 * "cargo" to the base contributor, which handles that format's permissions.
 */
package com.telralix.nexus.repository.cargo.internal.services;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.Format;
import org.sonatype.nexus.repository.security.RepositoryFormatSecurityContributor;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Singleton
@Component
public class CargoFormatSecurityContributor extends RepositoryFormatSecurityContributor {
  @Inject
  public CargoFormatSecurityContributor(@Qualifier("cargo") final Format format) {
    super(format);
  }
}
