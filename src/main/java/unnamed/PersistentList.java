package unnamed;

import java.util.Iterator;

// A persistent list, which is either empty or has some `head` and a remainder list (tail)
public final class PersistentList<E> implements Iterable<E> {
    public final int size;
    public final E head;
    public final PersistentList<E> tail;
    public static final PersistentList<Object> EMPTY = new PersistentList<>();

    // Construct the empty list
    public PersistentList() {
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    public PersistentList(E head, PersistentList<E> tail) {
        this.head = head;
        this.tail = tail;
        this.size = tail.size + 1;
    }

    @Override
    public Iterator<E> iterator() {
        return new ConsIterator<>(this.nodeAt(0));
    }

    public static class ConsIterator<E> implements Iterator<E> {
        public PersistentList<E> current;

        public ConsIterator(PersistentList<E> current) {
            this.current = current;
        }

        @Override
        public boolean hasNext() {
            return current.size > 0;
        }

        @Override
        public E next() {
            E result = current.head;
            current = current.tail;
            return result;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    // Returns the sublist starting at the given index
    public final PersistentList<E> nodeAt(int idx) {
        if (idx < 0 || idx > size) {
            throw new IndexOutOfBoundsException();
        }
        if (idx == 0) {
            return this;
        } else {
            return this.tail.nodeAt(idx - 1);
        }
    }

    // For removing an element, we recurse all the way down to the element, and once we find it
    // we go back up.
    public final PersistentList<E> remove2(Object toRemove) {
        if (this.size == 0) {
            return this;
        } else if (head.equals(toRemove)) {
            return this.tail;
        } else {
            PersistentList<E> newTail = this.tail.remove2(toRemove);
            // Nothing removed
            if (newTail == this.tail) {
                return this;
            } else {
                return new PersistentList<E>(this.head, newTail);
            }
        }
    }
}
