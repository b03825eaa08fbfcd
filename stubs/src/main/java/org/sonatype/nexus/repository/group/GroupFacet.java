// Stand-in for the host: the members of a group repository, named in group.memberNames, in order.
package org.sonatype.nexus.repository.group;

import java.util.List;
import java.util.Objects;

import jakarta.inject.Inject;

import org.sonatype.nexus.repository.FacetSupport;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_PROTOTYPE;

@Component
@Scope(SCOPE_PROTOTYPE)
public class GroupFacet
    extends FacetSupport
{
  private final RepositoryManager repositoryManager;

  @Inject
  public GroupFacet(final RepositoryManager repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  public List<Repository> members() {
    List<?> names = getRepository().getConfiguration().attributes("group").get("memberNames", List.class, List.of());
    return names.stream().map(name -> repositoryManager.get((String) name)).filter(Objects::nonNull).toList();
  }
}
