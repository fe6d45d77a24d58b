package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;

/** Passes each element of a collection value to the wrapped consumer, together with the key. */
public final class ForEachElementConsumer implements BiConsumer {
    public final BiConsumer consumer;

    public ForEachElementConsumer(BiConsumer biConsumer) {
        this.consumer = biConsumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        BiConsumer biConsumer = this.consumer;
        ((Collection) obj2).forEach(element -> biConsumer.accept(obj, element));
    }
}
