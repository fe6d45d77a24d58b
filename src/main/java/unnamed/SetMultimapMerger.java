/*
 * A shared combiner that merges two ImmutableSetMultimap builders.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BinaryOperator;

public final class SetMultimapMerger implements BinaryOperator {
    public static final SetMultimapMerger INSTANCE = new SetMultimapMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        ImmutableMultimap.Builder builder = (ImmutableSetMultimap.Builder) obj;
        // The second builder's entries are added into the first, which is changed in place and
        // returned.
        builder.combine((ImmutableSetMultimap.Builder) obj2);
        return builder;
    }
}
