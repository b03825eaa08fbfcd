/*
 * Serves requests to a Cargo hosted repository, choosing the action from the request method and
 * the asset kind that routing attached to the context. Reads return stored content at a path built
 * from that kind and the URL tokens, and a GET of the config also regenerates and stores it. A
 * crate upload first stores the crate file, then records its SHA-256 checksum in the crate's JSON
 * index. Yank and unyank rewrite the yanked flag in that same index. Every index path comes from
 * the injected index helper, so uploads, yanks and manifest reads all resolve to the same file.
 */
package com.telralix.nexus.repository.cargo.internal.hosted;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telralix.nexus.repository.cargo.internal.AssetKind;
import com.telralix.nexus.repository.cargo.internal.CargoIndexHelper;
import com.telralix.nexus.repository.cargo.internal.CargoManifest;
import com.telralix.nexus.repository.cargo.internal.CargoPackageManifest;
import com.telralix.nexus.repository.cargo.internal.CrateParser;
import com.telralix.nexus.repository.cargo.internal.JsonPayloadFactory;
import com.telralix.nexus.repository.cargo.internal.ManifestUtils;
import com.telralix.nexus.repository.cargo.internal.facets.CargoContentFacet;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.sonatype.goodies.common.ComponentSupport;
import org.sonatype.nexus.common.hash.HashAlgorithm;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.content.Asset;
import org.sonatype.nexus.repository.content.AssetBlob;
import org.sonatype.nexus.repository.http.HttpResponses;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Handler;
import org.sonatype.nexus.repository.view.Payload;
import org.sonatype.nexus.repository.view.Response;
import org.sonatype.nexus.repository.view.matchers.token.TokenMatcher;
import org.sonatype.nexus.repository.view.payloads.BytesPayload;
import org.sonatype.nexus.repository.view.payloads.StringPayload;
import org.springframework.stereotype.Component;

import static com.telralix.nexus.repository.cargo.internal.CargoPaths.CRATES_PATH;
import static com.telralix.nexus.repository.cargo.internal.CargoPaths.PATH_CONFIG;

/**
 * Handler to serve requests for Cargo hosted content
 */
