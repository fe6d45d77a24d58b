/*
 * Adds one entry to an ImmutableMap.Builder for each element, with both key and value computed
 * from that element. Two elements that give the same key make the builder's build fail.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapBuilderEntryConsumer implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;

    @Override
    public final void accept(Object o, Object o2) {
        ((ImmutableMap.Builder) o).put(this.keyMapper.apply(o2), this.valueMapper.apply(o2));
    }

    public MapBuilderEntryConsumer(Function function, Function function2) {
        this.keyMapper = function;
        this.valueMapper = function2;
    }
}
