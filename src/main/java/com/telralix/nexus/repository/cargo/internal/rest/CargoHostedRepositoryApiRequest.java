/*
 * Request body for a Cargo hosted repository, read by Jackson and passed field by field to the
 * base hosted request. Unlike the group model in this package, it carries no cargo attribute
 * block.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.sonatype.nexus.repository.rest.api.model.CleanupPolicyAttributes;
import org.sonatype.nexus.repository.rest.api.model.ComponentAttributes;
import org.sonatype.nexus.repository.rest.api.model.HostedRepositoryApiRequest;
import org.sonatype.nexus.repository.rest.api.model.HostedStorageAttributes;

/**
 * Any format or type in incoming JSON is ignored; the constructor fixes the format instead.
 */
@JsonIgnoreProperties({
    "format",
    "type"
})
public class CargoHostedRepositoryApiRequest
    extends HostedRepositoryApiRequest
{
  @JsonCreator
  public CargoHostedRepositoryApiRequest(
      @JsonProperty("name") final String name,
      @JsonProperty("online") final Boolean online,
      @JsonProperty("storage") final HostedStorageAttributes storage,
      @JsonProperty("cleanup") final CleanupPolicyAttributes cleanupPolicy,
      @JsonProperty("component") final ComponentAttributes componentAttributes)
  {
    // The format is always passed as "cargo", whatever the client sent.
    super(name, "cargo", online, storage, cleanupPolicy, componentAttributes);
  }
}
