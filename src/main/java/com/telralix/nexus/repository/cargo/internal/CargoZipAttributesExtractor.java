/*
 * Reads the package attributes from the Cargo.toml inside an uploaded crate, which is a
 * gzip-compressed tar. The entries are scanned in order, and the first regular file whose name
 * ends in Cargo.toml is parsed as TOML; its [package] table becomes the attribute map. When the
 * crate can't be read or has no such table, only the caller's name and version come back.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.dataformat.toml.TomlFactory;
import com.fasterxml.jackson.dataformat.toml.TomlMapper;
import com.google.common.collect.ImmutableMap;

import jakarta.inject.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.validation.constraints.NotNull;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.nexus.repository.view.payloads.TempBlob;
import org.springframework.stereotype.Component;

/**
 * Extractor to read cargo 'crate' zip file content
 */
@Component
@Singleton
public class CargoZipAttributesExtractor
    extends ComponentSupport
{
  public static final String TARGET_FILE = "Cargo.toml";

  public static final TypeReference<Map<String, Object>> TYPE_REFERENCE = new TypeReference<Map<String, Object>>() {};

  private static final String PACKAGE = "package";

  private static final TomlMapper MAPPER = new TomlMapper(TomlFactory.builder().build());

  public static final String NAME = "name";

  public static final String VERSION = "version";

  public Map<String, Object> extractAttributes(@NotNull TempBlob blob,
                                               String name,
                                               String version) {
    return extractAttributes(blob.get(), name, version);
  }

  public Map<String, Object> extractAttributes(@NotNull InputStream inputStream, String name, String version) {
    Map<String, Object> cargoToml = extractMetadataFromCargoToml(inputStream);
    // For example, a Cargo.toml with [package] name = "serde" yields that table, while a file
    // without a package table falls through to the two-key map below.
    if (!cargoToml.isEmpty() && cargoToml.containsKey(PACKAGE)) {
      Map<String, Object> packageAttributes = (Map<String, Object>) cargoToml.get(PACKAGE);
      // The caller's values fill only the keys the TOML lacks; the returned map is the parsed
      // table itself, changed in place.
      packageAttributes.putIfAbsent(NAME, name);
      packageAttributes.putIfAbsent(VERSION, version);

      return packageAttributes;
    }
    // Guava's ImmutableMap rejects null, so name and version must be non-null on this path.
    return ImmutableMap.of(NAME, name, VERSION, version);
  }

  /**
   * Extracts the metadata from a CargoToml entry in the cargo crate
   */
  private Map<String, Object> extractMetadataFromCargoToml(final InputStream inputStream) {

    try {
      try (GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
           TarArchiveInputStream tarInputStream = new TarArchiveInputStream(gzipInputStream)) {
        TarArchiveEntry entry;
        while ((entry = tarInputStream.getNextEntry()) != null) {
          // Matches by suffix, so an entry such as "pkg-1.0/Cargo.toml" is found; the scan stops
          // at the first match.
          if (entry.getName().endsWith(TARGET_FILE) && !entry.isDirectory()) {
            return MAPPER.readValue(tarInputStream, TYPE_REFERENCE);
          }
        }
      }
    } catch (IllegalArgumentException | IOException e) {
      // Failures are logged and swallowed, so an unreadable crate still gets the fallback
      // attributes.
      log.error("Error parsing {}", TARGET_FILE, e);
    }
    return new HashMap<>();
  }
}
