/*
 * Builds a group's index file for one crate by re-dispatching the incoming request to each
 * member's own view. Every successful body is read as a list of manifests, and the concatenated
 * list goes to ManifestUtils for merging and serialising. Members are visited in the order
 * GroupFacet.members returns them, and that order decides which entry the merge keeps.
 */
package com.telralix.nexus.repository.cargo.internal.group;

import com.telralix.nexus.repository.cargo.internal.CargoManifest;
import com.telralix.nexus.repository.cargo.internal.ManifestUtils;

import jakarta.inject.Singleton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.group.GroupFacet;
import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.ConfigurableViewFacet;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Response;
import org.sonatype.nexus.repository.view.payloads.StringPayload;
import org.springframework.stereotype.Component;

/**
 * Merges the members' index files for a crate, in member order, so the first member that holds a
 * version wins it.
 */
@Component
@Singleton
public class CargoGroupIndexHandler
    implements Handler
{
  @Override
  public Response handle(final Context context) throws Exception {
    List<CargoManifest> manifests = new ArrayList<>();
    boolean found = false;
    for (Repository member : context.getRepository().facet(GroupFacet.class).members()) {
      // Dispatch runs that member's own routes and handlers for the same request path.
      Response response = member.facet(ConfigurableViewFacet.class).dispatch(context.getRequest());
      // Error statuses and missing payloads are skipped rather than failing the merge, so a member
      // without this crate contributes nothing.
      if (response.getStatus().isSuccessful() && response.getPayload() != null) {
        try (InputStream in = response.getPayload().openInputStream()) {
          // Manifests are appended member by member, so when member-a and then member-b both hold
          // rand 1.0.0, member-a's entry comes first in the list given to mergeManifests.
          manifests.addAll(ManifestUtils.readInManifestFile(in));
        }
        // found is set even when a body parses to zero manifests, so an empty but successful
        // member file still yields 200.
        found = true;
      }
    }
    // 404 only when no member answered successfully with a body.
    if (!found) {
      return HttpResponses.notFound(context.getRequest().getPath());
    }
    String merged = ManifestUtils.writeManifestFile(ManifestUtils.mergeManifests(manifests));
    return HttpResponses.ok(new StringPayload(merged, "application/json"));
  }
}
