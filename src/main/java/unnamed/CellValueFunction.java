/*
 * Stateless singleton function that casts its input to ImmutableTable.o0o0OOOo and returns
 * ImmutableTable.access$000 of its o0O0o0oO field.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class CellValueFunction implements Function {
  public static final CellValueFunction INSTANCE = new CellValueFunction();

  @Override
  public final Object apply(Object input) {
    return ImmutableTable.access$000(((ImmutableTable.o0o0OOOo) input).o0O0o0oO);
  }
}
