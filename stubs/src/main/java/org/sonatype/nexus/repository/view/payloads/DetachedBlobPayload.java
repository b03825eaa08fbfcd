// Stand-in for the host: a body read from a blob of the blob store.
package org.sonatype.nexus.repository.view.payloads;

import java.io.InputStream;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.repository.view.Payload;

public class DetachedBlobPayload
    implements Payload
{
  private final Blob blob;

  public DetachedBlobPayload(final Blob blob) {
    this.blob = blob;
  }

  @Override
  public InputStream openInputStream() {
    return blob.getInputStream();
  }

  @Override
  public String getContentType() {
    return blob.getHeaders().get(Blob.CONTENT_TYPE_HEADER);
  }
}
