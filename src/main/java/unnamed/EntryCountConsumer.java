/*
 * Expands each Multiset entry into repeated calls. The element goes to the delegate once per
 * count, so a count of 3 gives three calls and a count of 0 gives none.
 */
package unnamed;

import java.util.function.Consumer;

public final class EntryCountConsumer implements Consumer {
	public final Consumer delegate;

	public EntryCountConsumer(Consumer consumer) {
		delegate = consumer;
	}

	@Override
	public final void accept(Object obj) {
		Consumer consumer = delegate;
		Multiset.Entry entry = (Multiset.Entry) obj;
		Object element = entry.getElement();
		int count = entry.getCount();
		for (int i = 0; i < count; i++) {
			consumer.accept(element);
		}
	}
}
