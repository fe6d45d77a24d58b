/*
 * A shared combiner for ImmutableTable builders.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

public final class TableMerger implements BinaryOperator {
    public static final TableMerger INSTANCE = new TableMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        ImmutableTable.Builder builder = (ImmutableTable.Builder) obj;
        // The cells of the second builder are appended after the first's, and the first builder is
        // returned changed.
        builder.cells.addAll(((ImmutableTable.Builder) obj2).cells);
        return builder;
    }
}
