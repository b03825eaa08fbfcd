// Stand-in for the host's REST model: a group's members, in order.
package org.sonatype.nexus.repository.rest.api.model;

public class GroupAttributes
{
  public java.util.List<String> memberNames;
}
