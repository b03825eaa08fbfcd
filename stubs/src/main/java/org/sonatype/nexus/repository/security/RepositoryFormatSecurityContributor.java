// Stand-in for the host: a format's repository privileges; security is not rebuilt.
package org.sonatype.nexus.repository.security;

import org.sonatype.nexus.repository.Format;

public class RepositoryFormatSecurityContributor
{
  public RepositoryFormatSecurityContributor(final Format format) {
  }
}
