// Stand-in for the host's REST model: a proxy's not-found cache block.
package org.sonatype.nexus.repository.rest.api.model;

public class NegativeCacheAttributes
{
  public Boolean enabled;

  public Integer timeToLive;
}
