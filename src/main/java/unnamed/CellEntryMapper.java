/*
 * Turns each column entry of one table row into an immutable cell, pairing the fixed row key with
 * that entry's column key and value.
 */
package unnamed;

import com.google.common.collect.Table.Cell;
import com.google.common.collect.Tables;

import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;

public final class CellEntryMapper<R, C, V> implements Function<Entry<C, V>, Cell<R, C, V>> {

    public final Entry<R, ? extends Map<C, V>> rowEntry;

    public CellEntryMapper(Entry<R, ? extends Map<C, V>> rowEntry) {
        this.rowEntry = rowEntry;
    }

    @Override
    public Cell<R, C, V> apply(Entry<C, V> colEntry) {
        // Only the row entry's key is read here; the row map itself is never used.
        return new Tables.ImmutableCell<>(
                rowEntry.getKey(), colEntry.getKey(), colEntry.getValue());
    }
}
