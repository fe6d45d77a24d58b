/*
 * Adapts a value-only Consumer to a key-value BiConsumer by ignoring the key and passing only the
 * value on.
 */
package unnamed;

import com.google.common.collect.ImmutableMapValues;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ValueConsumerAdapter implements BiConsumer {
    public final Consumer consumer;

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Consumer consumer = this.consumer;
        int i = ImmutableMapValues.ooOo0oOO;
        consumer.accept(obj2);
    }

    public ValueConsumerAdapter(Consumer consumer2) {
        this.consumer = consumer2;
    }
}
