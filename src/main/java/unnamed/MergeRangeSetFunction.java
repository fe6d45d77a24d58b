/*
 * Stateless singleton BinaryOperator that casts both arguments to ImmutableRangeSet.o0O0o0oO,
 * passes the second's o0O0o0oO_3 to the first's o0O0o0oO method, and returns the first argument
 * itself, not a new object.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;

import java.util.function.BinaryOperator;

public final class MergeRangeSetFunction
    implements BinaryOperator {
  public static final MergeRangeSetFunction INSTANCE = new MergeRangeSetFunction();

  @Override
  public final Object apply(Object first, Object second) {
    ImmutableRangeSet.o0O0o0oO a = (ImmutableRangeSet.o0O0o0oO) first;
    ImmutableRangeSet.o0O0o0oO b = (ImmutableRangeSet.o0O0o0oO) second;
    a.o0O0o0oO(b.o0O0o0oO_3);
    return a;
  }
}
