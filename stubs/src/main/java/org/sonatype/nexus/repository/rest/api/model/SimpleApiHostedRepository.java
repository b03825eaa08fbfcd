// Stand-in for the host's REST model: a hosted repository.
package org.sonatype.nexus.repository.rest.api.model;

public class SimpleApiHostedRepository
    extends AbstractApiRepository
{
  public final HostedStorageAttributes storage;

  public final CleanupPolicyAttributes cleanup;

  public final ComponentAttributes component;

  public SimpleApiHostedRepository(final String name, final String format, final String url, final Boolean online,
                                   final HostedStorageAttributes storage, final CleanupPolicyAttributes cleanup,
                                   final ComponentAttributes component)
  {
    super(name, format, "hosted", url, online);
    this.storage = storage;
    this.cleanup = cleanup;
    this.component = component;
  }
}
