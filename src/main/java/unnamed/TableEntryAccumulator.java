/*
 * BiConsumer that maps each input element to a row key, a column key and a value with the three
 * supplied functions, then passes them together with the merge function to o0O0o0oO on the given
 * state object.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class TableEntryAccumulator<T, R, C, V>
    implements BiConsumer<ImmutableTable.o0o0OOOo, T> {
  public final Function<? super T, ? extends R> rowFunction;
  public final Function<? super T, ? extends C> columnFunction;
  public final Function<? super T, ? extends V> valueFunction;
  public final BinaryOperator<V> mergeFunction;

  public TableEntryAccumulator(
      Function<? super T, ? extends R> rowFunction,
      Function<? super T, ? extends C> columnFunction,
      Function<? super T, ? extends V> valueFunction,
      BinaryOperator<V> mergeFunction) {
    this.rowFunction = rowFunction;
    this.columnFunction = columnFunction;
    this.valueFunction = valueFunction;
    this.mergeFunction = mergeFunction;
  }

  @Override
  public void accept(ImmutableTable.o0o0OOOo state, T pair) {
    state.o0O0o0oO(
        this.rowFunction.apply(pair),
        this.columnFunction.apply(pair),
        this.valueFunction.apply(pair),
        this.mergeFunction);
  }
}
