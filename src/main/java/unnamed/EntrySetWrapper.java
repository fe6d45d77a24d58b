/*
 * Entry set that forwards to a delegate but takes equals and hashCode from Iterators helpers
 * applied to itself.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class EntrySetWrapper<K, V> extends ForwardingEntrySet<K, V> implements Set<Map.Entry<K, V>> {
    public EntrySetWrapper(Set<Map.Entry<K, V>> delegate) {
        super(delegate);
    }

    @Override
    public boolean equals(Object object) {
        return Iterators.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        return Iterators.hashCodeImpl(this);
    }
}
