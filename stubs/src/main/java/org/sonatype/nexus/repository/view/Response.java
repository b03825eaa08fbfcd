// Stand-in for the host: a repository's answer.
package org.sonatype.nexus.repository.view;

public class Response
{
  private final Status status;

  private final Payload payload;

  public Response(final Status status, final Payload payload) {
    this.status = status;
    this.payload = payload;
  }

  public Status getStatus() {
    return status;
  }

  public Payload getPayload() {
    return payload;
  }

  public record Status(int code, String message)
  {
    public boolean isSuccessful() {
      return code >= 200 && code < 300;
    }
  }
}
