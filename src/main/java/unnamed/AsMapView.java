/*
 * Presents a multi-value map as a map from each key to its collection of values. Its queries,
 * clear and removals go straight to the backing map, so changes show through in both directions.
 * The entry set comes from createEntrySet and walks the backing key set, looking up each key's
 * collection on demand.
 */
package unnamed;

import com.google.j2objc.annotations.Weak;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AsMapView<K, V> extends CachingEntrySetMap {

    @Weak
    public final MultiValueMap<K, V> backingMap;

    public AsMapView(MultiValueMap<K, V> backingMap) {
        this.backingMap = backingMap;
    }


    @SuppressWarnings("unchecked")
    public class AsMapEntrySet extends EntrySetView<K, Collection<V>> {


        @Override
        public Map<K, Collection<V>> backingMap() {
            return AsMapView.this;
        }

        @Override
        public Iterator<Map.Entry<K, Collection<V>>> iterator() {
            // Pairs each key of the backing map with a function that fetches that key's value
            // collection from the backing map.
            return MapUtils.entryIterator(AsMapView.this.backingMap.keySet(), new ConvertFunction() {
                @Override
                public Object apply(Object key) {
                    return AsMapView.this.backingMap.get((K) key);
                }
            });
        }

        @Override
        public boolean remove(Object o) {
            // Only entries actually present are removed. Removing the key through the backing key
            // set drops all of that key's values at once.
            if (!contains(o)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            AsMapView.this.backingMap.keySet().remove(entry.getKey());
            return true;
        }
    }

    @Override
    public Set<Map.Entry<K, Collection<V>>> createEntrySet() {
        return new AsMapEntrySet();
    }

    @Override public void clear() {
        backingMap.clear();
    }

    @Override public boolean containsKey(Object key) {
        return backingMap.containsKey(key);
    }


    @SuppressWarnings("unchecked")

    @Override public Object get(Object key) {
        // Absent keys give null, as the Map contract expects, instead of whatever the backing get
        // returns for them.
        if (backingMap.containsKey(key)) {
            return backingMap.get((K) key);
        } else {
            return null;
        }
    }

    @Override public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override public Set<K> keySet() {
        return backingMap.keySet();
    }



    @Override public Object remove(Object key) {
        // Returns the removed values for a present key and null otherwise, matching Map.remove;
        // removeAll is never called for an absent key.
        return backingMap.containsKey(key) ? backingMap.removeAll(key) : null;
    }

    @Override public int size() {
        // Counts distinct keys, not total values: a key holding three values counts as one.
        return backingMap.keySet().size();
    }
}
