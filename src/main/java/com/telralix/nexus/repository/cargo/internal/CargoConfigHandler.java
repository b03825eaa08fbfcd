/*
 * Answers a config.json request with a JSON body built from the URL of the repository being
 * served. It picks one of two payload factory methods by asking the auth checker about the current
 * request context. The handler keeps no per-request state, so one singleton instance serves every
 * repository that routes to it.
 */
package com.telralix.nexus.repository.cargo.internal;

import com.telralix.nexus.repository.cargo.internal.services.CargoAuthChecker;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.springframework.stereotype.Component;

/**
 * Serves a proxy's or group's own config.json, marked auth-required only when the repository
 * requires authentication.
 */
@Component
@Singleton
public class CargoConfigHandler
    implements Handler
{
  private final JsonPayloadFactory payloadFactory;

  private final CargoAuthChecker authChecker;

  @Inject
  public CargoConfigHandler(final JsonPayloadFactory payloadFactory, final CargoAuthChecker authChecker) {
    this.payloadFactory = payloadFactory;
    this.authChecker = authChecker;
  }

  @Override
  public Response handle(final Context context) {
    String repoUrl = context.getRepository().getUrl();
    // The URL comes from the repository, not from the request, and the response is 200 OK in both
    // branches.
    return HttpResponses.ok(authChecker.isRequiredAuthentication(context)
        ? payloadFactory.createConfigWithAuthRequired(repoUrl)
        : payloadFactory.createConfig(repoUrl));
  }
}
