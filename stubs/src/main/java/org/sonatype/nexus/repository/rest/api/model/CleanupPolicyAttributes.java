// Stand-in for the host's REST model: the cleanup block.
package org.sonatype.nexus.repository.rest.api.model;

public class CleanupPolicyAttributes
{
  public java.util.List<String> policyNames;
}
