// Stand-in for the host: a repository's security facet; security is not rebuilt.
package org.sonatype.nexus.repository.security;

import org.sonatype.nexus.repository.FacetSupport;

public abstract class SecurityFacetSupport
    extends FacetSupport
{
  private final RepositoryFormatSecurityContributor securityContributor;

  protected SecurityFacetSupport(final RepositoryFormatSecurityContributor securityContributor) {
    this.securityContributor = securityContributor;
  }

  public RepositoryFormatSecurityContributor getSecurityContributor() {
    return securityContributor;
  }
}
