// Stand-in for the host: serves the cached copy until it is older than its cache type's max age
// (proxy.metadataMaxAge or proxy.contentMaxAge, minutes), else fetches it again from proxy.remoteUrl.
package org.sonatype.nexus.repository.proxy;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.time.Duration;
import java.time.Instant;

import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.repository.FacetSupport;
import org.sonatype.nexus.repository.cache.CacheControllerHolder;
import org.sonatype.nexus.repository.cache.CacheControllerHolder.CacheType;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.payloads.BytesPayload;

public abstract class ProxyFacetSupport
    extends FacetSupport
    implements ProxyFacet
{
  /**
   * This stub fetches through one shared client that only follows redirects, unlike Nexus, which
   * goes through the repository's HTTP client facet with its configured authentication, timeouts
   * and blocking.
   */
  private static final HttpClient httpClient =
      HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();

  @Override
  public Content get(final Context context) throws IOException {
    Content cached = getCachedContent(context);
    if (cached != null && !isStale(context, cached)) {
      return cached;
    }
    try {
      Content remote = fetch(getUrl(context), context);
      return remote != null ? store(context, remote) : cached;
    }
    catch (IOException e) {
      log.warn("Failed to fetch {} from the remote", context.getRequest().getPath(), e);
      return cached;
    }
  }

  /**
   * This stub judges staleness only from the copy's last-modified time plus the max age, unlike
   * Nexus, which checks cache info kept on the asset and its cache controller.
   */
  private boolean isStale(final Context context, final Content cached) {
    String key = CacheControllerHolder.METADATA.equals(getCacheType(context)) ? "metadataMaxAge" : "contentMaxAge";
    Integer maxAge = proxyAttributes().get(key, Integer.class, 1440);
    return !cached.getLastModified().plus(Duration.ofMinutes(maxAge)).isAfter(Instant.now());
  }

  private NestedAttributesMap proxyAttributes() {
    return getRepository().getConfiguration().attributes("proxy");
  }

  /**
   * Fetches the url, resolved against the remote URL; null unless the remote answers 200.
   */
  protected Content fetch(final String url, final Context context) throws IOException {
    String remoteUrl = proxyAttributes().get("remoteUrl", String.class);
    URI uri = URI.create(remoteUrl.endsWith("/") ? remoteUrl : remoteUrl + "/").resolve(url);
    try {
      HttpResponse<byte[]> response = httpClient.send(HttpRequest.newBuilder(uri).build(), BodyHandlers.ofByteArray());
      if (response.statusCode() != 200) {
        log.debug("Remote answered {} for {}", response.statusCode(), uri);
        return null;
      }
      String contentType = response.headers().firstValue("Content-Type").orElse(null);
      return new Content(new BytesPayload(response.body(), contentType), Instant.now());
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException(e);
    }
  }

  protected abstract Content getCachedContent(Context context) throws IOException;

  protected abstract Content store(Context context, Content content) throws IOException;

  /**
   * The url to fetch: relative to the remote URL, or absolute.
   */
  protected abstract String getUrl(Context context) throws IOException;

  protected abstract CacheType getCacheType(Context context);
}
