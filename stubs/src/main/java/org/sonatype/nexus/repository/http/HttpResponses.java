// Stand-in for the host: the common responses.
package org.sonatype.nexus.repository.http;

import org.sonatype.nexus.repository.view.Payload;
import org.sonatype.nexus.repository.view.Response;
import org.sonatype.nexus.repository.view.Response.Status;

public final class HttpResponses
{
  private HttpResponses() {
  }

  public static Response ok(final Payload payload) {
    return new Response(new Status(200, "OK"), payload);
  }

  public static Response notFound(final String message) {
    return new Response(new Status(404, message), null);
  }

  public static Response badRequest() {
    return badRequest("Bad request");
  }

  public static Response badRequest(final String message) {
    return new Response(new Status(400, message), null);
  }

  /**
   * Allowed methods go only into the message here; the host sets an Allow header.
   */
  public static Response methodNotAllowed(final String method, final String... allowed) {
    return new Response(new Status(405, method + " not allowed; allowed: " + String.join(", ", allowed)), null);
  }
}
