/*
 * Expands a counted entry into a spliterator that yields its element count times, for example
 * three copies for count 3.
 */
package unnamed;

import java.util.Collections;
import java.util.function.Function;

public final class RepeatedElementFunction implements Function {
   public static final RepeatedElementFunction INSTANCE = new RepeatedElementFunction();

   @Override
   public final Object apply(Object element) {
      v8.o0O0o0oO entry = (v8.o0O0o0oO) element;
      return Collections.nCopies(entry.getCount(), entry.getElement()).spliterator();
   }
}
