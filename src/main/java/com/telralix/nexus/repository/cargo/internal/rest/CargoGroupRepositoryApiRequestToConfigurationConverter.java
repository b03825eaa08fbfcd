/*
 * Converts a group repository API request into a configuration and then settles the cargo
 * requireAuthentication attribute. When the checker's override is on, the value is forced to true;
 * otherwise a request that leaves the value null gets the checker's default.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import com.telralix.nexus.repository.cargo.internal.services.CargoAuthChecker;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.rest.GroupRepositoryApiRequestToConfigurationConverter;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class CargoGroupRepositoryApiRequestToConfigurationConverter
    extends GroupRepositoryApiRequestToConfigurationConverter<CargoGroupRepositoryApiRequest>
{
  private final CargoAuthChecker cargoAuthChecker;

  @Inject
  public CargoGroupRepositoryApiRequestToConfigurationConverter(final CargoAuthChecker cargoAuthChecker) {
    this.cargoAuthChecker = cargoAuthChecker;
  }

  @Override
  public Configuration convert(final CargoGroupRepositoryApiRequest apiRequest)
  {
    Configuration configuration = super.convert(apiRequest);
    // getCargo() is dereferenced directly, so the request must carry a cargo block.
    Boolean apiRequestRequireAuth = apiRequest.getCargo().getRequireAuthentication();

    // The override wins over whatever the request asked for, including an explicit false.
    if (cargoAuthChecker.isRequireAuthenticationOverride()) {
      configuration.attributes("cargo").set("requireAuthentication", true);
    }
    else if (apiRequestRequireAuth == null) {
      configuration.attributes("cargo").set(
          "requireAuthentication",
          cargoAuthChecker.getRequireAuthenticationDefault());
    }

    return configuration;
  }
}
