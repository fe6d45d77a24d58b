/*
 * Maps every element to 1, so when used as a per-element weight each element counts exactly once.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class CountOneFunction implements ToIntFunction {
   public static final CountOneFunction INSTANCE = new CountOneFunction();

   @Override
   public final int applyAsInt(Object element) {
      int ignored = ImmutableSortedMultiset.O00O000O;
      return 1;
   }
}
