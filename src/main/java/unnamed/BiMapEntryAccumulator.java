/*
 * Adds each map entry to an ImmutableBiMap builder after mapping it to a key and a value, which
 * makes it the accumulator step when collecting entries into a bidirectional map. Keys and values
 * must both be unique, because Guava's builder fails on build when two entries share a key or a
 * value.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class BiMapEntryAccumulator<K, V>
        implements BiConsumer<ImmutableBiMap.Builder<K, V>, Map.Entry<? extends K, ? extends V>> {
    public final Function<Map.Entry<? extends K, ? extends V>, ? extends K> keyMapper;
    public final Function<Map.Entry<? extends K, ? extends V>, ? extends V> valueMapper;

    public BiMapEntryAccumulator(
            Function<Map.Entry<? extends K, ? extends V>, ? extends K> keyMapper,
            Function<Map.Entry<? extends K, ? extends V>, ? extends V> valueMapper) {
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
    }

    @Override
    public void accept(ImmutableBiMap.Builder<K, V> builder, Map.Entry<? extends K, ? extends V> entry) {
        builder.put(keyMapper.apply(entry), valueMapper.apply(entry));
    }
}
