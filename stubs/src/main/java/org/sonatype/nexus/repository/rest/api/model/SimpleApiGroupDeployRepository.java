// Stand-in for the host's REST model: a group repository.
package org.sonatype.nexus.repository.rest.api.model;

public class SimpleApiGroupDeployRepository
    extends AbstractApiRepository
{
  public final StorageAttributes storage;

  public final GroupDeployAttributes group;

  public SimpleApiGroupDeployRepository(final String name, final String format, final String url,
                                        final Boolean online, final StorageAttributes storage,
                                        final GroupDeployAttributes group)
  {
    super(name, format, "group", url, online);
    this.storage = storage;
    this.group = group;
  }
}
