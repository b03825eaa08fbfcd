// Stand-in for the host's REST model: the cargo block.
package org.sonatype.nexus.repository.rest.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CargoAttributes
{
  private final Boolean requireAuthentication;

  public CargoAttributes() {
    this(null);
  }

  @JsonCreator
  public CargoAttributes(@JsonProperty("requireAuthentication") final Boolean requireAuthentication) {
    this.requireAuthentication = requireAuthentication;
  }

  public Boolean getRequireAuthentication() {
    return requireAuthentication;
  }
}
