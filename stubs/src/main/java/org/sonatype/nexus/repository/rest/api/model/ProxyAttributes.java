// Stand-in for the host's REST model: a proxy's remote and cache ages (minutes).
package org.sonatype.nexus.repository.rest.api.model;

public class ProxyAttributes
{
  public String remoteUrl;

  public Integer contentMaxAge;

  public Integer metadataMaxAge;
}
