/*
 * Holds one dependency in the form written into a crate's index entry; unknown JSON fields are
 * dropped on read and null fields are left out on write.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = Include.NON_NULL)
class CargoDep
{
  public String name;

  public String req;

  public List<String> features;

  public boolean optional;

  @JsonProperty("default_features")
  public boolean defaultFeatures;

  public String target;

  public String kind;

  public String registry;

  /**
   * Mapped to the JSON key "package" because that word is reserved in Java.
   */
  @JsonProperty(value = "package")
  public String pkg;
}
