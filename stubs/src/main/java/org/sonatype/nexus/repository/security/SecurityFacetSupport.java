// Stand-in for the host: a repository's security facet; security is not rebuilt.
package org.sonatype.nexus.repository.security;

import org.sonatype.nexus.repository.FacetSupport;

public abstract class SecurityFacetSupport
    extends FacetSupport
{
  protected SecurityFacetSupport(final RepositoryFormatSecurityContributor securityContributor) {
  }
}
