// Stand-in for the host: browse nodes after asset paths; browsing is not rebuilt.
package org.sonatype.nexus.repository.content.browse;

public class AssetPathBrowseNodeGenerator
{
}
