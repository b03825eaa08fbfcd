// Stand-in for the host: a repository format, named by its value.
package org.sonatype.nexus.repository;

public abstract class Format
{
  private final String value;

  protected Format(final String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
