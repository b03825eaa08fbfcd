// Stand-in for the host: the hosted repository converter.
package org.sonatype.nexus.repository.rest.api;

import org.sonatype.nexus.repository.rest.api.model.HostedRepositoryApiRequest;

public class HostedRepositoryApiRequestToConfigurationConverter<T extends HostedRepositoryApiRequest>
    extends AbstractRepositoryApiRequestToConfigurationConverter<T>
{
}
