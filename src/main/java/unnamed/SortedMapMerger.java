/*
 * Combiner for ImmutableSortedMap builders: the right builder's entries are merged into the left
 * one, which is mutated and returned. One shared instance serves all calls.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BinaryOperator;

public final class SortedMapMerger implements BinaryOperator {
	
	public static final SortedMapMerger INSTANCE = new SortedMapMerger();

	@Override
	public final Object apply(Object left, Object right) {
		ImmutableSortedMap.Builder lhs = (ImmutableSortedMap.Builder) left;
		ImmutableSortedMap.Builder rhs = (ImmutableSortedMap.Builder) right;
		lhs.combine(rhs);
		return lhs;
	}
}
