/*
 * Holds the route patterns for the Cargo API, all rooted at "/".
 */
package com.telralix.nexus.repository.cargo.internal;

/**
 * Constants for Cargo API paths
 */
public final class CargoPaths
{
  private CargoPaths() {
  }

  public static final String API_PATH = "/";

  public static final String CRATES_PATH = API_PATH + "crates";

  public static final String PATH_CONFIG = API_PATH + "config.json";

  /**
   * Matches any path below the root that contains a slash, such as an index path like
   * /se/rd/serde.
   */
  public static final String PATH_MANIFEST = API_PATH + "{path:.+}/{name:.+}";

  public static final String PATH_CRATE = CRATES_PATH +"/{name:.+}/{version:.+}/download";
}
