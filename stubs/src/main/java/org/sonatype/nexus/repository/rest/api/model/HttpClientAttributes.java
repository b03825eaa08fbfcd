// Stand-in for the host's REST model: a proxy's HTTP client block.
package org.sonatype.nexus.repository.rest.api.model;

public class HttpClientAttributes
{
  public Boolean blocked;

  public Boolean autoBlock;
}
