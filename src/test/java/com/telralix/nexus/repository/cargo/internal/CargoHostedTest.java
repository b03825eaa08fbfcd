/*
 * Runs a hosted Cargo repository end to end over HTTP. It checks the config.json reply, publishes
 * two versions and reads them back from the index, downloads a crate and matches its SHA-256 to
 * the index cksum, then yanks and unyanks a version. The other two tests call
 * CargoIndexHelper.getIndexPath directly and feed malformed publish bodies to CrateParser. Every
 * test uses the one host that CargoTestSupport starts.
 */
package com.telralix.nexus.repository.cargo.internal;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.sonatype.nexus.common.hash.HashAlgorithm;
import org.sonatype.nexus.repository.view.payloads.BytesPayload;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CargoHostedTest
    extends CargoTestSupport
{
  private static final String REPO = "/repository/hosted-jobs";

  @Test
  void servesConfigPublishIndexDownloadAndYank() throws Exception {
    hosted("hosted-jobs");
    // A hosted repository created without a cargo section still reports auth-required. The proxy
    // test shows that the key is left out entirely when authentication is off.
    assertEquals("{\"dl\":\"" + url(REPO) + "/crates\",\"api\":\"" + url(REPO) + "\",\"auth-required\":true}",
        get(REPO + "/config.json"));

    // The first dependency uses the publish fields version_req and default_features. The second
    // renames rand to random through explicit_name_in_toml. The checks below show the index line
    // holding the TOML name in name and the real crate in pkg.
    assertEquals(200, publish("hosted-jobs", "serde", "1.0.0",
        "[{\"name\":\"libc\",\"version_req\":\"^0.2\",\"default_features\":true,\"kind\":\"normal\"},"
            + "{\"name\":\"rand\",\"version_req\":\"^0.8\",\"explicit_name_in_toml\":\"random\"}]"));
    assertEquals(200, publish("hosted-jobs", "serde", "1.1.0", "[]"));
    List<CargoManifest> index = index("hosted-jobs", "serde");
    // Index lines keep publish order.
    assertEquals(List.of("1.0.0", "1.1.0"), index.stream().map(m -> m.vers).toList());
    assertEquals("^0.2", index.get(0).deps.get(0).req);
    assertTrue(index.get(0).deps.get(0).defaultFeatures);
    assertEquals("random", index.get(0).deps.get(1).name);
    assertEquals("rand", index.get(0).deps.get(1).pkg);

    byte[] crate = http("GET", REPO + "/crates/serde/1.0.0/download", null).body();
    // crate() is deterministic, so the stored download must equal a freshly built archive for the
    // same arguments.
    assertArrayEquals(crate("serde", "1.0.0", "hosted-jobs"), crate);
    assertEquals(HashAlgorithm.SHA256.hash(crate), index.get(0).cksum);

    // republishing replaces the version's line
    assertEquals(200, publish("hosted-jobs", "serde", "1.0.0", "[]"));
    // The new line goes to the end, so after republishing 1.0.0 the order flips to 1.1.0, 1.0.0.
    assertEquals(List.of("1.1.0", "1.0.0"), index("hosted-jobs", "serde").stream().map(m -> m.vers).toList());

    assertEquals("{\"ok\":true,\"auth-required\":true}", new String(
        http("DELETE", REPO + "/api/v1/crates/serde/1.1.0/yank", null).body()));
    // get(0) is 1.1.0 here because of the reordering above.
    assertTrue(index("hosted-jobs", "serde").get(0).yanked);
    assertEquals(200, status("PUT", REPO + "/api/v1/crates/serde/1.1.0/unyank", null));
    assertEquals(false, index("hosted-jobs", "serde").get(0).yanked);
    // An unknown crate is reported in the body as ok false; the status code is not checked.
    assertEquals("{\"ok\":false,\"auth-required\":true}", new String(
        http("DELETE", REPO + "/api/v1/crates/nothing/1.0.0/yank", null).body()));

    // A publish with no body is refused with 400.
    assertEquals(400, status("PUT", REPO + "/api/v1/crates/new", null));
    assertEquals(404, status("GET", REPO + "/crates/serde/9.9.9/download", null));
  }

  @Test
  void indexPathFollowsNameLength() {
    CargoIndexHelper helper = new CargoIndexHelper();
    // One- and two-character names go under /1 and /2. Three-character names go under /3 plus
    // their first character. Longer names go under their first two and next two characters, and
    // the path is lowercased, as MyCrate shows.
    assertEquals("/1/a", helper.getIndexPath("a"));
    assertEquals("/2/ab", helper.getIndexPath("ab"));
    assertEquals("/3/a/abc", helper.getIndexPath("abc"));
    assertEquals("/se/rd/serde", helper.getIndexPath("serde"));
    assertEquals("/my/cr/mycrate", helper.getIndexPath("MyCrate"));
  }

  @Test
  void publishBodyWithBadSectionsIsRefused() {
    // The first four bytes are the manifest length, little-endian. 0x80 in the top byte gives
    // 0x80000000, a negative int, so parsing fails with IOException.
    byte[] negative = {0, 0, 0, (byte) 0x80};
    assertThrows(IOException.class, () -> new CrateParser(new BytesPayload(negative, null)));
    // Length 10 is announced but only one byte follows, so reading runs out with EOFException.
    byte[] truncated = {10, 0, 0, 0, '{'};
    assertThrows(EOFException.class, () -> new CrateParser(new BytesPayload(truncated, null)));
  }
}
