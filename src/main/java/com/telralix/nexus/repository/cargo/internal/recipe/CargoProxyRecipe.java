/*
 * Configures a Cargo proxy repository. config.json is answered locally by CargoConfigHandler from
 * this repository's own URL. Crate downloads and index files go to the host's ProxyHandler, which
 * works through the attached CargoProxyFacet to check the cache, pick the upstream URL and store
 * what it fetches. A new CargoProxyFacet is attached per repository after the common facets.
 */
package com.telralix.nexus.repository.cargo.internal.recipe;

import com.telralix.nexus.repository.cargo.internal.CargoConfigHandler;
import com.telralix.nexus.repository.cargo.internal.CargoFormat;
import com.telralix.nexus.repository.cargo.internal.proxy.CargoProxyFacet;

import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.Format;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.proxy.ProxyHandler;
import org.sonatype.nexus.repository.types.ProxyType;
import org.sonatype.nexus.repository.view.Router;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import static com.telralix.nexus.repository.cargo.internal.AssetKind.CONFIG;
import static com.telralix.nexus.repository.cargo.internal.AssetKind.CRATE;
import static com.telralix.nexus.repository.cargo.internal.AssetKind.MANIFEST;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CONFIG;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CRATE;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_MANIFEST;

/**
 * Cargo proxy repository: its own config.json, and the index and crates of the upstream registry.
 */
@Component(CargoProxyRecipe.NAME)
@Singleton
public class CargoProxyRecipe
    extends CargoRecipeSupport
{
  public static final String NAME = "cargo-proxy";

  /**
   * A Provider, so each proxy repository gets a fresh prototype-scoped facet, while the handlers
   * are shared by all proxies.
   */
  private final Provider<CargoProxyFacet> proxyFacet;

  private final ProxyHandler proxyHandler;

  private final CargoConfigHandler configHandler;

  @Inject
  public CargoProxyRecipe(
      @Qualifier(CargoFormat.NAME) final Format format,
      final Provider<CargoProxyFacet> proxyFacet,
      final ProxyHandler proxyHandler,
      final CargoConfigHandler configHandler)
  {
    super(new ProxyType(), format);
    this.proxyFacet = proxyFacet;
    this.proxyHandler = proxyHandler;
    this.configHandler = configHandler;
  }

  @Override
  public void apply(final Repository repository) {
    Router router = new Router.Builder()
        .route(route(CONFIG, PATH_CONFIG, "GET", "HEAD").handler(configHandler).create())
        .route(route(CRATE, PATH_CRATE, "GET", "HEAD").handler(proxyHandler).create())
        .route(route(MANIFEST, PATH_MANIFEST, "GET", "HEAD").handler(proxyHandler).create())
        .create();
    attachCommonFacets(repository, router);
    // ProxyHandler works through the repository's proxy facet, so this attach is what connects the
    // crate and index routes to CargoProxyFacet.
    repository.attach(proxyFacet.get());
  }
}
