// Stand-in for the host: a stored component.
package org.sonatype.nexus.repository.content.fluent;

import org.sonatype.nexus.repository.content.Component;

public interface FluentComponent
    extends Component
{
}
