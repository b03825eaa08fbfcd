package com.telralix.nexus.repository.cargo.internal.rest;

/**
 * REST methods for cargo proxy repositories: POST creates, PUT updates and GET reads one.
 */
public abstract class CargoProxyRepositoriesApiResource
    extends CargoRepositoriesApiResource<CargoProxyRepositoryApiRequest>
{
}
