package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.BinaryOperator;

public final class TableMergeOperator implements BinaryOperator {
  public final BinaryOperator merger;

  public TableMergeOperator(BinaryOperator merger) {
    this.merger = merger;
  }

  /*
   * Adds every cell of the second collector state to the first one, resolving
   * duplicates with the merger, and returns the first state.
   */
  @Override
  public Object apply(Object x, Object y) {
    ImmutableTable.o0o0OOOo target = (ImmutableTable.o0o0OOOo) x;
    ImmutableTable.o0o0OOOo source = (ImmutableTable.o0o0OOOo) y;
    Objects.requireNonNull(target);
    for (Iterator iterator = source.o0O0o0oO.iterator(); iterator.hasNext();) {
      ImmutableTable.oOO000OO cell = (ImmutableTable.oOO000OO) iterator.next();
      target.o0O0o0oO(cell.ooOo0oOO, cell.O00O000O, cell.oO0oOOo0, merger);
    }
    return target;
  }
}
