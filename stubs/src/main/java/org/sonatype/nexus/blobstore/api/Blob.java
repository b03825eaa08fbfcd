// Stand-in for the host: a stored blob and the headers it was written with.
package org.sonatype.nexus.blobstore.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class Blob
{
  public static final String REPO_NAME_HEADER = "Bucket.repo-name";

  public static final String BLOB_NAME_HEADER = "BlobStore.blob-name";

  public static final String CONTENT_TYPE_HEADER = "BlobStore.content-type";

  private final byte[] bytes;

  private final Map<String, String> headers;

  Blob(final byte[] bytes, final Map<String, String> headers) {
    this.bytes = bytes;
    this.headers = headers;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public InputStream getInputStream() {
    return new ByteArrayInputStream(bytes);
  }
}
