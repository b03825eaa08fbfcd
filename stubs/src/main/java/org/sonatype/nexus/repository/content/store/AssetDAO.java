// Stand-in for the host: a format's data access for its stored Assets (the in-memory store needs none).
package org.sonatype.nexus.repository.content.store;

public interface AssetDAO
{
}
