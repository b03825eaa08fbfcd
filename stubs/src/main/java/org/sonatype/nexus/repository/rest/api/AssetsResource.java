// Stand-in for the host: the asset listing, with the format attributes that the format's AssetXODescriptor exposes.
package org.sonatype.nexus.repository.rest.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.facet.ContentFacet;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.annotation.BeanFactoryAnnotationUtils.qualifiedBeanOfType;

/**
 * Returns every asset of the repository in one response, with no continuationToken, unlike the
 * host's endpoint, which pages its results. Each item here carries only the path, repository,
 * format and exposed format attributes.
 */
@Component
@Path("/v1/assets")
public class AssetsResource
{
  @Inject
  private RepositoryManager repositoryManager;

  @Inject
  private ListableBeanFactory beanFactory;

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Map<String, Object> getAssets(@QueryParam("repository") final String repositoryName) {
    Repository repository = repositoryManager.get(String.valueOf(repositoryName));
    if (repository == null) {
      throw new NotFoundException("Repository not found: " + repositoryName);
    }
    String format = repository.getFormat().getValue();
    Set<String> exposed = qualifiedBeanOfType(beanFactory, AssetXODescriptor.class, format).listExposedAttributeKeys();
    List<Map<String, Object>> items = repository.facet(ContentFacet.class).assets().browse().stream().map(asset -> {
      Map<String, Object> attributes = new LinkedHashMap<>(asset.attributes().child(format).backing());
      attributes.keySet().retainAll(exposed);
      Map<String, Object> item = new LinkedHashMap<>();
      item.put("path", asset.path());
      item.put("repository", repository.getName());
      item.put("format", format);
      item.put(format, attributes);
      return item;
    }).toList();
    return Map.of("items", items);
  }
}
