/*
 * Adds JAX-RS annotations that expose the host's generic repository create, update and read
 * operations for one request type T. Each override forwards unchanged to
 * AbstractRepositoriesApiResource, which does all the work. Subclasses fix T to a Cargo request
 * class, and JSON bodies are read into that class.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.sonatype.nexus.repository.rest.api.AbstractRepositoriesApiResource;
import org.sonatype.nexus.repository.rest.api.model.AbstractApiRepository;
import org.sonatype.nexus.repository.rest.api.model.AbstractRepositoryApiRequest;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

/**
 * REST methods for cargo repositories of one type: POST creates, PUT updates and GET reads one.
 */
public abstract class CargoRepositoriesApiResource<T extends AbstractRepositoryApiRequest>
    extends AbstractRepositoriesApiResource<T>
{
  @POST
  @Consumes(APPLICATION_JSON)
  @Override
  public Response createRepository(final T request) throws Exception {
    return super.createRepository(request);
  }

  @PUT
  @Path("/{repositoryName}")
  @Consumes(APPLICATION_JSON)
  @Override
  public Response updateRepository(
      final T request,
      @PathParam("repositoryName") final String repositoryName) throws Exception
  {
    return super.updateRepository(request, repositoryName);
  }

  /**
   * Returns the API model of the repository, not T; that is the shape CargoProxyApiRepository has
   * for proxies.
   */
  @GET
  @Path("/{repositoryName}")
  @Produces(APPLICATION_JSON)
  @Override
  public AbstractApiRepository getRepository(@PathParam("repositoryName") final String repositoryName) {
    return super.getRepository(repositoryName);
  }
}
