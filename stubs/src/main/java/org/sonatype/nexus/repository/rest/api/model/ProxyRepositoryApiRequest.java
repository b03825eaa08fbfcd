// Stand-in for the host's REST model: a proxy repository request.
package org.sonatype.nexus.repository.rest.api.model;

public class ProxyRepositoryApiRequest
    extends AbstractRepositoryApiRequest
{
  public final StorageAttributes storage;

  public final CleanupPolicyAttributes cleanup;

  public final ProxyAttributes proxy;

  public final NegativeCacheAttributes negativeCache;

  public final HttpClientAttributes httpClient;

  public final String routingRule;

  public final ReplicationAttributes replication;

  public ProxyRepositoryApiRequest(final String name, final String format, final Boolean online,
                                   final StorageAttributes storage, final CleanupPolicyAttributes cleanup,
                                   final ProxyAttributes proxy, final NegativeCacheAttributes negativeCache,
                                   final HttpClientAttributes httpClient, final String routingRule,
                                   final ReplicationAttributes replication)
  {
    super(name, format, "proxy", online);
    this.storage = storage;
    this.cleanup = cleanup;
    this.proxy = proxy;
    this.negativeCache = negativeCache;
    this.httpClient = httpClient;
    this.routingRule = routingRule;
    this.replication = replication;
  }
}
