// Stand-in for the host: a repository, its configuration and its attached facets.
package org.sonatype.nexus.repository;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import org.sonatype.nexus.repository.config.Configuration;

public class Repository
{
  private final Configuration configuration;

  private final Type type;

  private final Format format;

  private final String url;

  private final List<Facet> facets = new CopyOnWriteArrayList<>();

  public Repository(final Configuration configuration, final Type type, final Format format, final String baseUrl) {
    this.configuration = configuration;
    this.type = type;
    this.format = format;
    this.url = baseUrl + configuration.getRepositoryName();
  }

  public String getName() {
    return configuration.getRepositoryName();
  }

  public Configuration getConfiguration() {
    return configuration;
  }

  public Type getType() {
    return type;
  }

  public Format getFormat() {
    return format;
  }

  public String getUrl() {
    return url;
  }

  public void attach(final Facet facet) {
    facet.attach(this);
    facets.add(facet);
  }

  public <T> Optional<T> optionalFacet(final Class<T> type) {
    return facets.stream().filter(type::isInstance).map(type::cast).findFirst();
  }

  /**
   * Throws IllegalStateException here, where the host throws its MissingFacetException.
   */
  public <T> T facet(final Class<T> type) {
    return optionalFacet(type).orElseThrow(() -> new IllegalStateException("Missing facet " + type.getName()));
  }
}