@Component
@Singleton
public class CargoContentHandler
    extends ComponentSupport
    implements Handler
{

  /**
   * Builds the config document returned for CONFIG requests and the JSON bodies of yank responses.
   */
  private final JsonPayloadFactory payloadFactory;

  /**
   * Maps a crate name to its index file path; both index writes and MANIFEST reads use it.
   */
  private final CargoIndexHelper cargoIndexHelper;

  @Inject
  public CargoContentHandler(
      final JsonPayloadFactory payloadFactory,
      final CargoIndexHelper cargoIndexHelper)
  {
    this.payloadFactory = Preconditions.checkNotNull(payloadFactory);
    this.cargoIndexHelper = Preconditions.checkNotNull(cargoIndexHelper);
  }

  @Override
  public Response handle(final Context context) throws Exception {
    // require throws if routing attached no AssetKind, so each route that reaches this handler
    // must set one.
    AssetKind assetKind = context.getAttributes().require(AssetKind.class);
    String path = contentPath(context);
    String method = context.getRequest().getAction();
    Repository repository = context.getRepository();
    CargoContentFacet storage = repository.facet(CargoContentFacet.class);
    switch (method) {
      case "GET":
        // The config is rebuilt from the current repository URL on each GET, and the freshly built
        // payload is returned rather than the stored copy.
        if (assetKind.equals(AssetKind.CONFIG)) {
          String repoUrl = context.getRepository().getUrl();
          Payload payload = payloadFactory.createConfigWithAuthRequired(repoUrl);
          saveConfigFile(storage, payload);
          return HttpResponses.ok(payload);
        }
      // A GET for any kind other than CONFIG has no return above, so it falls through to here and
      // serves stored content like HEAD.
      case "HEAD":
        return storage.get(path)
            .map(HttpResponses::ok)
            .orElseGet(() -> HttpResponses.notFound(path));
      case "PUT":
        if (assetKind.equals(AssetKind.NEW)) {
          return saveNewCrate(context, storage);
        }
        else if (assetKind.equals(AssetKind.YANK)) {
          return updateYankStatus(context, storage, false);
        }
        // A PUT of any kind other than NEW or YANK is answered with 400.
        return HttpResponses.badRequest();
      case "DELETE":
        if(assetKind.equals(AssetKind.YANK)) {
          return updateYankStatus(context, storage, true);
        }
        return HttpResponses.notFound(path);
      default:
        // Any other method gets 405, listing the four methods handled above.
        return HttpResponses.methodNotAllowed(method, "GET", "HEAD", "PUT", "DELETE");
    }
  }

  /**
   * Stores the config when it is absent, then compares the stored bytes with the payload and
   * rewrites them when they differ. This keeps the stored config in step with a changed repository
   * URL.
   */
  private void saveConfigFile(final CargoContentFacet storage, final Payload payload) throws IOException {
    if(!storage.get(PATH_CONFIG).isPresent()) {
      storage.put(PATH_CONFIG, payload);
    }
    try (InputStream payloadContent = payload.openInputStream();
         InputStream storedPayloadContent = storage.get(PATH_CONFIG).get().openInputStream();) {
      if(!IOUtils.contentEquals(payloadContent, storedPayloadContent)) {
        storage.put(PATH_CONFIG, payload);
      }

    } catch (IOException e) {
      // A read failure is logged at debug level only, so the GET still returns the generated
      // config.
      log.debug("Error open/saving payload file", e);
    }
  }

  private Response saveNewCrate(final Context context, final CargoContentFacet storage) throws Exception {

    Payload content = context.getRequest().getPayload();
    if (content != null) {
      // Splits the uploaded body into the crate bytes and its package manifest; the crate must be
      // stored before the index is updated, because the index entry needs the stored blob's
      // checksum.
      CrateParser crateParser = new CrateParser(content);
      String checksum = uploadCrate(storage, new BytesPayload(crateParser.getCrate(), null), crateParser.getManifest());
      CargoManifest cargoManifest = CargoManifest.toCargoManifest(crateParser.getManifest(), checksum);
      updateManifest(cargoManifest, storage);
      return HttpResponses.ok(new StringPayload("{}", "application/json"));
    }
    // A PUT without a body gets 400, and nothing is stored.
    return HttpResponses.badRequest();
  }

  @VisibleForTesting
  Response updateYankStatus(final Context context, final CargoContentFacet storage, final boolean yank) throws IOException {
     TokenMatcher.State tokenMatcherState = context.getAttributes().require(TokenMatcher.State.class);
     Map<String, String> tokens = tokenMatcherState.getTokens();
     // The name and version come from the URL tokens. An empty list means no index file exists for
     // the name.
     List<CargoManifest> updatedManifests = yankCrate(storage, tokens.get("name"), tokens.get("version"), yank);
     if (!updatedManifests.isEmpty()) {
       String modifiedManifest = ManifestUtils.writeManifestFile(updatedManifests);
       Payload payload = new StringPayload(modifiedManifest, "application/json");
       storage.put(cargoIndexHelper.getIndexPath(tokens.get("name")), payload);
       // Reports success whenever the index file exists, even if no entry matched the version; the
       // whole index is rewritten in that case as well.
       return HttpResponses.ok(payloadFactory.yankResult(true));
     }
     
     return HttpResponses.ok(payloadFactory.yankResult(false));
  }
  
  @VisibleForTesting
  List<CargoManifest> yankCrate(final CargoContentFacet contentFacet, final String name, final String version, final boolean yank) throws IOException {
    String metadataPath = cargoIndexHelper.getIndexPath(name);
    Optional<Content> manifestContent = contentFacet.get(metadataPath);
    if (manifestContent.isPresent()) {
      try (InputStream is = manifestContent.get().openInputStream()) {
        List<CargoManifest> loadedList = ManifestUtils.readInManifestFile(is);
        // Every entry whose version string equals the requested one is changed, so duplicate
        // version entries are all updated; the full list is returned, changed or not.
        loadedList.forEach(manifest -> {
          if (manifest.vers.equals(version)) {
            log.debug("Updated {}@{} yank: {}", name, version, yank);
            manifest.yanked = yank;
          }
        });
        return loadedList;
      }
    }
    return new ArrayList<>();
  }

  private void updateManifest(final CargoManifest cargoManifest, final CargoContentFacet contentFacet) throws IOException {
    String metadataPath = cargoIndexHelper.getIndexPath(cargoManifest.name);
    Optional<Content> manifestContent = contentFacet.get(metadataPath);

    List<CargoManifest> manifest;
    if (manifestContent.isPresent()) {
      try(InputStream is = manifestContent.get().openInputStream()) {
        manifest = ManifestUtils.readInManifestFile(is);
      } catch (IOException e) {
        log.debug("Error parsing manifest file", e);
        throw e;
      }
      // Drops any entry with the same version and appends the new one at the end. For example, an
      // index holding 1.0.0 and 1.1.0 that receives 1.0.0 again becomes 1.1.0 followed by the new
      // 1.0.0.
      manifest = manifest.stream()
          .filter(m -> !m.vers.equals(cargoManifest.vers))
          .collect(Collectors.toList());
      manifest.add(cargoManifest);
    } else {
      manifest = new ArrayList<>();
      manifest.add(cargoManifest);
    }

    try {
      String result = ManifestUtils.writeManifestFile(manifest);
      Payload payload = new StringPayload(result, "application/json");
      contentFacet.put(metadataPath, payload);
    }
    catch(JsonProcessingException e) {
      log.debug("Error writing manifest file", e);
      throw e;
    }
  }

  private String uploadCrate(final CargoContentFacet contentFacet, final BytesPayload crate,
                             final CargoPackageManifest cargoPackageManifest) throws IOException
  {
    // For crate "serde" version "1.0.0" this gives CRATES_PATH followed by
    // "/serde/1.0.0/download", the same path contentPath builds for download requests.
    String uploadPath = String.format(CRATES_PATH + "/%s/%s/download", cargoPackageManifest.name, cargoPackageManifest.vers);
    contentFacet.put(uploadPath, cargoPackageManifest.name, cargoPackageManifest.vers, crate);
    // The asset is looked up again after the put to reach its stored blob; get throws if no asset
    // or blob is found at the path.
    AssetBlob assetBlob = contentFacet.assets().path(uploadPath).find().flatMap(Asset::blob).get();
    // The checksum map is keyed by the algorithm's enum name, and this value becomes the checksum
    // in the index entry.
    return assetBlob.checksums().get(HashAlgorithm.SHA256.name());
  }

  /**
   * CONFIG maps to /config.json and MANIFEST to the name's index path. Every other kind maps to
   * /crates/{name}/{version}/download, where uploadCrate stores crates.
   */
  private String contentPath(final Context context) {
    AssetKind assetKind = context.getAttributes().require(AssetKind.class);
    // Token state is required for every kind, even CONFIG, which uses no tokens, so each route
    // must supply it.
    TokenMatcher.State state = context.getAttributes().require(TokenMatcher.State.class);
    Map<String,String> tokens = state.getTokens();
    if (assetKind.equals(AssetKind.CONFIG)) {
      return PATH_CONFIG;
    }
    else if (assetKind.equals(AssetKind.MANIFEST)) {
      return cargoIndexHelper.getIndexPath(tokens.get("name"));
    }
    // String concatenation turns a missing token into the text "null" rather than throwing.
    return CRATES_PATH + "/" + tokens.get("name") + "/" + tokens.get("version") + "/download";
  }

}
