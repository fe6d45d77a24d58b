/*
 * Turns each input element into one table cell and appends it to an ImmutableTable builder. It has
 * the shape of a collector accumulator, taking the builder first and the element second.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class CellCollector implements BiConsumer {
	public final Function rowFunction;

	public final Function columnFunction;

	public final Function valueFunction;

	@Override
	public final void accept(Object tableBuilder, Object input) {
		Function rowFunction = this.rowFunction;
		Function columnFunction = this.columnFunction;
		Function valueFunction = this.valueFunction;
		ImmutableTable.Builder builder = (ImmutableTable.Builder) tableBuilder;
		// Each function runs once per element, in row, column, value order, and the cell goes
		// straight into the builder's cell list.
		Object row = rowFunction.apply(input);
		Object column = columnFunction.apply(input);
		Object value = valueFunction.apply(input);
		builder.cells.add(ImmutableTable.cellOf(row, column, value));
	}

	public CellCollector(
			Function rowFunction, Function columnFunction, Function valueFunction) {
		this.rowFunction = rowFunction;
		this.columnFunction = columnFunction;
		this.valueFunction = valueFunction;
	}
}
