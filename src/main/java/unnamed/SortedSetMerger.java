/*
 * Combiner for two ImmutableSortedSet builders. It adds the second builder's contents into the
 * first and returns the first, so the first argument is changed in place and reused.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedSet;

import java.util.function.BinaryOperator;

public final class SortedSetMerger implements BinaryOperator {
    public static final SortedSetMerger INSTANCE = new SortedSetMerger();

    @Override
    public final Object apply(Object first, Object second) {
        ImmutableSortedSet.Builder accumulated = (ImmutableSortedSet.Builder<Object>)first;
        ImmutableSortedSet.Builder incoming = (ImmutableSortedSet.Builder<Object>)second;
        accumulated.combine(incoming);
        return accumulated;
    }
}
