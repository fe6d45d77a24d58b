/*
 * Base for maps built on an entry iterator. Subclasses supply size and entryIterator. clear,
 * entrySet iteration, its forEach and its spliterator all route through those two methods.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

public abstract class EntryMapBase<K, V> extends AbstractMap<K, V> {
	@Override
	public void clear() {
		Preconditions.clearIterator(entryIterator());
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		// A new view is returned on each call. It holds no entries of its own and reads through to
		// this map each time.
		return new AbstractEntrySet<K, V>() {
			@Override
			public void forEach(Consumer<? super Map.Entry<K, V>> consumer) {
				EntryMapBase.this.forEachEntry(consumer);
			}

			@Override
			public Iterator<Map.Entry<K, V>> iterator() {
				return EntryMapBase.this.entryIterator();
			}

			@Override
			public Map<K, V> backingMap() {
				return EntryMapBase.this;
			}

			@Override
			public Spliterator<Map.Entry<K, V>> spliterator() {
				return EntryMapBase.this.entrySpliterator();
			}
		};
	}

	@Override
	public abstract int size();

	public abstract Iterator<Entry<K, V>> entryIterator();

	public Spliterator<Entry<K, V>> entrySpliterator() {
		// The spliterator takes its size from size(), so size() has to agree with the number of
		// entries entryIterator yields.
		return Spliterators.spliterator(entryIterator(), size(), 65);
	}

	public void forEachEntry(Consumer<? super Map.Entry<K, V>> consumer) {
		// By default this walks entryIterator. Subclasses may override it with a faster traversal,
		// and the entry set's forEach picks that up.
		entryIterator().forEachRemaining(consumer);
	}
}
