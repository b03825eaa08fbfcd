// Stand-in for the host's REST model: a proxy repository.
package org.sonatype.nexus.repository.rest.api.model;

public class SimpleApiProxyRepository
    extends AbstractApiRepository
{
  public final StorageAttributes storage;

  public final CleanupPolicyAttributes cleanup;

  public final ProxyAttributes proxy;

  public final NegativeCacheAttributes negativeCache;

  public final HttpClientAttributes httpClient;

  public final String routingRuleName;

  public final ReplicationAttributes replication;

  public SimpleApiProxyRepository(final String name, final String format, final String url, final Boolean online,
                                  final StorageAttributes storage, final CleanupPolicyAttributes cleanup,
                                  final ProxyAttributes proxy, final NegativeCacheAttributes negativeCache,
                                  final HttpClientAttributes httpClient, final String routingRuleName,
                                  final ReplicationAttributes replication)
  {
    super(name, format, "proxy", url, online);
    this.storage = storage;
    this.cleanup = cleanup;
    this.proxy = proxy;
    this.negativeCache = negativeCache;
    this.httpClient = httpClient;
    this.routingRuleName = routingRuleName;
    this.replication = replication;
  }
}
