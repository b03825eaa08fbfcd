// Stand-in for the host: a request or response body.
package org.sonatype.nexus.repository.view;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface Payload
    extends Closeable
{
  InputStream openInputStream() throws IOException;

  String getContentType();

  @Override
  default void close() throws IOException {
  }
}
