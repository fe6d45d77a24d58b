/*
 * Presents any Iterator as an UnmodifiableIterator, forwarding hasNext and next unchanged.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends UnmodifiableIterator {
	public final Iterator iterator;

	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public Object next() {
		return iterator.next();
	}

	public IteratorAdapter(Iterator iterator) {
		this.iterator = iterator;
	}
}
