// Stand-in for the host: a component as stored.
package org.sonatype.nexus.repository.content.store;

import org.sonatype.nexus.repository.content.fluent.FluentComponent;

public record ComponentData(String name, String version)
    implements FluentComponent
{
}
