/*
 * List iterator over a slice of an array: the superclass tracks the size and cursor, and get maps
 * each logical index onto the array.
 */
package unnamed;

public final class ArrayIndexedIterator<T> extends IndexedListIterator<T> {

    public static final AbstractListIterator<Object> EMPTY =
            new ArrayIndexedIterator<>(new Object[0], 0, 0, 0);

    public final T[] elements;

    public final int offset;

    public ArrayIndexedIterator(T[] elements, int offset, int size, int position) {
        super(size, position);
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public T get(int index) {
        // Logical index 0 is elements[offset], so with offset 2, get(1) reads elements[3].
        return elements[offset + index];
    }
}
