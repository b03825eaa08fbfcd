/*
 * JAX-RS resource for Cargo group repositories at /v1/repositories/cargo/group, with its inherited
 * behaviour driven by the Cargo group converter.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * cargo group repositories version 1 API resource.
 */
@Component
@Singleton
@Path(CargoGroupRepositoriesApiResourceV1.RESOURCE_URI)
public class CargoGroupRepositoriesApiResourceV1
    extends CargoGroupRepositoriesApiResource
{
  static final String RESOURCE_URI = "/v1/repositories/cargo/group";

  /**
   * Injection hands the Cargo group converter to the parent resource.
   */
  @Inject
  public void setConfigurationConverter(final CargoGroupRepositoryApiRequestToConfigurationConverter configurationConverter) {
    super.setConfigurationConverter(configurationConverter);
  }
}
