/*
 * Combiner for collecting into an ImmutableBiMap: it merges the second builder's entries into the
 * first and returns the first, so one builder accumulates both halves.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

public final class BiMapMerger implements BinaryOperator {
    public static final BiMapMerger INSTANCE = new BiMapMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        ImmutableBiMap.Builder builder = (ImmutableBiMap.Builder) obj;
        builder.combine((ImmutableBiMap.Builder) obj2);
        return builder;
    }
}
