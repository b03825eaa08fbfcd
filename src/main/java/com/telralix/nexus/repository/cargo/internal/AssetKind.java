/*
 * Lists the kinds of Cargo assets and ties each one to a cache type: config, yank and manifest
 * entries count as metadata, while crate and new uploads count as content.
 */
package com.telralix.nexus.repository.cargo.internal;

import javax.annotation.Nonnull;

import org.sonatype.nexus.repository.cache.CacheControllerHolder.CacheType;

import static com.google.common.base.Preconditions.checkNotNull;
import static org.sonatype.nexus.repository.cache.CacheControllerHolder.CONTENT;
import static org.sonatype.nexus.repository.cache.CacheControllerHolder.METADATA;

public enum AssetKind
{
  CONFIG(METADATA),
  CRATE(CONTENT),
  NEW(CONTENT),
  YANK(METADATA),
  MANIFEST(METADATA);

  private final CacheType cacheType;

  AssetKind(final CacheType cacheType) {
    // A null cache type fails when the enum loads.
    this.cacheType = checkNotNull(cacheType);
  }

  @Nonnull
  public CacheType getCacheType() {
    return cacheType;
  }
}
