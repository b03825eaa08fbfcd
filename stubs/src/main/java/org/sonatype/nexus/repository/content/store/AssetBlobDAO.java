// Stand-in for the host: a format's data access for its stored asset blobs (the in-memory store needs none).
package org.sonatype.nexus.repository.content.store;

public interface AssetBlobDAO
{
}
