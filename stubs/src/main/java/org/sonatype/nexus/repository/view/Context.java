// Stand-in for the host: one request on its way through a route's handlers.
package org.sonatype.nexus.repository.view;

import java.util.Iterator;

import org.sonatype.nexus.common.collect.AttributesMap;
import org.sonatype.nexus.repository.Repository;

public class Context
{
  private final Repository repository;

  private final Request request;

  private final AttributesMap attributes = new AttributesMap();

  Iterator<Handler> handlers;

  public Context(final Repository repository, final Request request) {
    this.repository = repository;
    this.request = request;
  }

  public Repository getRepository() {
    return repository;
  }

  public Request getRequest() {
    return request;
  }

  public AttributesMap getAttributes() {
    return attributes;
  }

  public Response proceed() throws Exception {
    return handlers.next().handle(this);
  }
}
