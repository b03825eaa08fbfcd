// Stand-in for the host: a repository's configuration, with its attributes by block name.
package org.sonatype.nexus.repository.config;

import java.util.LinkedHashMap;
import java.util.Map;

import org.sonatype.nexus.common.collect.NestedAttributesMap;

public class Configuration
{
  private final String repositoryName;

  private final String recipeName;

  private final boolean online;

  private final Map<String, Object> attributes = new LinkedHashMap<>();

  public Configuration(final String repositoryName, final String recipeName, final boolean online) {
    this.repositoryName = repositoryName;
    this.recipeName = recipeName;
    this.online = online;
  }

  public String getRepositoryName() {
    return repositoryName;
  }

  public String getRecipeName() {
    return recipeName;
  }

  public boolean isOnline() {
    return online;
  }

  public Map<String, Object> getAttributes() {
    return attributes;
  }

  public NestedAttributesMap attributes(final String key) {
    return new NestedAttributesMap("attributes", attributes).child(key);
  }
}
