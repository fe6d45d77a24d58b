/*
 * Adapts a consumer: each accepted value goes through mapper, and the result, null included, is
 * passed straight to downstream.
 */
package unnamed;

import java.util.function.Consumer;

public final class MappingConsumer implements Consumer {
    public final Consumer downstream;
    public final ConvertFunction mapper;

    @Override
    public final void accept(Object t) {
        downstream.accept(mapper.apply(t));
    }

    public MappingConsumer(Consumer downstream, ConvertFunction mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }
}
