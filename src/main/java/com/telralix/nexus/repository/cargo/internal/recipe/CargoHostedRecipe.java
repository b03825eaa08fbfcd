/*
 * Configures a Cargo hosted repository with a router whose every route goes to the inherited
 * contentHandler. Each route's AssetKind tells later handling which operation it is. Publishing is
 * PUT on the new-crate path, yank is DELETE and unyank is PUT on their own paths, and config.json,
 * crate downloads and index files are read with GET or HEAD. No facet beyond the common ones is
 * attached.
 */
package com.telralix.nexus.repository.cargo.internal.recipe;

import com.telralix.nexus.repository.cargo.internal.CargoFormat;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.Format;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.types.HostedType;
import org.sonatype.nexus.repository.view.Router;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import static com.telralix.nexus.repository.cargo.internal.AssetKind.CONFIG;
import static com.telralix.nexus.repository.cargo.internal.AssetKind.CRATE;
import static com.telralix.nexus.repository.cargo.internal.AssetKind.MANIFEST;
import static com.telralix.nexus.repository.cargo.internal.AssetKind.NEW;
import static com.telralix.nexus.repository.cargo.internal.AssetKind.YANK;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CONFIG;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CRATE;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_MANIFEST;

/**
 * Cargo hosted repository: publish, yank and unyank, and the sparse index and crates it serves.
 */
@Component(CargoHostedRecipe.NAME)
@Singleton
public class CargoHostedRecipe
    extends CargoRecipeSupport
{
  public static final String NAME = "cargo-hosted";

  /**
   * Fixed API paths; {name} and {version} in the yank paths are route tokens.
   */
  private static final String PATH_NEW = "/api/v1/crates/new";

  private static final String PATH_YANK = "/api/v1/crates/{name}/{version}/yank";

  private static final String PATH_UNYANK = "/api/v1/crates/{name}/{version}/unyank";

  @Inject
  public CargoHostedRecipe(@Qualifier(CargoFormat.NAME) final Format format) {
    super(new HostedType(), format);
  }

  @Override
  public void apply(final Repository repository) {
    // Yank and unyank share the YANK kind, so only the HTTP method and path tell them apart.
    Router router = new Router.Builder()
        .route(route(CONFIG, PATH_CONFIG, "GET", "HEAD").handler(contentHandler).create())
        .route(route(NEW, PATH_NEW, "PUT").handler(contentHandler).create())
        .route(route(YANK, PATH_YANK, "DELETE").handler(contentHandler).create())
        .route(route(YANK, PATH_UNYANK, "PUT").handler(contentHandler).create())
        .route(route(CRATE, PATH_CRATE, "GET", "HEAD").handler(contentHandler).create())
        .route(route(MANIFEST, PATH_MANIFEST, "GET", "HEAD").handler(contentHandler).create())
        .create();
    attachCommonFacets(repository, router);
  }
}
