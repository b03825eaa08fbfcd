// Stand-in for the host: an asset as stored.
package org.sonatype.nexus.repository.content.store;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.sonatype.nexus.common.collect.NestedAttributesMap;
import org.sonatype.nexus.repository.content.AssetBlob;
import org.sonatype.nexus.repository.content.Component;
import org.sonatype.nexus.repository.content.fluent.FluentAsset;
import org.sonatype.nexus.repository.view.Content;
import org.sonatype.nexus.repository.view.payloads.DetachedBlobPayload;

public class AssetData
    implements FluentAsset
{
  private final String path;

  private final Component component;

  private final AssetBlob blob;

  private final NestedAttributesMap attributes = new NestedAttributesMap("attributes", new ConcurrentHashMap<>());

  public AssetData(final String path, final Component component, final AssetBlob blob) {
    this.path = path;
    this.component = component;
    this.blob = blob;
  }

  @Override
  public String path() {
    return path;
  }

  @Override
  public Optional<Component> component() {
    return Optional.ofNullable(component);
  }

  @Override
  public Optional<AssetBlob> blob() {
    // A null blob makes this throw NullPointerException, unlike the host's AssetData, which
    // returns an empty Optional.
    return Optional.of(blob);
  }

  @Override
  public NestedAttributesMap attributes() {
    return attributes;
  }

  @Override
  public Content download() {
    return new Content(new DetachedBlobPayload(blob.blob()), blob.blobCreated());
  }

  @Override
  public FluentAsset withAttribute(final String key, final Object value) {
    attributes.set(key, value);
    return this;
  }
}
