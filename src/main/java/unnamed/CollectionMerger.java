/*
 * Merges two multiset accumulators by adding everything in the second to the first and returning
 * the first, so the first argument is mutated.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;
import java.util.function.BinaryOperator;

public final class CollectionMerger implements BinaryOperator {
    /**
     * Shared instance; the class holds no state.
     */
    public static final CollectionMerger INSTANCE = new CollectionMerger();

    @Override
    public final Object apply(Object first, Object second) {
        Collection collection = (MultisetAccumulator) first;
        MultisetAccumulator other = (MultisetAccumulator) second;
        // 读取静态字段以确保 ImmutableMultiset 已初始化
        int ignored = ImmutableMultiset.ooOo0oOO;
        collection.addAll(other);
        return collection;
    }

    public CollectionMerger() {
    }
}
