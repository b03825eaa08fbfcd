// Stand-in for the host: reads each REST block back from the configuration's attributes of its name.
package org.sonatype.nexus.repository.rest.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.rest.api.model.AbstractApiRepository;
import org.sonatype.nexus.repository.rest.api.model.CleanupPolicyAttributes;
import org.sonatype.nexus.repository.rest.api.model.ComponentAttributes;
import org.sonatype.nexus.repository.rest.api.model.GroupDeployAttributes;
import org.sonatype.nexus.repository.rest.api.model.HostedStorageAttributes;
import org.sonatype.nexus.repository.rest.api.model.HttpClientAttributes;
import org.sonatype.nexus.repository.rest.api.model.NegativeCacheAttributes;
import org.sonatype.nexus.repository.rest.api.model.ProxyAttributes;
import org.sonatype.nexus.repository.rest.api.model.ReplicationAttributes;
import org.sonatype.nexus.repository.rest.api.model.SimpleApiHostedRepository;
import org.sonatype.nexus.repository.rest.api.model.StorageAttributes;
import org.sonatype.nexus.repository.routing.RoutingRuleStore;

public class SimpleApiRepositoryAdapter
    implements ApiRepositoryAdapter
{
  private static final ObjectMapper mapper =
      new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

  protected final RoutingRuleStore routingRuleStore;

  public SimpleApiRepositoryAdapter(final RoutingRuleStore routingRuleStore) {
    this.routingRuleStore = routingRuleStore;
  }

  /**
   * Hosted repositories; a format adapts its proxy and group repositories itself.
   */
  @Override
  public AbstractApiRepository adapt(final Repository repository) {
    // The result is always a hosted model here, even for a proxy or group repository, unlike the
    // host's adapter, which picks the model by repository type. Each block is read whole from the
    // configuration attributes of its name, and unknown keys are ignored.
    return new SimpleApiHostedRepository(repository.getName(), repository.getFormat().getValue(), repository.getUrl(),
        repository.getConfiguration().isOnline(), block(repository, "storage", HostedStorageAttributes.class),
        getCleanupPolicyAttributes(repository), block(repository, "component", ComponentAttributes.class));
  }

  private static <T> T block(final Repository repository, final String name, final Class<T> type) {
    return mapper.convertValue(repository.getConfiguration().attributes(name).backing(), type);
  }

  protected StorageAttributes getStorageAttributes(final Repository repository) {
    return block(repository, "storage", StorageAttributes.class);
  }

  protected CleanupPolicyAttributes getCleanupPolicyAttributes(final Repository repository) {
    return block(repository, "cleanup", CleanupPolicyAttributes.class);
  }

  protected ProxyAttributes getProxyAttributes(final Repository repository) {
    return block(repository, "proxy", ProxyAttributes.class);
  }

  protected NegativeCacheAttributes getNegativeCacheAttributes(final Repository repository) {
    return block(repository, "negativeCache", NegativeCacheAttributes.class);
  }

  protected HttpClientAttributes getHttpClientAttributes(final Repository repository) {
    return block(repository, "httpClient", HttpClientAttributes.class);
  }

  /**
   * Routing rules are not rebuilt: a repository has none.
   */
  protected String getRoutingRuleName(final Repository repository) {
    return null;
  }

  protected ReplicationAttributes getReplicationAttributes(final Repository repository) {
    return block(repository, "replication", ReplicationAttributes.class);
  }

  protected GroupDeployAttributes getGroupAttributes(final Repository repository) {
    return block(repository, "group", GroupDeployAttributes.class);
  }
}
