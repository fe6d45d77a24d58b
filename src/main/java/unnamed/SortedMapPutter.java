/*
 * Acts as the accumulator when building an ImmutableSortedMap. Given the builder and an element,
 * it puts the key and value that the two mappers derive from that element.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class SortedMapPutter implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;

    @Override
    public final void accept(Object t, Object u) {
        // The first argument must be an ImmutableSortedMap.Builder or the cast throws. The builder
        // rejects duplicate keys when build is called.
        Function function = keyMapper;
        Function valueFunction = valueMapper;
        ((ImmutableSortedMap.Builder) t).put(function.apply(u), valueFunction.apply(u));
    }

    public SortedMapPutter(Function keyMapper, Function valueMapper) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
    }
}
