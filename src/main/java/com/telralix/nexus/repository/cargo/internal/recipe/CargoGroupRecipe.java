/*
 * Configures a repository as a Cargo group by building its router and attaching facets when the
 * host applies the recipe. Three routes each bind an AssetKind and a path pattern for GET and HEAD
 * to one handler: config.json to the shared config handler, crate downloads to the host's generic
 * group handler, and index files to the merging index handler. attachCommonFacets from the support
 * class installs the shared facets along with the router. A fresh GroupFacet is then attached,
 * which supplies the member list both group handlers need.
 */
package com.telralix.nexus.repository.cargo.internal.recipe;

import com.telralix.nexus.repository.cargo.internal.CargoConfigHandler;
import com.telralix.nexus.repository.cargo.internal.CargoFormat;
import com.telralix.nexus.repository.cargo.internal.group.CargoGroupIndexHandler;

import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.Format;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.group.GroupFacet;
import org.sonatype.nexus.repository.group.GroupHandler;
import org.sonatype.nexus.repository.types.GroupType;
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
 * Cargo group repository: its own config.json, the members' index files merged, and crates from
 * the first member that has them.
 */
@Component(CargoGroupRecipe.NAME)
@Singleton
public class CargoGroupRecipe
    extends CargoRecipeSupport
{
  public static final String NAME = "cargo-group";

  /**
   * A Provider, so each group repository gets its own GroupFacet instance, while the handlers are
   * shared by all groups.
   */
  private final Provider<GroupFacet> groupFacet;

  private final GroupHandler groupHandler;

  private final CargoGroupIndexHandler indexHandler;

  private final CargoConfigHandler configHandler;

  @Inject
  public CargoGroupRecipe(
      @Qualifier(CargoFormat.NAME) final Format format,
      final Provider<GroupFacet> groupFacet,
      final GroupHandler groupHandler,
      final CargoGroupIndexHandler indexHandler,
      final CargoConfigHandler configHandler)
  {
    // GroupType together with the cargo-qualified Format identifies this recipe to the host.
    super(new GroupType(), format);
    this.groupFacet = groupFacet;
    this.groupHandler = groupHandler;
    this.indexHandler = indexHandler;
    this.configHandler = configHandler;
  }

  @Override
  public void apply(final Repository repository) {
    // Crates are not merged: in the group test, each download returns the bytes of the member that
    // holds that crate.
    Router router = new Router.Builder()
        .route(route(CONFIG, PATH_CONFIG, "GET", "HEAD").handler(configHandler).create())
        .route(route(CRATE, PATH_CRATE, "GET", "HEAD").handler(groupHandler).create())
        .route(route(MANIFEST, PATH_MANIFEST, "GET", "HEAD").handler(indexHandler).create())
        .create();
    attachCommonFacets(repository, router);
    // Both GroupHandler and CargoGroupIndexHandler read GroupFacet, so without this attach neither
    // can find members.
    repository.attach(groupFacet.get());
  }
}
