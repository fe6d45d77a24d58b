package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

/** Combines two range map builders by adding the entries of the second to the first. */
public final class RangeMapMerger implements BinaryOperator {
    public static final RangeMapMerger INSTANCE = new RangeMapMerger();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        ImmutableRangeMap.Builder builder = (ImmutableRangeMap.Builder) obj;
        builder.entries.addAll(((ImmutableRangeMap.Builder) obj2).entries);
        return builder;
    }
}
