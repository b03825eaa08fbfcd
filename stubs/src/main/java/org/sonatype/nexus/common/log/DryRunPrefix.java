// Stand-in for the host's dry-run log prefix.
package org.sonatype.nexus.common.log;

import org.springframework.stereotype.Component;

@Component
public class DryRunPrefix
{
  public String get() {
    return "dryRun: ";
  }
}
