/*
 * AbstractMap base that builds its entry, key and value views on first request and returns the
 * cached view after that. Subclasses must supply createEntrySet; the key and value views default
 * to MapKeySet and MapValues wrapping this map.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class ImprovedAbstractMap<K, V> extends AbstractMap<K, V> {
    /**
     * Transient caches are not serialized, and the null checks below rebuild them on demand after
     * deserialization.
     */
    public transient Set<K> keySetCache;
    public transient Collection<V> valuesCache;
    public transient Set<Entry<K, V>> entrySetCache;

    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> result = entrySetCache;
        return result == null ? (entrySetCache = createEntrySet()) : result;
    }

    public abstract Set<Map.Entry<K, V>> createEntrySet();

    public Set<K> keySet() {
        Set<K> set = keySetCache;
        return set == null ? (keySetCache = createKeySet()) : set;
    }

    public Set<K> createKeySet() {
        return new MapKeySet<>(this);
    }

    public Collection<V> values() {
        Collection<V> result = valuesCache;
        return result == null ? (valuesCache = createValues()) : result;
    }

    public Collection<V> createValues() {
        return new MapValues<>(this);
    }
}
