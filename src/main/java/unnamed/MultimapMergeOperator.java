/*
 * Stateless binary operator that merges two ImmutableListMultimap builders by appending the second
 * builder's entries onto the first.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMultimap;

import java.util.function.BinaryOperator;

public final class MultimapMergeOperator implements BinaryOperator {
    public static final MultimapMergeOperator INSTANCE = new MultimapMergeOperator();

    @Override
    public final Object apply(Object mapA, Object mapB) {
        // mapA is changed in place and returned. An argument that is not an
        // ImmutableListMultimap.Builder fails with ClassCastException.
        ImmutableMultimap.Builder builder = (ImmutableListMultimap.Builder) mapA;
        builder.combine((ImmutableListMultimap.Builder) mapB);
        return builder;
    }
}
