// Stand-in for the host: the cache types of proxied content.
package org.sonatype.nexus.repository.cache;

public class CacheControllerHolder
{
  public static final CacheType CONTENT = new CacheType("CONTENT");

  public static final CacheType METADATA = new CacheType("METADATA");

  public record CacheType(String value)
  {
  }
}
