/*
 * Iterator base whose hasNext and next forward to the val$O00O000O iterator. It casts itself to
 * ConcurrentHashMultiset.o0o0OOOo to do this, so an instance of any other subclass throws
 * ClassCastException on the first call.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ConcurrentHashMultiset;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

@GwtCompatible
public abstract class MultisetIteratorBase<E> extends ForwardingBase implements Iterator<E> {
    @Override
    public boolean hasNext() {
        return ((ConcurrentHashMultiset.o0o0OOOo) this).val$O00O000O.hasNext();
    }

    @CanIgnoreReturnValue
    @Override
    public E next() {
        return ((ConcurrentHashMultiset.o0o0OOOo) this).val$O00O000O.next();
    }
}
