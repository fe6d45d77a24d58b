/*
 * Iterator that forwards hasNext to the delegate and converts each entry it returns through
 * Iterators.toEntry, so callers see the converted entries rather than the delegate's own.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends UnmodifiableIterator {
    public final Iterator delegate;

    public MapEntryIterator(Iterator delegate2) {
        this.delegate = delegate2;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        return Iterators.toEntry((Map.Entry) this.delegate.next());
    }
}
