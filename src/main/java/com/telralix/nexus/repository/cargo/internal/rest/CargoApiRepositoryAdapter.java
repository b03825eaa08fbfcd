/*
 * Turns a Cargo repository into the REST model that the repositories API returns. Proxy and group
 * repositories get Cargo-specific models, which add the requireAuthentication setting read from
 * the repository's cargo attributes. Every other type is handed to the base adapter.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import com.telralix.nexus.repository.cargo.internal.services.CargoAuthChecker;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.rest.api.SimpleApiRepositoryAdapter;
import org.sonatype.nexus.repository.rest.api.model.AbstractApiRepository;
import org.sonatype.nexus.repository.rest.api.model.CargoAttributes;
import org.sonatype.nexus.repository.routing.RoutingRuleStore;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

/**
 * Cargo-specific implementation of the API repository adapter.
 * Converts proxy and group repository configurations to Cargo API repository objects
 * with Cargo-specific attributes.
 */
@Component
@Qualifier("cargo")
@Scope(SCOPE_PROTOTYPE)
public class CargoApiRepositoryAdapter
    extends SimpleApiRepositoryAdapter
{
  /**
   * Supplies the fallback value of requireAuthentication when a repository's configuration does
   * not hold it.
   */
  private final CargoAuthChecker authChecker;

  @Inject
  public CargoApiRepositoryAdapter(
      final RoutingRuleStore routingRuleStore,
      final CargoAuthChecker authChecker)
  {
    super(routingRuleStore);
    this.authChecker = authChecker;
  }

  @Override
  public AbstractApiRepository adapt(final Repository repository) {
    // The type is compared by its string form, so only a type whose toString is exactly "proxy" or
    // "group" takes one of these branches.
    if ("proxy".equals(repository.getType().toString())) {
      return new CargoProxyApiRepository(
        repository.getName(),
        repository.getUrl(),
        repository.getConfiguration().isOnline(),
        getStorageAttributes(repository),
        getCleanupPolicyAttributes(repository),
        getProxyAttributes(repository),
        getNegativeCacheAttributes(repository),
        getHttpClientAttributes(repository),
        getRoutingRuleName(repository),
        getReplicationAttributes(repository),
        createCargoAttributes(repository));
    }
    else if ("group".equals(repository.getType().toString())) {
      return new CargoGroupApiRepository(
        repository.getName(),
        repository.getUrl(),
        repository.getConfiguration().isOnline(),
        getStorageAttributes(repository),
        getGroupAttributes(repository),
        createCargoAttributes(repository)
      );
    }
    // Hosted repositories, and any other type not matched above, get the base adapter's model.
    return super.adapt(repository);
  }

  private CargoAttributes createCargoAttributes(final Repository repository) {
    // Reads requireAuthentication from the cargo attribute map and falls back to the checker's
    // default when the key is absent. For example, an unset key with a default of false yields
    // CargoAttributes(false).
    Boolean requireAuthentication = repository.getConfiguration()
        .attributes("cargo")
        .get("requireAuthentication", Boolean.class, authChecker.getRequireAuthenticationDefault());

    return new CargoAttributes(requireAuthentication);
  }
}
