/*
 * Presents a map's entries as a collection whose queries and removals all go to the map returned
 * by backingMap(). An entry counts as present only when both its key and its value match, and
 * removal goes through the map's key set. Bulk removal and retention switch to key-based work when
 * the generic path throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractEntrySet<K, V> extends AbstractCollectionBase<Map.Entry<K, V>> {
    public abstract Map<K, V> backingMap();

    @Override
    public void clear() {
        backingMap().clear();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry) o;
        Object key = entry.getKey();
        Object v = CollectUtils.safeGet(backingMap(), key);
        // A null lookup result can't tell a key mapped to null from a missing key, so containsKey
        // settles that case: for {a=null}, (a,null) is found and (b,null) is not.
        return ObjectHelper.equal(v, entry.getValue()) && (v != null || backingMap().containsKey(key));
    }

    @Override
    public boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public boolean remove(Object o) {
        if (contains(o)) {
            return backingMap()
                    .keySet()
                    .remove(((Map.Entry) o).getKey());
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        try {
            // The null check sits inside the try, so a NullPointerException escapes rather than
            // reaching the fallback.
            Objects.requireNonNull(collection);
            return CollectUtils.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException e) {
            return CollectUtils.removeAll(this, collection.iterator());
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        try {
            Objects.requireNonNull(collection);
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            HashSet keys = CollectUtils.newHashSetWithExpectedSize(collection.size());
            for (Object obj : collection) {
                if (contains(obj)) {
                    keys.add(((Map.Entry) obj).getKey());
                }
            }
            return backingMap().keySet().retainAll(keys);
        }
    }

    @Override
    public int size() {
        return backingMap().size();
    }
}
