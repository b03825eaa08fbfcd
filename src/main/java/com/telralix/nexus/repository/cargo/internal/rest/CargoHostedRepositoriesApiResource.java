package com.telralix.nexus.repository.cargo.internal.rest;

/**
 * REST methods for cargo hosted repositories: POST creates, PUT updates and GET reads one.
 */
public abstract class CargoHostedRepositoriesApiResource
    extends CargoRepositoriesApiResource<CargoHostedRepositoryApiRequest>
{
}
