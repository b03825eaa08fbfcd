/*
 * JAX-RS resource for Cargo hosted repositories at /v1/repositories/cargo/hosted, with its
 * inherited behaviour driven by the Cargo hosted converter.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * cargo hosted repositories version 1 API resource.
 */
@Component
@Singleton
@Path(CargoHostedRepositoriesApiResourceV1.RESOURCE_URI)
public class CargoHostedRepositoriesApiResourceV1
    extends CargoHostedRepositoriesApiResource
{
  static final String RESOURCE_URI = "/v1/repositories/cargo/hosted";

  /**
   * Injection hands the Cargo hosted converter to the parent resource.
   */
  @Inject
  public void setConfigurationConverter(final CargoHostedRepositoryApiRequestToConfigurationConverter configurationConverter) {
    super.setConfigurationConverter(configurationConverter);
  }
}
