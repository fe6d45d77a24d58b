/*
 * Lets a per-item BiConsumer take a key and a Collection: it is called once per element with the
 * same key, and zero times for an empty collection.
 */
package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class CollectionValueConsumer implements BiConsumer {
    public final BiConsumer consumer;

    @Override
    public final void accept(Object obj, Object obj2) {
        BiConsumer consumer = this.consumer;
        ((Collection) obj2).forEach(item -> consumer.accept(obj, item));
    }

    public CollectionValueConsumer(BiConsumer biConsumer) {
        this.consumer = biConsumer;
    }
}
