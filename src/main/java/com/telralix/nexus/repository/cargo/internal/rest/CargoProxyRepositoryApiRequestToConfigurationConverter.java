/*
 * Converts a proxy repository API request into a configuration, using the routing rule store
 * through the base converter. It then settles the cargo requireAuthentication attribute the same
 * way the group converter does: the override forces true, and a null request value takes the
 * checker's default.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import com.telralix.nexus.repository.cargo.internal.services.CargoAuthChecker;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.rest.api.ProxyRepositoryApiRequestToConfigurationConverter;
import org.sonatype.nexus.repository.routing.RoutingRuleStore;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class CargoProxyRepositoryApiRequestToConfigurationConverter
    extends ProxyRepositoryApiRequestToConfigurationConverter<CargoProxyRepositoryApiRequest>
{
  private final CargoAuthChecker cargoAuthChecker;

  @Inject
  public CargoProxyRepositoryApiRequestToConfigurationConverter(
    final RoutingRuleStore routingRuleStore,
    final CargoAuthChecker cargoAuthChecker)
  {
    // The routing rule store is used only by the base converter.
    super(routingRuleStore);
    this.cargoAuthChecker = cargoAuthChecker;
  }

  @Override
  public Configuration convert(final CargoProxyRepositoryApiRequest apiRequest)
  {
    Configuration configuration = super.convert(apiRequest);
    // The request must carry a cargo block, because getCargo() is used without a null check.
    Boolean apiRequestRequireAuth = apiRequest.getCargo().getRequireAuthentication();

    // With the override on, true is written even when the request asked for false.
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
