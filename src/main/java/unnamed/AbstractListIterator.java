/*
 * Base for read-only list iterators: add and set are final and always throw
 * UnsupportedOperationException, so subclasses supply only the navigation methods.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

@GwtCompatible
public abstract class AbstractListIterator<E> extends com.google.common.collect.UnmodifiableIterator<E> implements ListIterator<E> {
    @Override // java.util.ListIterator
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
