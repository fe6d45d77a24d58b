/*
 * Combiner that adds every element of the second multiset into the first and returns the first. It
 * changes the first multiset rather than building a new one.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.BinaryOperator;

public final class SortedMultisetMerger implements BinaryOperator {
	public static final SortedMultisetMerger INSTANCE = new SortedMultisetMerger();

	@Override
	public final Object apply(Object obj, Object obj2) {
		Multiset multiset = (Multiset) obj;
		Multiset other = (Multiset) obj2;
		int i = ImmutableSortedMultiset.O00O000O;
		multiset.addAll(other);
		return multiset;
	}
}
