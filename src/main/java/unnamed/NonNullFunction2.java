/*
 * Function wrapper that applies the inner function and returns its result, throwing
 * NullPointerException through Objects.requireNonNull when that result is null.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;

/** Applies a function and requires a non-null result. */
public final class NonNullFunction2 implements Function {
  public final Function function;

  public NonNullFunction2(Function function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object param0) {
    Object object = function.apply(param0);
    Objects.requireNonNull(object);

    return object;
  }
}
