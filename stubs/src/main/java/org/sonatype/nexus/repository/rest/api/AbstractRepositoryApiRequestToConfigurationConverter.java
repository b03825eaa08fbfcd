// Stand-in for the host: a request becomes a configuration of recipe <format>-<type>, each block of the
// request (storage, proxy, group, cargo, ...) put into the attributes under its name.
package org.sonatype.nexus.repository.rest.api;

import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.rest.api.model.AbstractRepositoryApiRequest;

public abstract class AbstractRepositoryApiRequestToConfigurationConverter<T extends AbstractRepositoryApiRequest>
{
  private static final ObjectMapper mapper = new ObjectMapper();

  public Configuration convert(final T request) {
    Configuration configuration = new Configuration(request.getName(),
        request.getFormat() + "-" + request.getType(), !Boolean.FALSE.equals(request.getOnline()));
    mapper.convertValue(request, new TypeReference<Map<String, Object>>() { }).forEach((name, block) -> {
      if (block instanceof Map) {
        configuration.getAttributes().put(name, block);
      }
    });
    return configuration;
  }
}
