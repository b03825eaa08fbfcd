/*
 * Supplies the Cargo-specific hooks of the host's proxy facet: where cached content lives, how
 * fetched content is stored, which upstream URL to request and which cache type applies. The
 * AssetKind that the route puts on the context decides between crate and non-crate handling in
 * each hook. Crate requests also use the name and version tokens captured by the route matcher.
 * Cached and stored content both go through the repository's CargoContentFacet at the request
 * path, so a later request for the same path finds what an earlier fetch saved.
 */
package com.telralix.nexus.repository.cargo.internal.proxy;

import com.telralix.nexus.repository.cargo.internal.AssetKind;
import com.telralix.nexus.repository.cargo.internal.CargoIndexHelper;
import com.telralix.nexus.repository.cargo.internal.facets.CargoContentFacet;

import java.io.IOException;
import java.util.Map;

import org.sonatype.nexus.repository.cache.CacheControllerHolder.CacheType;
import org.sonatype.nexus.repository.proxy.ProxyFacetSupport;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.matchers.token.TokenMatcher;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CONFIG;
import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

/**
 * Proxies an upstream cargo registry: index files come from the remote URL, crates from the "dl"
 * of the upstream's config.json. Both are cached at their request path.
 */
@Component
@Scope(SCOPE_PROTOTYPE)
public class CargoProxyFacet
    extends ProxyFacetSupport
{
  @Override
  protected Content getCachedContent(final Context context) {
    // null tells the proxy support that no cached copy exists.
    return content().get(context.getRequest().getPath()).orElse(null);
  }

  @Override
  protected Content store(final Context context, final Content content) throws IOException {
    String path = context.getRequest().getPath();
    // Crates are stored with their component so they get name, version and attributes; index files
    // and config.json are stored as plain assets.
    if (isCrate(context)) {
      Map<String, String> tokens = tokens(context);
      return content().put(path, tokens.get("name"), tokens.get("version"), content);
    }
    return content().put(path, content);
  }

  @Override
  protected String getUrl(final Context context) throws IOException {
    if (isCrate(context)) {
      // A crate URL needs the upstream's dl base, so the upstream config.json is fetched first;
      // substring(1) drops the leading slash, as the last line does for request paths.
      Content config = fetch(PATH_CONFIG.substring(1), context);
      if (config == null) {
        throw new IOException("The upstream has no config.json");
      }
      String dl = CargoIndexHelper.readConfigResponse(config).get("dl", String.class);
      Map<String, String> tokens = tokens(context);
      // dl is used as a plain prefix: with dl = D, name rand and version 1.0.0, the URL is
      // D/rand/1.0.0/download.
      return dl + "/" + tokens.get("name") + "/" + tokens.get("version") + "/download";
    }
    // Index paths lose their leading slash, so /ra/nd/rand is requested as ra/nd/rand relative to
    // the remote URL.
    return context.getRequest().getPath().substring(1);
  }

  @Override
  protected CacheType getCacheType(final Context context) {
    // require throws if the matched route put no AssetKind on the context.
    return context.getAttributes().require(AssetKind.class).getCacheType();
  }

  private CargoContentFacet content() {
    return getRepository().facet(CargoContentFacet.class);
  }

  private static boolean isCrate(final Context context) {
    return context.getAttributes().require(AssetKind.class) == AssetKind.CRATE;
  }

  private static Map<String, String> tokens(final Context context) {
    return context.getAttributes().require(TokenMatcher.State.class).getTokens();
  }
}
