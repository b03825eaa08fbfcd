// Stand-in for the host's component base class: a logger named after the subclass.
package org.sonatype.goodies.common;

import org.slf4j.Logger;

public abstract class ComponentSupport
{
  protected final Logger log = Loggers.getLogger(getClass());
}
