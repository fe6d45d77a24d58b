/*
 * Narrows Multimap's get, removeAll and replaceValues so that each key's values come back as a
 * List.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;

@GwtCompatible
public interface BaseMultimapView<K, V> extends Multimap<K, V> {

  List<V> get(K key);

  @CanIgnoreReturnValue
  List<V> removeAll(Object key);

  @CanIgnoreReturnValue
  List<V> replaceValues(K key, Iterable<? extends V> values);
}
