/*
 * REST model for a Cargo group repository, made of the base group fields plus a cargo block. It is
 * built either by Jackson from JSON or by the adapter, and its format is fixed to cargo.
 */
package com.telralix.nexus.repository.cargo.internal.rest;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.sonatype.nexus.repository.rest.api.model.CargoAttributes;
import org.sonatype.nexus.repository.rest.api.model.GroupDeployAttributes;
import org.sonatype.nexus.repository.rest.api.model.SimpleApiGroupDeployRepository;
import org.sonatype.nexus.repository.rest.api.model.StorageAttributes;

/**
 * format, type and url are written out through their getters but ignored when JSON is read, so a
 * client cannot set them.
 */
@JsonIgnoreProperties(
    value = {"format", "type", "url"},
    allowGetters = true
)
public class CargoGroupApiRepository extends SimpleApiGroupDeployRepository
{
  private final CargoAttributes cargo;

  @JsonCreator
  public CargoGroupApiRepository(
      @JsonProperty("name") final String name,
      @JsonProperty("url") final String url,
      @JsonProperty("online") final Boolean online,
      @JsonProperty("storage") final StorageAttributes storage,
      @JsonProperty("group") final GroupDeployAttributes group,
      @JsonProperty("cargo") final CargoAttributes cargo)
  {
    super(name, "cargo", url, online, storage, group);
    // A missing cargo block is replaced by a default CargoAttributes, so getCargo never returns
    // null.
    this.cargo = (cargo != null) ? cargo : new CargoAttributes();
  }

  public CargoAttributes getCargo() {
    return cargo;
  }
}
