// Stand-in for the host: finds or saves the asset at one path; saving writes its blob to the blob store.
package org.sonatype.nexus.repository.content.fluent;

import java.time.Instant;
import java.util.Map;
import java.util.Optional;

import org.sonatype.nexus.blobstore.api.Blob;
import org.sonatype.nexus.repository.content.AssetBlob;
import org.sonatype.nexus.repository.content.Component;
import org.sonatype.nexus.repository.content.store.AssetData;
import org.sonatype.nexus.repository.content.store.ContentStore;
import org.sonatype.nexus.repository.view.payloads.TempBlob;

import static java.util.Objects.requireNonNullElse;

public class FluentAssetBuilder
{
  private final ContentStore store;

  private final String repositoryName;

  private final String path;

  private Component component;

  private TempBlob blob;

  FluentAssetBuilder(final ContentStore store, final String repositoryName, final String path) {
    this.store = store;
    this.repositoryName = repositoryName;
    this.path = path;
  }

  public FluentAssetBuilder component(final Component component) {
    this.component = component;
    return this;
  }

  public FluentAssetBuilder blob(final TempBlob blob) {
    this.blob = blob;
    return this;
  }

  /**
   * Calling save before blob throws NullPointerException here, whereas the host's builder can save
   * an asset with no blob.
   */
  public FluentAsset save() {
    Blob stored = store.blobStore().create(blob.getBytes(), Map.of(
        Blob.REPO_NAME_HEADER, repositoryName,
        Blob.BLOB_NAME_HEADER, path,
        Blob.CONTENT_TYPE_HEADER, requireNonNullElse(blob.getContentType(), "application/octet-stream")));
    AssetData asset = new AssetData(path, component, new AssetBlob(stored, blob.getChecksums(), Instant.now()));
    store.assets(repositoryName).put(path, asset);
    return asset;
  }

  public Optional<FluentAsset> find() {
    return Optional.ofNullable(store.assets(repositoryName).get(path));
  }
}
