// Stand-in for the host: the REST work behind a format's repository resources.
package org.sonatype.nexus.repository.rest.api;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.rest.api.model.AbstractApiRepository;
import org.sonatype.nexus.repository.rest.api.model.AbstractRepositoryApiRequest;
import org.springframework.beans.factory.ListableBeanFactory;

import static org.springframework.beans.factory.annotation.BeanFactoryAnnotationUtils.qualifiedBeanOfType;

public abstract class AbstractRepositoriesApiResource<T extends AbstractRepositoryApiRequest>
{
  @Inject
  private RepositoryManager repositoryManager;

  @Inject
  private ListableBeanFactory beanFactory;

  private AbstractRepositoryApiRequestToConfigurationConverter<T> configurationConverter;

  public void setConfigurationConverter(final AbstractRepositoryApiRequestToConfigurationConverter<T> converter) {
    this.configurationConverter = converter;
  }

  /**
   * This stub creates the repository with no permission check, unlike Nexus, which authorizes the
   * request before creating the repository.
   */
  public Response createRepository(final T request) throws Exception {
    repositoryManager.create(configurationConverter.convert(request));
    return Response.status(Response.Status.CREATED).build();
  }

  public Response updateRepository(final T request, final String repositoryName) throws Exception {
    repository(repositoryName);
    repositoryManager.update(configurationConverter.convert(request));
    return Response.noContent().build();
  }

  public AbstractApiRepository getRepository(final String repositoryName) {
    Repository repository = repository(repositoryName);
    return qualifiedBeanOfType(beanFactory, ApiRepositoryAdapter.class, repository.getFormat().getValue())
        .adapt(repository);
  }

  private Repository repository(final String repositoryName) {
    Repository repository = repositoryManager.get(repositoryName);
    if (repository == null) {
      throw new NotFoundException("Repository not found: " + repositoryName);
    }
    return repository;
  }
}
