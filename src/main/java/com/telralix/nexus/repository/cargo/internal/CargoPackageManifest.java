package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * Manifest JSON read from the front of a publish payload by CrateParser. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CargoPackageManifest {
  // The name of the package
  public String name;

  // The SemVer version of the package
  public String vers;

  // The dependencies as an array
  public List<CargoPackageDep> deps;

  // The features : map of string to string arrays
  public Map<String, List<String>> features;

  /**
   * Complex features that are not included in the "features" map.
   */
  public Map<String, List<String>> features2;

  // The array of string authors
  public List<String> authors;

  // An optional string description of the package
  public String description;

  // An optional string URL to the package's documentation
  public String documentation;

  // An optional string URL to the package's home page
  public String homepage;

  // An optional string path to a README file in the package
  public String readme;

  // An optional array of string keywords
  public List<String> keywords;

  // An optional array of string categories
  public List<String> categories;

  // What badges does the package have? are key value pairs
  public Map<String, Map<String, String>> badges;

  // Specifies the name of a native library that the package links to
  public String links;

  // An optional string of the URL to the package's source repository
  public String repository;

  /**
   * Copied unchanged into the index entry by CargoManifest.toCargoManifest.
   */
  public String license;

  // An optional string path to a license file
  @JsonProperty(value = "license_file")
  public String licenseFile;

  // The rust version the package requires
  @JsonProperty(value = "rust_version")
  public String rustVersion;
}
