/*
 * Wraps a spliterator so that only elements passing a predicate reach consumers. It acts as its
 * own consumer, receiving each source element into a pending slot before testing it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class FilteringSpliterator implements Spliterator, Consumer {

	public final Spliterator source;

	public final Predicate predicate;
	public Object pending;

	@Override
	public void accept(Object t) {
		pending = t;
	}

	public FilteringSpliterator(Spliterator source, Predicate predicate) {
		this.source = source;
		this.predicate = predicate;
		pending = null;
	}

	@Override
	public int characteristics() {
		// Keeps only the source characteristic bits that fall inside the fixed mask.
		return source.characteristics() & 0x115;
	}

	@Override
	public long estimateSize() {
		// Halves the source estimate with integer division, so 7 gives 3.
		return source.estimateSize() / (long)2;
	}

	@Override
	public Comparator getComparator() {
		return source.getComparator();
	}

	@Override
	public boolean tryAdvance(Consumer action) {
		while(source.tryAdvance(this)) {
			try {
				if(!predicate.test(pending)) {
					continue;
				}
				action.accept(pending);
			} finally {
				// Cleared after every element, including rejected ones, so no element stays
				// referenced.
				pending = null;
			}
			return true;
		}
		return false;
	}

	@Override
	public Spliterator trySplit() {
		// A split shares the predicate, and the result is null when the source cannot split.
		Spliterator split = source.trySplit();
		FilteringSpliterator result;
		if(split == null) {
			result = null;
		} else {
			Predicate predicate = this.predicate;
			Objects.requireNonNull(predicate);
			result = new FilteringSpliterator(split, predicate);
		}

		return result;
	}
}
