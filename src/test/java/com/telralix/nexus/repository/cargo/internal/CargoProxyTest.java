/*
 * Checks Cargo proxies whose upstream is a hosted repository on the same host. A proxy with
 * metadataMaxAge 0 sees new upstream versions at once, while one with 1440 keeps its first copy of
 * the index. The tests also check how config.json reports authentication and how CargoIndexHelper
 * decodes an upstream config that is not UTF-8.
 */
package com.telralix.nexus.repository.cargo.internal;

import org.junit.jupiter.api.Test;
import org.sonatype.nexus.repository.InvalidContentException;
import org.sonatype.nexus.repository.view.payloads.BytesPayload;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CargoProxyTest
    extends CargoTestSupport
{
  /**
   * contentMaxAge is fixed at 1440; only the name, metadataMaxAge and requireAuthentication vary
   * between proxies.
   */
  private static void proxy(final String name, final int metadataMaxAge, final boolean auth) throws Exception {
    create("proxy", "{\"name\":\"" + name + "\",\"online\":true,\"storage\":{\"blobStoreName\":\"default\"},"
        + "\"proxy\":{\"remoteUrl\":\"" + url("/repository/upstream") + "\",\"contentMaxAge\":1440,"
        + "\"metadataMaxAge\":" + metadataMaxAge + "},\"cargo\":{\"requireAuthentication\":" + auth + "}}");
  }

  @Test
  void servesConfigIndexAndCratesOfTheUpstream() throws Exception {
    hosted("upstream");
    publish("upstream", "tokio", "1.0.0", "[]");
    proxy("fresh", 0, true);
    proxy("cached", 1440, false);

    String fresh = url("/repository/fresh");
    assertEquals("{\"dl\":\"" + fresh + "/crates\",\"api\":\"" + fresh + "\",\"auth-required\":true}",
        get("/repository/fresh/config.json"));
    // With requireAuthentication false, the auth-required key is omitted from config.json rather
    // than set to false.
    assertEquals("{\"dl\":\"" + url("/repository/cached") + "/crates\",\"api\":\"" + url("/repository/cached") + "\"}",
        get("/repository/cached/config.json"));

    assertEquals(1, index("fresh", "tokio").size());
    assertEquals(1, index("cached", "tokio").size());
    assertArrayEquals(crate("tokio", "1.0.0", "upstream"),
        http("GET", "/repository/cached/crates/tokio/1.0.0/download", null).body());

    // After a second upstream publish, the proxy with metadataMaxAge 0 sees two versions. The one
    // with 1440 still answers with its earlier index of one.
    publish("upstream", "tokio", "1.1.0", "[]");
    assertEquals(2, index("fresh", "tokio").size());
    assertEquals(1, index("cached", "tokio").size());
    assertEquals(404, status("GET", "/repository/fresh/crates/tokio/9.0.0/download", null));
    // A path that fits neither the download nor the index layout also gives 404.
    assertEquals(404, status("GET", "/repository/fresh/no/ne/none", null));
  }

  @Test
  void upstreamConfigIsReadAsIso88591WhenNotUtf8() throws Exception {
    // In ISO-8859-1, é is the single byte 0xE9. Here it is followed by '/', which is not a UTF-8
    // continuation byte, so the reader has to fall back to ISO-8859-1 to get é back.
    byte[] latin1 = "{\"dl\":\"http://h\u00e9/crates\"}".getBytes(ISO_8859_1);
    assertEquals("http://h\u00e9/crates",
        CargoIndexHelper.readConfigResponse(new BytesPayload(latin1, null)).get("dl", String.class));
    // Text that is not JSON is rejected with InvalidContentException.
    assertThrows(InvalidContentException.class,
        () -> CargoIndexHelper.readConfigResponse(new BytesPayload("{dl".getBytes(ISO_8859_1), null)));
  }
}
