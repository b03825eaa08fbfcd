/*
 * Test base that starts the host once through Launcher on a free local port and offers small HTTP
 * helpers over java.net.http. The helpers send raw requests, read bodies and status codes, create
 * Cargo repositories through REST, read index files and publish crates. publish and crate build
 * their bytes deterministically, so tests can compare what the server stores with what they sent.
 * The static context is the shared state: startHost is synchronized and checks it for null, so
 * only the first caller starts the host.
 */
package com.telralix.nexus.repository.cargo.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.jupiter.api.BeforeAll;
import org.sonatype.nexus.bootstrap.Launcher;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Starts the host with the plug-in once for all tests, and speaks to it over HTTP.
 */
abstract class CargoTestSupport
{
  /**
   * Picked when the class loads. A socket bound to port 0 gets a free port from the OS and is
   * closed at once, and the host then binds that number.
   */
  static final int PORT = freePort();

  static AnnotationConfigApplicationContext context;

  private static final HttpClient client = HttpClient.newHttpClient();

  @BeforeAll
  static synchronized void startHost() throws Exception {
    if (context == null) {
      // The port goes in as a start property, which Launcher places ahead of its own 8081 default.
      context = Launcher.start(Map.of("nexus.port", PORT));
    }
  }

  static int freePort() {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
    catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static String url(final String path) {
    return "http://127.0.0.1:" + PORT + path;
  }

  static HttpResponse<byte[]> http(final String method, final String path, final byte[] body) throws Exception {
    // Content-Type application/json is sent on every request, including the binary publish body. A
    // null body sends no body at all.
    return client.send(HttpRequest.newBuilder(URI.create(url(path))).header("Content-Type", "application/json")
        .method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofByteArray(body)).build(),
        BodyHandlers.ofByteArray());
  }

  static String get(final String path) throws Exception {
    return new String(http("GET", path, null).body(), UTF_8);
  }

  static int status(final String method, final String path, final String json) throws Exception {
    return http(method, path, json == null ? null : json.getBytes(UTF_8)).statusCode();
  }

  static void create(final String type, final String json) throws Exception {
    // Any status other than 201 fails the calling test.
    assertEquals(201, status("POST", "/service/rest/v1/repositories/cargo/" + type, json));
  }

  static void hosted(final String name) throws Exception {
    // No cargo section is sent, so the repository gets whatever authentication setting the host
    // applies by default.
    create("hosted", "{\"name\":\"" + name + "\",\"online\":true,\"storage\":{\"blobStoreName\":\"default\"}}");
  }

  static List<CargoManifest> index(final String repository, final String name) throws Exception {
    // The path comes from the same CargoIndexHelper the plug-in uses; for example, serde on
    // hosted-jobs gives /repository/hosted-jobs/se/rd/serde. ManifestUtils then turns the body
    // into one CargoManifest per version.
    String path = "/repository/" + repository + new CargoIndexHelper().getIndexPath(name);
    return ManifestUtils.readInManifestFile(new ByteArrayInputStream(http("GET", path, null).body()));
  }

  /**
   * A .crate: a gzipped tar holding {name}-{version}/Cargo.toml, the same bytes for the same arguments.
   */
  static byte[] crate(final String name, final String version, final String description) throws Exception {
    // The description carries the repository name, so the same name and version give different
    // bytes per repository. The proxy test relies on this with "upstream".
    byte[] toml = ("[package]\nname = \"" + name + "\"\nversion = \"" + version + "\"\nedition = \"2021\"\n"
        + "description = \"" + description + "\"\n").getBytes(UTF_8);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(bytes))) {
      TarArchiveEntry entry = new TarArchiveEntry(name + "-" + version + "/Cargo.toml");
      entry.setSize(toml.length);
      // A zero mod time keeps the tar entry fixed, and GZIPOutputStream writes no timestamp of its
      // own, so equal arguments give equal bytes.
      entry.setModTime(0);
      tar.putArchiveEntry(entry);
      tar.write(toml);
      tar.closeArchiveEntry();
    }
    // The bytes are read only after the try has closed the tar and gzip streams, which writes the
    // tar end blocks and the gzip trailer.
    return bytes.toByteArray();
  }

  /**
   * Publishes as cargo does: the manifest and the crate, each behind its little-endian length.
   */
  static int publish(final String repository, final String name, final String version, final String deps)
      throws Exception
  {
    byte[] manifest = ("{\"name\":\"" + name + "\",\"vers\":\"" + version + "\",\"deps\":" + deps
        + ",\"features\":{},\"description\":\"" + repository + "\"}").getBytes(UTF_8);
    byte[] crate = crate(name, version, repository);
    // The body is a 4-byte little-endian manifest length, the manifest JSON, a 4-byte crate
    // length, then the crate. For example, a 100-byte manifest and a 300-byte crate give 8 + 100 +
    // 300 = 408 bytes.
    ByteBuffer body = ByteBuffer.allocate(8 + manifest.length + crate.length).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(manifest.length).put(manifest).putInt(crate.length).put(crate);
    // Returns the status without asserting it, so callers decide what to expect.
    return http("PUT", "/repository/" + repository + "/api/v1/crates/new", body.array()).statusCode();
  }
}
