/*
 * Iterator wrapper that can look at the next element without consuming it. peek pulls one element
 * from the source and caches it. next returns that cached element before reading further from the
 * source.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public class PeekingIteratorImpl<E> implements PeekingIterator<E> {
    public final Iterator<? extends E> iterator;
    /**
     * True while peekedElement holds an element taken from the source but not yet returned by
     * next.
     */
    public boolean hasPeeked;
    public E peekedElement;

    public PeekingIteratorImpl(Iterator<? extends E> iterator) {
        Objects.requireNonNull(iterator);
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext(){
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override
    public E next(){
        if (!this.hasPeeked) {
            return this.iterator.next();
        } else {
            E result = this.peekedElement;
            this.hasPeeked = false;
            // Drops the reference so the iterator does not keep the returned element alive.
            this.peekedElement = null;
            return result;
        }
    }

    @Override
    public E peek() {
        if (!this.hasPeeked) {
            // Repeated peeks return the same cached element. On an exhausted source, whatever the
            // source's next throws propagates.
            this.peekedElement = this.iterator.next();
            this.hasPeeked = true;
        }

        return this.peekedElement;
    }

    @Override
    public void remove() {
        // After a peek the source has already moved past the cached element, so removing through
        // it would delete a different one; that case is refused.
        Preconditions.checkState(!this.hasPeeked, "Can't remove after you've peeked at next");
        this.iterator.remove();
    }
}
