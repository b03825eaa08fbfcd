/*
 * Content director that lets Cargo components move freely: each check returns true, so any
 * repository may be a source or a destination.
 */
package com.telralix.nexus.repository.cargo.internal.hosted;

import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.director.ContentDirector;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Allows Cargo content to be moved to and from any repository.
 */
@Qualifier("cargo")
@Singleton
@Component
public class CargoContentDirector
    implements ContentDirector
{

  @Override
  public boolean allowMoveTo(final Repository destination) {
    return true;
  }

  /**
   * This per-component check ignores the component entirely, including its name, version and
   * assets.
   */
  @Override
  public boolean allowMoveTo(final FluentComponent component, final Repository destination) {
    return true;
  }

  @Override
  public boolean allowMoveFrom(final Repository source) {
    return true;
  }

}
