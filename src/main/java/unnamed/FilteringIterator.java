/*
 * Lazily filters an iterator: AbstractIterator calls computeNext, which pulls from the source
 * until the predicate accepts an element.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

/** Iterator over the elements of another iterator that satisfy a predicate. */
public final class FilteringIterator extends AbstractIterator {
    public final Iterator unfiltered;
    public final GwtPredicate predicate;

    public FilteringIterator(Iterator it, GwtPredicate gwtPredicate) {
        this.unfiltered = it;
        this.predicate = gwtPredicate;
    }

    @Override // com.google.common.collect.AbstractIterator
    public Object computeNext() {
        while (this.unfiltered.hasNext()) {
            Object t = this.unfiltered.next();
            if (this.predicate.apply(t)) {
                return t;
            }
        }
        // Once the source is exhausted, endOfData makes hasNext false from then on, and the
        // returned null is never handed out.
        endOfData();
        return null;
    }
}
