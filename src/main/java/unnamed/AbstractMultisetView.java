/*
 * Exposes a counting collection as a view, sending every query and clear to backingMultiset().
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractMultisetView<E> extends AbstractCollectionBase<E> {
    public abstract CountingCollection<E> backingMultiset();

    @Override
    public void clear() {
        backingMultiset().clear();
    }

    @Override
    public boolean contains(Object obj) {
        return backingMultiset().contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return backingMultiset().containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return backingMultiset().isEmpty();
    }

    @Override
    public boolean remove(Object obj) {
        // Asks for up to Integer.MAX_VALUE removals so all occurrences go at once; returns true
        // when the call reports a positive count.
        return backingMultiset().remove(obj, Integer.MAX_VALUE) > 0;
    }

    @Override
    public int size() {
        // Counts the backing entry set's entries rather than the backing collection's own size.
        return backingMultiset().entrySet().size();
    }
}
