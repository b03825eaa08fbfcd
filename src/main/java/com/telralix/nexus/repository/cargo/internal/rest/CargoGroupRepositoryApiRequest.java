package com.telralix.nexus.repository.cargo.internal.rest;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.sonatype.nexus.repository.rest.api.model.CargoAttributes;
import org.sonatype.nexus.repository.rest.api.model.GroupAttributes;
import org.sonatype.nexus.repository.rest.api.model.GroupRepositoryApiRequest;
import org.sonatype.nexus.repository.rest.api.model.StorageAttributes;

/**
 * format and type in the request body are ignored; the format is always "cargo".
 */
@JsonIgnoreProperties({
    "format",
    "type"
})
public class CargoGroupRepositoryApiRequest
    extends GroupRepositoryApiRequest
{
  private final CargoAttributes cargo;

  @JsonCreator
  public CargoGroupRepositoryApiRequest(
      @JsonProperty("name") final String name,
      @JsonProperty("online") final Boolean online,
      @JsonProperty("storage") final StorageAttributes storage,
      @JsonProperty("group") final GroupAttributes group,
      @JsonProperty("cargo") final CargoAttributes cargo)
  {
    super(name, "cargo", online, storage, group);
    // A missing cargo block becomes a default CargoAttributes, so getCargo never returns null.
    this.cargo = (cargo != null) ? cargo : new CargoAttributes();
  }

  public CargoAttributes getCargo() {
    return cargo;
  }
}
