/*
 * Decides whether requests to a Cargo repository must be authenticated. Two properties set a
 * global override and a default, and both are false when unset. isRequiredAuthentication returns
 * true whenever the override is on. Otherwise it reads the repository's "requireAuthentication"
 * flag in the "cargo" attributes, and uses the default when that flag or the whole section is
 * missing.
 */
package com.telralix.nexus.repository.cargo.internal.services;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.repository.view.Context;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Singleton
public class CargoAuthChecker {

  public static final String CARGO = "cargo";

  public static final String REQUIRE_AUTHENTICATION = "requireAuthentication";

  private final Boolean requireAuthenticationDefault;

  private final Boolean requireAuthenticationOverride;

  @Inject
  public CargoAuthChecker(
      @Value("${nexus.cargo.requireAuthentication.defaultValue:false}") Boolean requireAuthenticationDefault,
      @Value("${nexus.cargo.requireAuthentication.override:false}") Boolean requireAuthenticationOverride)
  {
    this.requireAuthenticationDefault = requireAuthenticationDefault;
    this.requireAuthenticationOverride = requireAuthenticationOverride;
  }

  public Boolean getRequireAuthenticationDefault() {
    return this.requireAuthenticationDefault;
  }

  public boolean isRequiredAuthentication(final Context context)
  {
    // The override is checked first, so it wins over any per-repository setting.
    if (this.isRequireAuthenticationOverride()) {
      return true;
    }
    NestedAttributesMap cargoAttributes = context.getRepository().getConfiguration().attributes(CARGO);
    if (cargoAttributes == null) {
      return this.requireAuthenticationDefault;
    }
    Boolean requireAuth = cargoAttributes.get(REQUIRE_AUTHENTICATION, Boolean.class);
    // With the override and default both false, a repository that sets the flag to true yields
    // true, and one without the flag yields false.
    return requireAuth == null ? this.requireAuthenticationDefault : requireAuth;
  }

  public boolean isRequireAuthenticationOverride() {
    return this.requireAuthenticationOverride;
  }
}
