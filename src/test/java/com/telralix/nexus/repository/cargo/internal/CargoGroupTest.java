/*
 * Checks a Cargo group end to end over HTTP, using the repository and publish helpers of
 * CargoTestSupport. Two hosted members share one crate version, and a group lists them in order.
 * The test then reads config.json, the merged index and crate downloads through the group.
 */
package com.telralix.nexus.repository.cargo.internal;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class CargoGroupTest
    extends CargoTestSupport
{
  @Test
  void mergesIndexesFirstMemberFirstAndServesCratesOfMembers() throws Exception {
    hosted("member-a");
    hosted("member-b");
    // rand 1.0.0 goes to both members so the merge has a duplicate to resolve, while rand 1.1.0
    // and log 0.4.0 exist only in member-b.
    publish("member-a", "rand", "1.0.0", "[]");
    publish("member-b", "rand", "1.0.0", "[]");
    publish("member-b", "rand", "1.1.0", "[]");
    publish("member-b", "log", "0.4.0", "[]");
    create("group", "{\"name\":\"both\",\"online\":true,\"storage\":{\"blobStoreName\":\"default\"},"
        + "\"group\":{\"memberNames\":[\"member-a\",\"member-b\"]}}");

    // The group's config.json points dl at the group's /crates path and api at the group itself,
    // not at a member.
    assertEquals("{\"dl\":\"" + url("/repository/both") + "/crates\",\"api\":\"" + url("/repository/both") + "\"}",
        get("/repository/both/config.json"));
    List<CargoManifest> rand = index("both", "rand");
    // One entry per version, so the duplicate 1.0.0 is collapsed.
    assertEquals(List.of("1.0.0", "1.1.0"), rand.stream().map(m -> m.vers).toList());
    // The kept 1.0.0 entry has member-a's checksum, because member-a is listed first.
    assertEquals(index("member-a", "rand").get(0).cksum, rand.get(0).cksum);
    assertArrayEquals(crate("rand", "1.0.0", "member-a"),
        http("GET", "/repository/both/crates/rand/1.0.0/download", null).body());
    assertArrayEquals(crate("log", "0.4.0", "member-b"),
        http("GET", "/repository/both/crates/log/0.4.0/download", null).body());
    // An index file and a crate that no member holds both give 404.
    assertEquals(404, status("GET", "/repository/both/no/ne/none", null));
    assertEquals(404, status("GET", "/repository/both/crates/none/1.0.0/download", null));
  }
}
