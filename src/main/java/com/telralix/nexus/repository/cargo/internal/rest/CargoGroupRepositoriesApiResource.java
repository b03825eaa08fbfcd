package com.telralix.nexus.repository.cargo.internal.rest;

/**
 * REST methods for cargo group repositories: POST creates, PUT updates and GET reads one.
 */
public abstract class CargoGroupRepositoriesApiResource
    extends CargoRepositoriesApiResource<CargoGroupRepositoryApiRequest>
{
}
