/*
 * Map entry for one row inside a table column view. The key is the row key, and the value lives in
 * that row's map under the column key read from outerEntry.this$1.ooOOOO0o. Reads and writes go
 * straight to the row map.
 */
package unnamed;

import com.google.common.collect.StandardTable;

import java.util.Map;
import java.util.Objects;

public class ColumnEntry extends BaseMapEntry {

    public final Map.Entry rowEntry;
    public final StandardTable.o0o0OOOo.o0O0Oo0 outerEntry;

    public ColumnEntry(StandardTable.o0o0OOOo.o0O0Oo0 outer, Map.Entry entry) {
        super();
        outerEntry = outer;
        rowEntry = entry;
    }

    @Override
    public Object getKey() {
        return rowEntry.getKey();
    }

    @Override
    public Object getValue() {
        return ((Map) rowEntry.getValue()).get(outerEntry.this$1.ooOOOO0o);
    }

    @Override
    public Object setValue(Object value) {
        Map row = (Map) rowEntry.getValue();
        Object columnKey = outerEntry.this$1.ooOOOO0o;
        // A null value is rejected before the row map is touched, so a failed set leaves the row
        // unchanged.
        Objects.requireNonNull(value);
        return row.put(columnKey, value);
    }

}
