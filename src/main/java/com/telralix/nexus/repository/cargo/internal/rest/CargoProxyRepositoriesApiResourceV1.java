/*
 * JAX-RS resource for Cargo proxy repositories at /v1/repositories/cargo/proxy, with its inherited
 * behaviour driven by the Cargo proxy converter.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import javax.ws.rs.Path;

import org.springframework.stereotype.Component;

/**
 * cargo proxy repositories version 1 API resource.
 */
@Component
@Singleton
@Path(CargoProxyRepositoriesApiResourceV1.RESOURCE_URI)
public class CargoProxyRepositoriesApiResourceV1
    extends CargoProxyRepositoriesApiResource
{
  static final String RESOURCE_URI = "/v1/repositories/cargo/proxy";

  /**
   * Injection hands the Cargo proxy converter to the parent resource.
   */
  @Inject
  public void setConfigurationConverter(final CargoProxyRepositoryApiRequestToConfigurationConverter configurationConverter) {
    super.setConfigurationConverter(configurationConverter);
  }
}
