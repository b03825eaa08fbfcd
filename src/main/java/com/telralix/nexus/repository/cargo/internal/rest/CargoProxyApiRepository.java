/*
 * Carries a Cargo proxy repository's settings as JSON, in the shape the repository REST API
 * returns. The Jackson creator maps each named JSON field to a constructor argument and forwards
 * all but cargo to SimpleApiProxyRepository, with the format fixed to cargo. The cargo block is
 * kept here and exposed through getCargo.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.sonatype.nexus.repository.rest.api.model.CargoAttributes;
import org.sonatype.nexus.repository.rest.api.model.CleanupPolicyAttributes;
import org.sonatype.nexus.repository.rest.api.model.HttpClientAttributes;
import org.sonatype.nexus.repository.rest.api.model.NegativeCacheAttributes;
import org.sonatype.nexus.repository.rest.api.model.ProxyAttributes;
import org.sonatype.nexus.repository.rest.api.model.ReplicationAttributes;
import org.sonatype.nexus.repository.rest.api.model.SimpleApiProxyRepository;
import org.sonatype.nexus.repository.rest.api.model.StorageAttributes;

/**
 * format, type and url are ignored when reading JSON but still written on output.
 */
@JsonIgnoreProperties(
    value = {"format", "type", "url"},
    allowGetters = true
)
public class CargoProxyApiRepository
    extends SimpleApiProxyRepository
{
  private final CargoAttributes cargo;

  // Any argument may be null when its field is absent; only cargo is defaulted here, and the rest
  // reach the superclass as given.
  @JsonCreator
  public CargoProxyApiRepository(
      @JsonProperty("name") final String name,
      @JsonProperty("url") final String url,
      @JsonProperty("online") final Boolean online,
      @JsonProperty("storage") final StorageAttributes storage,
      @JsonProperty("cleanup") final CleanupPolicyAttributes cleanup,
      @JsonProperty("proxy") final ProxyAttributes proxy,
      @JsonProperty("negativeCache") final NegativeCacheAttributes negativeCache,
      @JsonProperty("httpClient") final HttpClientAttributes httpClient,
      @JsonProperty("routingRuleName") final String routingRuleName,
      @JsonProperty("replication") final ReplicationAttributes replication,
      @JsonProperty("cargo") final CargoAttributes cargo)
  {
    // The format argument is the literal cargo, whatever format field the input held.
    super(name, "cargo", url, online, storage, cleanup, proxy, negativeCache, httpClient, routingRuleName,
        replication);
    // A null cargo block becomes a default CargoAttributes, so getCargo never returns null.
    this.cargo = (cargo != null) ? cargo : new CargoAttributes();
  }

  public CargoAttributes getCargo() {
    return cargo;
  }
}
