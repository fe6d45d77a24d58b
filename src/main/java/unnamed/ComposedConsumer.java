/*
 * Adapts a consumer to another input type: each value first goes through the mapper, and the
 * mapped result, even null, is handed to the consumer.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ComposedConsumer implements Consumer {
    public final Consumer consumer;
    public final Function mapper;

    public ComposedConsumer(Consumer consumer, Function mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object t) {
        this.consumer.accept(this.mapper.apply(t));
    }
}
