// Stand-in for the host: content of a proxy repository, cached from its remote.
package org.sonatype.nexus.repository.proxy;

import java.io.IOException;

import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Context;

public interface ProxyFacet
{
  Content get(Context context) throws IOException;
}
