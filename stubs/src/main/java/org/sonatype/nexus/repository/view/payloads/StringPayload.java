// Stand-in for the host: a text body, written as UTF-8.
package org.sonatype.nexus.repository.view.payloads;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StringPayload
    extends BytesPayload
{
  public StringPayload(final String value, final String contentType) {
    super(value.getBytes(UTF_8), contentType);
  }
}
