// Stand-in for the host's REST model: a group's members and the member it deploys to.
package org.sonatype.nexus.repository.rest.api.model;

public class GroupDeployAttributes
    extends GroupAttributes
{
  public String writableMember;
}
