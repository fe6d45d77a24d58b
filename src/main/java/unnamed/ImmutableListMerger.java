/*
 * Combiner for collecting into ImmutableList builders; the second builder's elements are appended
 * straight into the first builder's backing array.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.function.BinaryOperator;

/** Combines two list builders by appending the elements of the second to the first. */
public final class ImmutableListMerger implements BinaryOperator {
    public static final ImmutableListMerger INSTANCE = new ImmutableListMerger();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        ImmutableList.Builder builder = (ImmutableList.Builder) obj;
        ImmutableList.Builder builder2 = (ImmutableList.Builder) obj2;
        Objects.requireNonNull(builder);
        Objects.requireNonNull(builder2);
        Object[] objArr = builder2.contents;
        int i = builder2.size;
        int i2 = builder.size;
        // Capacity grows first so the copy fits. For example, sizes 3 and 2 need room for 5, the
        // copied elements land at indices 3 and 4, and size becomes 5. The first builder is
        // changed and returned, while the second is only read.
        builder.ensureCapacity(i2 + i);
        System.arraycopy(objArr, 0, builder.contents, builder.size, i);
        builder.size += i;
        return builder;
    }
}
