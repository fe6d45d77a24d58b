/*
 * Maps an index to an ArrayTableEntry over the wrapped ArrayTable map.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.function.IntFunction;

public final class RowViewFactory implements IntFunction {
	public final ArrayTable.ArrayMap table;

	@Override
	public final Object apply(int input) {
		ArrayTable.ArrayMap table = this.table;
		// The index is checked against the map's size before the entry is built.
		Preconditions.checkElementIndex(input, table.size());
		return new ArrayTableEntry(table, input);
	}

	public RowViewFactory(ArrayTable.ArrayMap table) {
		this.table = table;
	}
}
