// Stand-in for the host's REST model: a hosted repository request.
package org.sonatype.nexus.repository.rest.api.model;

public class HostedRepositoryApiRequest
    extends AbstractRepositoryApiRequest
{
  public final HostedStorageAttributes storage;

  public final CleanupPolicyAttributes cleanup;

  public final ComponentAttributes component;

  public HostedRepositoryApiRequest(final String name, final String format, final Boolean online,
                                    final HostedStorageAttributes storage, final CleanupPolicyAttributes cleanup,
                                    final ComponentAttributes component)
  {
    super(name, format, "hosted", online);
    this.storage = storage;
    this.cleanup = cleanup;
    this.component = component;
  }
}
