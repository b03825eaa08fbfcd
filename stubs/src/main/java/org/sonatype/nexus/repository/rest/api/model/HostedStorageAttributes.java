// Stand-in for the host's REST model: a hosted repository's storage block.
package org.sonatype.nexus.repository.rest.api.model;

public class HostedStorageAttributes
    extends StorageAttributes
{
  public String writePolicy;
}
