// Stand-in for the host's REST model: a repository's storage block.
package org.sonatype.nexus.repository.rest.api.model;

public class StorageAttributes
{
  public String blobStoreName;

  public Boolean strictContentTypeValidation;
}
