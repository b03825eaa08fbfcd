// Stand-in for the host: content that cannot be read; the exception handler answers 400.
package org.sonatype.nexus.repository;

public class InvalidContentException
    extends RuntimeException
{
  public InvalidContentException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
