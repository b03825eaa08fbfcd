// Stand-in for the host: the blob behind an asset, its checksums by algorithm name and when it was made.
package org.sonatype.nexus.repository.content;

import java.time.Instant;
import java.util.Map;

import org.sonatype.nexus.blobstore.api.Blob;

public record AssetBlob(Blob blob, Map<String, String> checksums, Instant blobCreated)
{
}
