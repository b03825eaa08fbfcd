// Stand-in for the host: turns a repository into its REST model; beans are qualified by format.
package org.sonatype.nexus.repository.rest.api;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.rest.api.model.AbstractApiRepository;

public interface ApiRepositoryAdapter
{
  AbstractApiRepository adapt(Repository repository);
}
