/*
 * Views one slot of an ArrayTable.oOO000OO as a map entry, with index choosing the position for
 * the key, the value and writes.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

public class ArrayTableEntry extends MapEntryBase {
    public final ArrayTable.oOO000OO table;
    public final int index;

    public ArrayTableEntry(ArrayTable.oOO000OO table, int index) {
        super();
        this.table = table;
        this.index = index;
    }

    @Override
    public Object getKey() {
        ArrayTable.oOO000OO table = this.table;
        int i = this.index;
        // The key is the index-th key of ooOo0oOO, so index must lie below that key set's size.
        return table.ooOo0oOO.keySet().asList().get(i);
    }

    @Override
    public Object getValue() {
        return this.table.o0O0Oo0(this.index);
    }

    @Override
    public Object setValue(Object obj) {
        return this.table.o0o0OOOo(this.index, obj);
    }
}
