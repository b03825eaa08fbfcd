/*
 * Marks a Cargo component as a pre-release when its version contains "beta", "alpha" or "rc". The
 * check is a case-sensitive substring test, so "1.2.0-rc.1" is a pre-release while "1.2.0-Beta"
 * and "1.2.0" are not. Both public overloads pass the component to the same private test, and the
 * asset list is ignored.
 */
package com.telralix.nexus.repository.cargo.internal.services;

import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.content.Asset;
import org.sonatype.nexus.repository.content.fluent.FluentComponent;
import org.sonatype.nexus.repository.content.utils.PreReleaseEvaluator;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
@Qualifier("cargo")
@Singleton
public class CargoPreReleaseEvaluator
    implements PreReleaseEvaluator
{
  @Override
  public boolean isPreRelease(final FluentComponent component) {
    // A FluentComponent is passed on as a plain Component so that the single private check handles
    // both overloads.
    return isPreRelease((org.sonatype.nexus.repository.content.Component) component);
  }

  @Override
  public boolean isPreRelease(final org.sonatype.nexus.repository.content.Component component,
                              final Iterable<Asset> assets)
  {
    return isPreRelease(component);
  }

  private static boolean isPreRelease(final org.sonatype.nexus.repository.content.Component component) {
    if (component.version().contains("beta")
        || component.version().contains("alpha")
        || component.version().contains("rc"))
    {
      return true;
    }
    else {
      return false;
    }
  }
}
