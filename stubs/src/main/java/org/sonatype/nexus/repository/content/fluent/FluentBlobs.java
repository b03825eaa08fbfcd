// Stand-in for the host: reads a body in and computes its checksums.
package org.sonatype.nexus.repository.content.fluent;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.sonatype.nexus.common.hash.HashAlgorithm;
import org.sonatype.nexus.repository.view.Payload;
import org.sonatype.nexus.repository.view.payloads.TempBlob;

public class FluentBlobs
{
  /**
   * Buffers the body in memory; the host writes a temporary blob to the blob store.
   */
  public TempBlob ingest(final Payload payload, final Iterable<HashAlgorithm> hashing) throws IOException {
    byte[] bytes;
    try (InputStream in = payload.openInputStream()) {
      bytes = in.readAllBytes();
    }
    Map<String, String> checksums = new HashMap<>();
    hashing.forEach(algorithm -> checksums.put(algorithm.name(), algorithm.hash(bytes)));
    return new TempBlob(bytes, payload.getContentType(), checksums);
  }
}
