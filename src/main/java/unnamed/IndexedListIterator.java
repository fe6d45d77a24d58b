/*
 * Implements a two-way list iterator as a cursor over indices 0 to size-1, with subclasses
 * supplying get(index). next reads at the cursor and then advances; previous steps back and then
 * reads. For example, with size 3 and position 0, next returns get(0) and leaves position at 1,
 * and a following previous returns get(0) again.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.NoSuchElementException;

@GwtCompatible
public abstract class IndexedListIterator<E extends Object>
        extends AbstractListIterator<E> {

    public final int size;
    public int position;

    public IndexedListIterator(int size) {
        this(size, 0);
    }

    public IndexedListIterator(int size, int position) {
        // Accepts a position from 0 to size inclusive, so the iterator may start past the last
        // element; size stays fixed after construction.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, following the ListIterator convention.
        return position - 1;
    }
}
