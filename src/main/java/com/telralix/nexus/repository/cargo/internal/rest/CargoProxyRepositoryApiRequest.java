/*
 * Holds the JSON body of a create or update request for a Cargo proxy repository. Jackson builds
 * it through the annotated constructor. All fields but cargo go to ProxyRepositoryApiRequest with
 * the format fixed to cargo, and cargo is kept here for getCargo.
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
import org.sonatype.nexus.repository.rest.api.model.ProxyRepositoryApiRequest;
import org.sonatype.nexus.repository.rest.api.model.ReplicationAttributes;
import org.sonatype.nexus.repository.rest.api.model.StorageAttributes;

/**
 * format and type in the request body are ignored; the format is always "cargo".
 */
@JsonIgnoreProperties({
    "format",
    "type"
})
public class CargoProxyRepositoryApiRequest
    extends ProxyRepositoryApiRequest
{
  private final CargoAttributes cargo;

  // Any argument may be null when its field is absent; only cargo is defaulted, and the rest reach
  // the superclass as given.
  @JsonCreator
  public CargoProxyRepositoryApiRequest(
      @JsonProperty("name") final String name,
      @JsonProperty("online") final Boolean online,
      @JsonProperty("storage") final StorageAttributes storage,
      @JsonProperty("cleanup") final CleanupPolicyAttributes cleanup,
      @JsonProperty("proxy") final ProxyAttributes proxy,
      @JsonProperty("negativeCache") final NegativeCacheAttributes negativeCache,
      @JsonProperty("httpClient") final HttpClientAttributes httpClient,
      @JsonProperty("routingRule") final String routingRule,
      @JsonProperty("replication") final ReplicationAttributes replication,
      @JsonProperty("cargo") final CargoAttributes cargo)
  {
    // The routing rule is read from the JSON field routingRule, while CargoProxyApiRepository uses
    // routingRuleName for the same setting.
    super(name, "cargo", online, storage, cleanup, proxy, negativeCache, httpClient, routingRule, replication);
    // A missing cargo block becomes a default CargoAttributes, so getCargo never returns null.
    this.cargo = (cargo != null) ? cargo : new CargoAttributes();
  }

  public CargoAttributes getCargo() {
    return cargo;
  }
}
