// Stand-in for the host: a format's data access for its browse nodes (the in-memory store needs none).
package org.sonatype.nexus.repository.content.browse.store;

public interface BrowseNodeDAO
{
}
