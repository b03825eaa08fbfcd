package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.inject.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.common.io.InputStreamSupplier;
import org.sonatype.nexus.repository.InvalidContentException;
import org.sonatype.nexus.repository.view.Payload;
import org.springframework.stereotype.Component;

@Component
@Singleton
public class CargoIndexHelper {

  /**
   * Reads JSON into a raw mutable map, which then backs a NestedAttributesMap.
   */
  public static final TypeReference<HashMap<String, Object>> rawMapJsonTypeRef =
      new TypeReference<HashMap<String, Object>>()
  {
  };

  public static final ObjectMapper mapper = new ObjectMapper();
  static {
    // Keeps writes through this shared mapper from closing the caller's stream or writer.
    mapper.disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET);
  }

  /**
   * Get the crate index directory name for the given crate name
   */
  public String getIndexPath(final String crateName) {
    // Index layout by name length, in lower case: "a" gives "/1/a", "ab" gives "/2/ab",
    // "ABC" gives "/3/a/abc", and "serde" gives "/se/rd/serde". The name must be non-empty,
    // because an empty name reaches the substring branch and throws.
    String prefix;
    String name = crateName.toLowerCase(Locale.ROOT);

    int size = name.length();
    if (size == 1) {
      prefix = "/1";
    }
    else if (size == 2) {
      prefix = "/2";
    }
    else if (size == 3) {
      prefix = "/3/" + name.charAt(0);
    }
    else {
      prefix = String.format("/%s/%s", name.substring(0, 2), name.substring(2, 4));
    }
    return String.format("%s/%s", prefix, name);
  }

  public static NestedAttributesMap readConfigResponse(Payload payload) throws IOException {
    // The payload is closed after parsing, whether parsing succeeds or throws.
    try (Payload payloadCheck = payload) {
      return parse(payloadCheck::openInputStream);
    }
  }

  // If the 'config.json' contains invalid UTF-8 characters the parse will fail with an invalid UTF-8 exception
  // however, the index file does actually contain meaningful content, iow, some text that needs to be decoded
  // as opposed to binary data - re-try with a translation from ISO-8859-1 if failed via UTF-8
  private static NestedAttributesMap parse(InputStreamSupplier streamSupplier) throws IOException {
    try {
      try (InputStream in = streamSupplier.get()) {
        Map<String, Object> backing = mapper.readValue(in, rawMapJsonTypeRef);
        return new NestedAttributesMap("CONFIG", backing);
      }
    }
    catch (JsonParseException e) {
      // The retry asks the supplier for a new stream, because the first one was consumed and
      // closed. Any other parse error becomes InvalidContentException.
      if (e.getMessage().contains("Invalid UTF-8")) {
        Map<String, Object> backing =
            mapper.readValue(new InputStreamReader(streamSupplier.get(), StandardCharsets.ISO_8859_1),
                rawMapJsonTypeRef);
        return new NestedAttributesMap("CONFIG", backing);
      }
      throw new InvalidContentException("Invalid JSON input", e);
    }
  }
}
