/*
 * Models one version's entry in a crate index file, which is read and written as one JSON object
 * per line. toCargoManifest builds such an entry from the manifest sent with an upload: it copies
 * the package fields, converts the dependencies and adds the checksum. Null fields are left out
 * when written, but the primitive fields yanked and v are always present.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = Include.NON_NULL)
public class CargoManifest {
  public String name;

  public String vers;

  public List<CargoDep> deps;

  public String cksum;

  // base `[features]` table, feature => [dep]
  public Map<String, List<String>> features;

  /**
   * Copied as-is from the upload manifest, next to the base features map.
   */
  public Map<String, List<String>> features2;

  public List<String> authors;

  public String description;

  public String documentation;

  public String homepage;

  public String readme;

  public List<String> keywords;

  public List<String> categories;

  public String license;

  public String repository;

  public Map<String, Map<String, String>> badges;

  @JsonProperty(value = "license_file")
  public String licenseFile;

  public boolean yanked;

  public String links;

  /**
   * toCargoManifest never sets this, so the entries it builds carry 0.
   */
  public int v;

  @JsonProperty("rust_version")
  public String rustVersion;

  public static CargoManifest toCargoManifest(CargoPackageManifest metadata, String checksum) {
    CargoManifest cargoManifest = new CargoManifest();
    cargoManifest.name = metadata.name;
    cargoManifest.vers = metadata.vers;

    // Throws if the upload manifest has no deps list, because the conversion streams over it.
    cargoManifest.deps = CargoPackageDep.toCargoDeps(metadata.deps);
    // The caller supplies the checksum; nothing here computes it.
    cargoManifest.cksum = checksum;
    cargoManifest.features = metadata.features;
    cargoManifest.features2 = metadata.features2;
    cargoManifest.authors = metadata.authors;
    cargoManifest.description = metadata.description;
    cargoManifest.documentation = metadata.documentation;
    cargoManifest.links = metadata.links;
    cargoManifest.homepage = metadata.homepage;
    cargoManifest.readme = metadata.readme;
    cargoManifest.keywords = metadata.keywords;
    cargoManifest.categories = metadata.categories;
    cargoManifest.license = metadata.license;
    cargoManifest.licenseFile = metadata.licenseFile;
    cargoManifest.rustVersion = metadata.rustVersion;
    cargoManifest.repository = metadata.repository;
    cargoManifest.badges = metadata.badges;
    // Every entry built here starts unyanked, whatever the input holds.
    cargoManifest.yanked = false;

    return cargoManifest;
  }
}
