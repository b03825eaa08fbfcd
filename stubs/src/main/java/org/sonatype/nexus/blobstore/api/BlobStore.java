// Stand-in for the host: the blob store, in memory.
package org.sonatype.nexus.blobstore.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class BlobStore
{
  private final Map<String, Blob> blobs = new ConcurrentHashMap<>();

  public Blob create(final byte[] bytes, final Map<String, String> headers) {
    Blob blob = new Blob(UUID.randomUUID().toString(), bytes, new HashMap<>(headers));
    blobs.put(blob.getId(), blob);
    return blob;
  }

  public Blob get(final String id) {
    return blobs.get(id);
  }
}
