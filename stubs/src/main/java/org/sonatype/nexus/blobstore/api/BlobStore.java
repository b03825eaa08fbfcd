// Stand-in for the host: the blob store; its blobs live in memory for as long as something holds them.
package org.sonatype.nexus.blobstore.api;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class BlobStore
{
  public Blob create(final byte[] bytes, final Map<String, String> headers) {
    return new Blob(bytes, Map.copyOf(headers));
  }
}
