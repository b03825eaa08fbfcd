// Stand-in for the host: stored content, with the time it was stored.
package org.sonatype.nexus.repository.view;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;

public class Content
    implements Payload
{
  private final Payload payload;

  private final Instant lastModified;

  public Content(final Payload payload, final Instant lastModified) {
    this.payload = payload;
    this.lastModified = lastModified;
  }

  public Instant getLastModified() {
    return lastModified;
  }

  @Override
  public InputStream openInputStream() throws IOException {
    return payload.openInputStream();
  }

  @Override
  public String getContentType() {
    return payload.getContentType();
  }
}
