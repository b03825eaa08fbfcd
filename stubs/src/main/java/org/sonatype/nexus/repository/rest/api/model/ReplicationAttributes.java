// Stand-in for the host's REST model: a proxy's replication block.
package org.sonatype.nexus.repository.rest.api.model;

public class ReplicationAttributes
{
  public Boolean preemptivePullEnabled;

  public String assetPathRegex;
}
