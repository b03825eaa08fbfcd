// Stand-in for the host's request attributes, keyed by type.
package org.sonatype.nexus.common.collect;

import java.util.HashMap;
import java.util.Map;

import static com.google.common.base.Preconditions.checkState;

public class AttributesMap
{
  /**
   * Keyed by Class here; the host's map is keyed by strings.
   */
  private final Map<Class<?>, Object> values = new HashMap<>();

  public <T> T get(final Class<T> type) {
    return type.cast(values.get(type));
  }

  public <T> T require(final Class<T> type) {
    T value = get(type);
    checkState(value != null, "Missing attribute: %s", type.getName());
    return value;
  }

  public <T> void set(final Class<T> type, final T value) {
    values.put(type, value);
  }
}
