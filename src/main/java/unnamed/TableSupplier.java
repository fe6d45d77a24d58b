/*
 * Shared supplier whose get() returns a new ImmutableTable.o0o0OOOo, built with null, on every
 * call.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.Supplier;

public final class TableSupplier implements Supplier {
    public static final TableSupplier INSTANCE = new TableSupplier();

    @Override
    public final Object get() {
        return new ImmutableTable.o0o0OOOo<>(null);
    }
}
