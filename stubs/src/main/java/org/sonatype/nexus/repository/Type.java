// Stand-in for the host: a repository type (hosted, proxy or group).
package org.sonatype.nexus.repository;

public abstract class Type
{
  private final String value;

  protected Type(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
