// Stand-in for the host: an ingested body with its checksums, before it is stored.
package org.sonatype.nexus.repository.view.payloads;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.Map;

public class TempBlob
    implements Closeable
{
  private final byte[] bytes;

  private final String contentType;

  private final Map<String, String> checksums;

  public TempBlob(final byte[] bytes, final String contentType, final Map<String, String> checksums) {
    this.bytes = bytes;
    this.contentType = contentType;
    this.checksums = checksums;
  }

  public InputStream get() {
    return new ByteArrayInputStream(bytes);
  }

  public byte[] getBytes() {
    return bytes;
  }

  public String getContentType() {
    return contentType;
  }

  public Map<String, String> getChecksums() {
    return checksums;
  }

  /**
   * Does nothing in this stub, whereas the host's TempBlob deletes its temporary blob when closed.
   */
  @Override
  public void close() {
  }
}
