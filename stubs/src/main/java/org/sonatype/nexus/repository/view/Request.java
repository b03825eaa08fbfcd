// Stand-in for the host: a request to a repository, its path relative to the repository.
package org.sonatype.nexus.repository.view;

public class Request
{
  private final String action;

  private final String path;

  private final Payload payload;

  public Request(final String action, final String path, final Payload payload) {
    this.action = action;
    this.path = path;
    this.payload = payload;
  }

  public String getAction() {
    return action;
  }

  public String getPath() {
    return path;
  }

  public Payload getPayload() {
    return payload;
  }
}
