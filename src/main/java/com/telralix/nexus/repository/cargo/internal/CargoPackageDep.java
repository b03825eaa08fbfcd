package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Dependency as sent in a publish manifest. Its JSON names differ from CargoDep's index form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CargoPackageDep {
  public String name;

  @JsonProperty("version_req")
  public String versionReq;

  public List<String> features;

  public boolean optional;

  @JsonProperty("default_features")
  public boolean defaultFeatures;

  // An additional target platform for the dependency to be built for (supports cfg() expressions)
  public String target;

  // Dependency kind, possible choices are dev, build or normal
  public String kind;

  // Dependency registry index url, by default the current (index) registry
  public String registry;

  // The dependency's local alias when the manifest renames it; name then holds the real package
  @JsonProperty("explicit_name_in_toml")
  public String explicitNameInToml;

  /**
   * Copies fields one to one, except that a renamed dependency takes its alias as name and its
   * real name as package, and keeps list order. A null list throws.
   */
  public static List<CargoDep> toCargoDeps(List<CargoPackageDep> deps) {
    return deps.stream().map(dep -> {
      CargoDep cargoDep = new CargoDep();
      cargoDep.name = dep.explicitNameInToml != null ? dep.explicitNameInToml : dep.name;
      cargoDep.pkg = dep.explicitNameInToml != null ? dep.name : null;
      cargoDep.req = dep.versionReq;
      cargoDep.optional = dep.optional;
      cargoDep.target = dep.target;
      cargoDep.defaultFeatures = dep.defaultFeatures;
      cargoDep.kind = dep.kind;
      cargoDep.features = dep.features;
      cargoDep.registry = dep.registry;

      return cargoDep;
    }).collect(Collectors.toList());
  }
}
