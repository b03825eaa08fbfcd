// Stand-in for the host: builds each repository from the recipe bean named by its configuration.
package org.sonatype.nexus.repository.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.Recipe;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.config.Configuration;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class RepositoryManager
{
  private final Map<String, Repository> repositories = new ConcurrentHashMap<>();

  private final ApplicationContext context;

  private final String baseUrl;

  @Inject
  public RepositoryManager(final ApplicationContext context, @Value("${nexus.port}") final int port) {
    this.context = context;
    this.baseUrl = "http://127.0.0.1:" + port + "/repository/";
  }

  public Repository create(final Configuration configuration) throws Exception {
    Recipe recipe = context.getBean(configuration.getRecipeName(), Recipe.class);
    Repository repository = new Repository(configuration, recipe.getType(), recipe.getFormat(), baseUrl);
    recipe.apply(repository);
    repositories.put(repository.getName(), repository);
    return repository;
  }

  /**
   * In this stub an update builds a new repository and replaces the entry under its name, unlike
   * Nexus, which reconfigures the existing repository in place.
   */
  public Repository update(final Configuration configuration) throws Exception {
    return create(configuration);
  }

  public Repository get(final String name) {
    return repositories.get(name);
  }
}
