// Stand-in for the host's REST model: the component block.
package org.sonatype.nexus.repository.rest.api.model;

public class ComponentAttributes
{
  public Boolean proprietaryComponents;
}
