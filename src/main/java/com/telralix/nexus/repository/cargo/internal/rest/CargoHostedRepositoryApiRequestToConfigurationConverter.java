/*
 * Converter for Cargo hosted requests that uses the base hosted conversion unchanged. Because it
 * is prototype-scoped, each injection point gets its own instance.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import org.sonatype.nexus.repository.rest.api.HostedRepositoryApiRequestToConfigurationConverter;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class CargoHostedRepositoryApiRequestToConfigurationConverter
    extends HostedRepositoryApiRequestToConfigurationConverter<CargoHostedRepositoryApiRequest>
{ }
