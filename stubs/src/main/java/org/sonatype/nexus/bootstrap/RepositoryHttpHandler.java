// Stand-in for the host: serves /repository/{name}/{path} through the repository's view facet.
package org.sonatype.nexus.bootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.view.ConfigurableViewFacet;
import org.sonatype.nexus.repository.view.Payload;
import org.sonatype.nexus.repository.view.Request;
import org.sonatype.nexus.repository.view.Response;
import org.sonatype.nexus.repository.view.payloads.BytesPayload;

class RepositoryHttpHandler
    implements HttpHandler
{
  private static final Logger log = LoggerFactory.getLogger(RepositoryHttpHandler.class);

  private final RepositoryManager repositoryManager;

  RepositoryHttpHandler(final RepositoryManager repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public void handle(final HttpExchange exchange) throws IOException {
    try (exchange) {
      String[] parts = exchange.getRequestURI().getPath().substring("/repository/".length()).split("/", 2);
      Repository repository = repositoryManager.get(parts[0]);
      if (repository == null) {
        send(exchange, new Response(new Response.Status(404, "Repository not found"), null));
        return;
      }
      byte[] body;
      try (InputStream in = exchange.getRequestBody()) {
        // The whole request body is buffered in memory here, while the host streams it to the
        // view.
        body = in.readAllBytes();
      }
      Payload payload = body.length == 0 ? null
          : new BytesPayload(body, exchange.getRequestHeaders().getFirst("Content-Type"));
      // Query parameters and request headers never reach the Request, unlike the host, whose
      // requests carry both.
      String path = "/" + (parts.length > 1 ? parts[1] : "");
      Request request = new Request(exchange.getRequestMethod(), path, payload);
      Response response;
      try {
        response = repository.facet(ConfigurableViewFacet.class).dispatch(request);
      }
      catch (Exception e) {
        log.warn("{} {} failed", request.getAction(), exchange.getRequestURI(), e);
        response = new Response(new Response.Status(500, String.valueOf(e)), null);
      }
      send(exchange, response);
    }
  }

  private static void send(final HttpExchange exchange, final Response response) throws IOException {
    Payload payload = response.getPayload();
    byte[] body;
    if (payload != null) {
      try (InputStream in = payload.openInputStream()) {
        body = in.readAllBytes();
      }
      if (payload.getContentType() != null) {
        exchange.getResponseHeaders().set("Content-Type", payload.getContentType());
      }
    }
    else {
      body = String.valueOf(response.getStatus().message()).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    }
    boolean head = "HEAD".equals(exchange.getRequestMethod());
    exchange.sendResponseHeaders(response.getStatus().code(), head || body.length == 0 ? -1 : body.length);
    if (!head && body.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
  }
}
