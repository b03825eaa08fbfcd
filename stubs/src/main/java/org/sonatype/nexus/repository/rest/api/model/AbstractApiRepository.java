// Stand-in for the host's REST model: a repository as the REST API shows it.
package org.sonatype.nexus.repository.rest.api.model;

public abstract class AbstractApiRepository
{
  private final String name;

  private final String format;

  private final String type;

  private final String url;

  private final Boolean online;

  protected AbstractApiRepository(final String name, final String format, final String type, final String url,
                                  final Boolean online)
  {
    this.name = name;
    this.format = format;
    this.type = type;
    this.url = url;
    this.online = online;
  }

  public String getName() {
    return name;
  }

  public String getFormat() {
    return format;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public Boolean getOnline() {
    return online;
  }
}
