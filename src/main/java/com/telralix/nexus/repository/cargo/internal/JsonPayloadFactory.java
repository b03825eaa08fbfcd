/*
 * Builds the small JSON bodies that the Cargo endpoints return: the registry config, with download
 * and API URLs and optionally marked as needing auth, and the result of a yank. Every body is
 * serialized with one shared mapper, and a serialization failure yields "{}" in place of an
 * exception.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.inject.Singleton;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.sonatype.nexus.repository.view.Payload;
import org.sonatype.nexus.repository.view.payloads.StringPayload;
import org.springframework.stereotype.Component;

import static com.telralix.nexus.repository.cargo.internal.CargoPaths.CRATES_PATH;
import static org.sonatype.goodies.common.Loggers.getLogger;

@Component
@Singleton
public class JsonPayloadFactory {

  private final Logger log = getLogger(getClass());

  private static final ObjectMapper mapper = new ObjectMapper();

  public Payload createConfig(final String repoUrl) {
    return createPayload(getBasicNodePayload(repoUrl));
  }

  private static ObjectNode getBasicNodePayload(final String repoUrl) {
    ObjectNode node = mapper.createObjectNode();
    // For repository URL R this gives dl as R/crates and api as R; a trailing slash on R would
    // produce R//crates.
    node.put("dl", repoUrl + CRATES_PATH);
    node.put("api", repoUrl);
    return node;
  }

  /**
   * Config that additionally marks authentication as required
   */
  public Payload createConfigWithAuthRequired(String repoUrl) {
    ObjectNode basicNodes = getBasicNodePayload(repoUrl);
    basicNodes.put("auth-required", true);
    return createPayload(basicNodes);
  }

  public Payload yankResult(final boolean ok) {
    ObjectNode node = mapper.createObjectNode();
    node.put("ok", ok);
    // The yank result always claims auth-required, whatever the value of ok.
    node.put("auth-required", true);
    return createPayload(node);
  }

  private Payload createPayload(ObjectNode node) {
    try {
      return new StringPayload(mapper.writeValueAsString(node), "application/json");
    }
    catch (JsonProcessingException e) {
      // The error is logged, and callers still receive a valid empty JSON object.
      log.error("Failed to create JSON payload", e);
      // return empty json
      return new StringPayload("{}", ContentType.APPLICATION_JSON.toString());
    }
  }
}
