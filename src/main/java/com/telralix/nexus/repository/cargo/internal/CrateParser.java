/*
 * Splits a cargo publish request body into its JSON manifest and the raw crate archive. The
 * constructor parses the whole payload at once, so the getters return filled values only after
 * construction succeeds, and any read or JSON error escapes from the constructor.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.EndianUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonatype.nexus.repository.view.Payload;

/**
 * Parser for parsing out binary data crates from the cargo binary payload data
 */
public class CrateParser {
  private final Logger log = LoggerFactory.getLogger(getClass());

  private CargoPackageManifest manifest;

  private byte[] crate;

  public CrateParser(Payload payload) throws Exception {
    parse(payload);
  }

  /**
   * Crates are a binary mixed format of bytes and text
   * Structure of this data is [4 bytes][n bytes][4 bytes][n bytes] in the form
   * [manifest size][manifest bytes][compressed crate size][compressed crate bytes]
   */
  private void parse(final Payload payload) throws Exception {
    ObjectMapper mapper = new ObjectMapper();

    try(InputStream is = payload.openInputStream();
        DataInputStream dataInputStream = new DataInputStream(is)) {

      // Section lengths are 32-bit little-endian, so the bytes 0A 00 00 00 mean a 10-byte
      // manifest.
      int manifestSize = EndianUtils.readSwappedInteger(dataInputStream);
      byte[] manifestBytes = readBytes(manifestSize, dataInputStream);
      // Unknown manifest fields are ignored because of the annotation on CargoPackageManifest.
      manifest = mapper.readValue(manifestBytes, CargoPackageManifest.class);

      int crateSize = EndianUtils.readSwappedInteger(dataInputStream);
      log.debug("{} crate size: {}", manifest.name, crateSize);
      crate = readBytes(crateSize, dataInputStream);
    }
  }

  private byte[] readBytes(int size, final DataInputStream dataInputStream) throws IOException {
    if (size < 0) {
      throw new IOException("Invalid section size: " + size);
    }
    byte[] buffer = new byte[8192];
    // Starts with at most one buffer of capacity, so a large declared size alone does not allocate
    // that much up front.
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, buffer.length));
    int remaining = size;
    while (remaining > 0) {
      // read may return fewer bytes than asked for, hence the loop; if the stream ends before size
      // bytes arrive, an EOFException is thrown.
      int read = dataInputStream.read(buffer, 0, Math.min(buffer.length, remaining));
      if (read < 0) {
        throw new EOFException();
      }
      out.write(buffer, 0, read);
      remaining -= read;
    }
    return out.toByteArray();
  }

  public CargoPackageManifest getManifest() {
    return manifest;
  }

  public byte[] getCrate() {
    return crate;
  }
}
