/*
 * Forwards map operations to the wrapped map, except entrySet, which is built once on first
 * request and then served from a cache.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map view that forwards to another map and builds its entries from the key set.
 */
@GwtCompatible
public final class MapDelegateView<K, V> extends DelegatingMap<K, V> {
  public final Map<K, V> delegate;

  public MapDelegateView(Map<K, V> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Map<K, V> delegate() {
    return delegate;
  }

  /**
   * Null until the first entrySet call; the same view is returned on every call after that.
   */
  public Set<Entry<K, V>> entrySetCache;

  @Override
  public Set<Entry<K, V>> entrySet() {
    Set<Map.Entry<K, V>> cache = entrySetCache;
    if (cache != null) {
      return cache;
    }
    return entrySetCache = new EntrySetView();
  }

  public final class EntrySetView extends AbstractEntrySet<K, V> {
    @Override
    public Map<K, V> backingMap() {
      return MapDelegateView.this;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
      // Entries are not stored; one is made per key as iteration reaches it.
      return new TransformingIterator2(keySet().iterator()) {

        @Override
        public Object transform(Object key) {
          return new MapViewEntry(this, key);
        }
      };
    }
  }
}
