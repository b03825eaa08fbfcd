/*
 * Tests Cargo's hooks into host services other than request routing: blob restore, asset listing
 * and attribute extraction, pre-release detection, realm migration and the presence of a content
 * store. Beans come from the shared Spring context, and those registered per format are looked up
 * with the cargo qualifier. Repositories are made with the support helpers and inspected through
 * CargoContentFacet or over HTTP.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telralix.nexus.repository.cargo.internal.facets.CargoContentFacet;
import com.telralix.nexus.repository.cargo.internal.upgrade.CargoRealmMigrationStep;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.blobstore.api.BlobStore;
import org.sonatype.nexus.blobstore.restore.RestoreBlobStrategy;
import org.sonatype.nexus.bootstrap.Launcher;
import org.sonatype.nexus.repository.Format;
import org.sonatype.nexus.repository.RecipeSupport;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.content.Asset;
import org.sonatype.nexus.repository.content.store.ComponentData;
import org.sonatype.nexus.repository.content.store.ContentStore;
import org.sonatype.nexus.repository.content.utils.PreReleaseEvaluator;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.types.HostedType;
import org.sonatype.nexus.repository.view.payloads.StringPayload;
import org.sonatype.nexus.security.realm.RealmManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Component;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.beans.factory.annotation.BeanFactoryAnnotationUtils.qualifiedBeanOfType;

class CargoHostCallbacksTest
    extends CargoTestSupport
{
  /**
   * Looks up the bean of this type registered under the cargo qualifier.
   */
  private static <T> T cargoBean(final Class<T> type) {
    return qualifiedBeanOfType(context.getBeanFactory(), type, CargoFormat.NAME);
  }

  /**
   * Stores bytes as a blob with repository and path headers, copies those headers into properties
   * keyed by header name prefixed with @, and runs the Cargo restore strategy. It returns the
   * asset then found at the path, or null when none is stored or the repository has no
   * CargoContentFacet.
   */
  private static Asset restore(final String repository, final String path, final byte[] bytes, final boolean dryRun)
      throws Exception
  {
    Blob blob = context.getBean(BlobStore.class)
        .create(bytes, Map.of(Blob.REPO_NAME_HEADER, repository, Blob.BLOB_NAME_HEADER, path));
    Properties properties = new Properties();
    blob.getHeaders().forEach((key, value) -> properties.setProperty("@" + key, value));
    cargoBean(RestoreBlobStrategy.class).restore(properties, blob, context.getBean(BlobStore.class), dryRun);
    Repository restored = context.getBean(RepositoryManager.class).get(repository);
    // optionalFacet gives null for a repository without CargoContentFacet instead of throwing.
    return restored.optionalFacet(CargoContentFacet.class)
        .flatMap(facet -> facet.assets().path(path).find()).orElse(null);
  }

  @Test
  void restoresCratesWithTheirComponentAndOtherPathsWithout() throws Exception {
    hosted("restored");
    byte[] crate = crate("anyhow", "1.0.0", "lost");
    // A dry run leaves no asset behind.
    assertEquals(null, restore("restored", "/crates/anyhow/1.0.0/download", crate, true));
    Asset asset = restore("restored", "/crates/anyhow/1.0.0/download", crate, false);
    // The component name and version match those in the crate path, anyhow and 1.0.0.
    assertEquals(new ComponentData("anyhow", "1.0.0"), asset.component().orElseThrow());
    assertArrayEquals(crate, http("GET", "/repository/restored/crates/anyhow/1.0.0/download", null).body());
    // A path that is not a crate path is restored as a plain asset with no component.
    assertFalse(restore("restored", "/an/yh/anyhow", "{}".getBytes(), false).component().isPresent());

    context.getBean(RepositoryManager.class).create(new Configuration("not-cargo", "other-hosted", true));
    // The other-hosted recipe gives this repository no CargoContentFacet, so no Cargo asset is
    // found after restore.
    assertEquals(null, restore("not-cargo", "/crates/anyhow/1.0.0/download", crate, false));
  }

  @Test
  void assetListingShowsOnlyNameAndVersionOfCrates() throws Exception {
    hosted("listed");
    publish("listed", "clap", "4.0.0", "[]");
    Map<?, ?> listing = new ObjectMapper().readValue(get("/service/rest/v1/assets?repository=listed"), Map.class);
    // For a crate, the listing shows only name and version under cargo.
    assertTrue(listing.toString().contains(
        "{path=/crates/clap/4.0.0/download, repository=listed, format=cargo, cargo={name=clap, version=4.0.0}}"),
        listing.toString());
    // Input that is not gzip still yields the name and version passed in, without throwing.
    assertEquals(Map.of("name", "n", "version", "1"), context.getBean(CargoZipAttributesExtractor.class)
        .extractAttributes(new ByteArrayInputStream("not gzip".getBytes()), "n", "1"));
  }

  @Test
  void preReleaseIsAlphaBetaOrRc() {
    PreReleaseEvaluator evaluator = cargoBean(PreReleaseEvaluator.class);
    // Versions with alpha, beta or rc suffixes each count as pre-release, and the plain 1.0.0 does
    // not.
    for (String version : new String[]{"1.0.0-alpha.1", "1.0.0-beta", "2.0.0-rc1"}) {
      assertTrue(evaluator.isPreRelease(new ComponentData("c", version)));
    }
    assertFalse(evaluator.isPreRelease(new ComponentData("c", "1.0.0")));
  }

  @Test
  void realmMigrationDisablesCargoToken() throws Exception {
    RealmManager realms = context.getBean(RealmManager.class);
    // The realm is enabled first, so the assertion only passes if migrate turns it off.
    realms.enableRealm("CargoToken");
    context.getBean(CargoRealmMigrationStep.class).migrate(null);
    assertFalse(realms.isRealmEnabled("CargoToken"));
  }

  @Test
  void cargoStoreExistsOnlyWithSpringOnly() throws Exception {
    // The default context holds exactly one ContentStore bean.
    assertEquals(1, context.getBeansOfType(ContentStore.class).size());
    // A second launch on a free port with nexus.spring.only false has no ContentStore bean, yet a
    // Cargo hosted repository is still created there, and storing content in it throws
    // IllegalStateException.
    AnnotationConfigApplicationContext other = Launcher.start(Map.of("nexus.port", freePort(),
        "nexus.spring.only", "false"));
    assertTrue(other.getBeansOfType(ContentStore.class).isEmpty());
    CargoContentFacet content = other.getBean(RepositoryManager.class)
        .create(new Configuration("storeless", "cargo-hosted", true)).facet(CargoContentFacet.class);
    assertThrows(IllegalStateException.class, () -> content.put("/config.json", new StringPayload("{}", null)));
  }

  /**
   * A recipe of another format, whose repositories have no cargo content facet.
   */
  @Component("other-hosted")
  static class OtherRecipe
      extends RecipeSupport
  {
    OtherRecipe() {
      // An empty anonymous subclass supplies a Format named other, separate from cargo.
      super(new HostedType(), new Format("other") { });
    }

    /**
     * Attaches nothing, so repositories made from this recipe have no CargoContentFacet.
     */
    @Override
    public void apply(final Repository repository) {
    }
  }
}
