/*
 * Exercises the Cargo REST endpoints under /service/rest/v1/repositories/cargo/. The first test
 * creates a hosted, a proxy and a group repository, reads each back, updates the proxy, and checks
 * 404 for an unknown name. The second test runs the proxy and group request converters directly.
 * It pins down how requireAuthentication is chosen from a CargoAuthChecker and the requested
 * value.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telralix.nexus.repository.cargo.internal.rest.CargoGroupRepositoryApiRequest;
import com.telralix.nexus.repository.cargo.internal.rest.CargoGroupRepositoryApiRequestToConfigurationConverter;
import com.telralix.nexus.repository.cargo.internal.rest.CargoProxyRepositoryApiRequest;
import com.telralix.nexus.repository.cargo.internal.rest.CargoProxyRepositoryApiRequestToConfigurationConverter;
import com.telralix.nexus.repository.cargo.internal.services.CargoAuthChecker;

import org.junit.jupiter.api.Test;
import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.rest.api.model.CargoAttributes;
import org.sonatype.nexus.repository.routing.RoutingRuleStore;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CargoRestApiTest
    extends CargoTestSupport
{
  private static final String API = "/service/rest/v1/repositories/cargo/";

  private static final ObjectMapper mapper = new ObjectMapper();

  /**
   * Fetches a repository's REST reply and parses it as a JSON tree.
   */
  private static JsonNode read(final String path) throws Exception {
    return mapper.readTree(get(API + path));
  }

  @Test
  void createsUpdatesAndReadsRepositories() throws Exception {
    hosted("rest-hosted");
    // The %d slot is metadataMaxAge, so one body serves both the create with 5 and the update with
    // 60.
    String proxy = "{\"name\":\"rest-proxy\",\"online\":true,\"storage\":{\"blobStoreName\":\"default\"},"
        + "\"proxy\":{\"remoteUrl\":\"" + url("/repository/rest-hosted") + "\",\"metadataMaxAge\":%d},"
        + "\"cargo\":{\"requireAuthentication\":true}}";
    create("proxy", String.format(proxy, 5));
    // Members are listed hosted first, so rest-proxy is expected at index 1 of memberNames.
    create("group", "{\"name\":\"rest-group\",\"online\":true,\"storage\":{\"blobStoreName\":\"default\"},"
        + "\"group\":{\"memberNames\":[\"rest-hosted\",\"rest-proxy\"]}}");

    assertEquals("hosted", read("hosted/rest-hosted").get("type").asText());
    JsonNode read = read("proxy/rest-proxy");
    assertEquals("cargo", read.get("format").asText());
    assertEquals(5, read.at("/proxy/metadataMaxAge").asInt());
    assertEquals(true, read.at("/cargo/requireAuthentication").asBoolean());
    read = read("group/rest-group");
    assertEquals("rest-proxy", read.at("/group/memberNames/1").asText());
    // asBoolean(true) returns true for a missing node. The check therefore passes only if the
    // group's reply really holds requireAuthentication as false, even though it was created
    // without a cargo section.
    assertEquals(false, read.at("/cargo/requireAuthentication").asBoolean(true));

    // The update answers 204 with no body, and the new value is read back below.
    assertEquals(204, status("PUT", API + "proxy/rest-proxy", String.format(proxy, 60)));
    assertEquals(60, read("proxy/rest-proxy").at("/proxy/metadataMaxAge").asInt());
    assertEquals(404, status("GET", API + "hosted/nothing", null));
    // A PUT for an unknown name is 404; it does not create the repository.
    assertEquals(404, status("PUT", API + "hosted/nothing", "{\"name\":\"nothing\"}"));
  }

  @Test
  void requireAuthenticationIsOverrideThenRequestThenDefault() {
    // Each requested value (absent, false, true) is tried against each checker. With the checker's
    // second argument true, the result is always true. With it false, an explicit request wins and
    // only null falls back to the first argument; for example, null with byDefault true gives
    // true, and false with byDefault true gives false.
    for (Boolean requested : new Boolean[]{null, false, true}) {
      assertEquals(true, requireAuthentication(new CargoAuthChecker(false, true), requested));
      for (boolean byDefault : new boolean[]{false, true}) {
        Object expected = requested != null ? requested : byDefault;
        assertEquals(expected, requireAuthentication(new CargoAuthChecker(byDefault, false), requested));
      }
    }
  }

  /**
   * Converts the same cargo attributes once as a proxy request and once as a group request and
   * requires both to agree, so each returned value covers both converters. The returned value may
   * be null if the converter wrote none.
   */
  private static Object requireAuthentication(final CargoAuthChecker checker, final Boolean requested) {
    CargoAttributes cargo = new CargoAttributes(requested);
    Configuration proxy = new CargoProxyRepositoryApiRequestToConfigurationConverter(new RoutingRuleStore(), checker)
        .convert(new CargoProxyRepositoryApiRequest("p", true, null, null, null, null, null, null, null, cargo));
    Configuration group = new CargoGroupRepositoryApiRequestToConfigurationConverter(checker)
        .convert(new CargoGroupRepositoryApiRequest("g", true, null, null, cargo));
    Object value = proxy.attributes("cargo").get("requireAuthentication", Boolean.class);
    assertEquals(value, group.attributes("cargo").get("requireAuthentication", Boolean.class));
    return value;
  }
}
