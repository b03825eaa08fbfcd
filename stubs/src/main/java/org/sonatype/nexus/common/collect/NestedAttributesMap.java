// Stand-in for the host's attributes map: a named view over a mutable backing map.
package org.sonatype.nexus.common.collect;

import java.util.LinkedHashMap;
import java.util.Map;

public class NestedAttributesMap
{
  private final Map<String, Object> backing;

  /**
   * This stub drops the key; the host's class keeps it as the map's key and rejects a null one.
   */
  public NestedAttributesMap(final String key, final Map<String, Object> backing) {
    this.backing = backing;
  }

  public Map<String, Object> backing() {
    return backing;
  }

  @SuppressWarnings("unchecked")
  public NestedAttributesMap child(final String name) {
    return new NestedAttributesMap(name,
        (Map<String, Object>) backing.computeIfAbsent(name, k -> new LinkedHashMap<String, Object>()));
  }

  public <T> T get(final String name, final Class<T> type) {
    return type.cast(backing.get(name));
  }

  public <T> T get(final String name, final Class<T> type, final T defaultValue) {
    T value = get(name, type);
    return value != null ? value : defaultValue;
  }

  public Object set(final String name, final Object value) {
    return backing.put(name, value);
  }
}
