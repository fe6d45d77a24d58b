/*
 * Forwards a collection of map entries to the wrapped delegate. Iteration is the exception: it
 * hands out a MapEntryIterator around the delegate's iterator. Both toArray forms use the base
 * class's standard helpers rather than calling the delegate directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ForwardingEntrySet<K, V> extends ForwardingCollectionBase<Map.Entry<K, V>>  {

    public final Collection<Map.Entry<K, V>> delegateCollection;

    public ForwardingEntrySet(Collection<Map.Entry<K, V>> delegate) {
        delegateCollection = delegate;
    }

    @Override
    public Collection<Map.Entry<K, V>> delegate() {
        return delegateCollection;
    }


    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        Iterator<Map.Entry<K, V>> entryIterator = delegateCollection.iterator();

        return new MapEntryIterator(entryIterator);
    }

    @Override
    public Object[] toArray() {
        return standardToArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return standardToArray(array);
    }



}
