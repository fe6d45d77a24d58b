/*
 * Folds one Guava BloomFilter into another as a reusable binary operator. apply casts both
 * arguments, calls putAll to add the second filter's bits into the first, and returns the changed
 * first filter.
 */
package unnamed;

import com.google.common.hash.BloomFilter;

import java.util.function.BinaryOperator;

/**
 * Merges the second bloom filter into the first.
 */
public final class BloomFilterMerger implements BinaryOperator {
    public static final BloomFilterMerger INSTANCE = new BloomFilterMerger();

    @Override
    public final Object apply(Object accumFilter, Object filter) {
        BloomFilter accum = (BloomFilter) accumFilter;
        accum.putAll((BloomFilter) filter);
        return accum;
    }
}
