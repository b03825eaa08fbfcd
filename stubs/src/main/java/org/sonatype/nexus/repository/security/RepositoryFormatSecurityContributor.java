// Stand-in for the host: a format's repository privileges; security is not rebuilt.
package org.sonatype.nexus.repository.security;

import org.sonatype.nexus.repository.Format;

public class RepositoryFormatSecurityContributor
{
  private final Format format;

  public RepositoryFormatSecurityContributor(final Format format) {
    this.format = format;
  }

  public Format getFormat() {
    return format;
  }
}
