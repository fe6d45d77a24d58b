/*
 * Wraps a stream-returning function and adds a peek that throws NullPointerException on a null
 * element, checked lazily as the stream is traversed.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public final class NullCheckingStreamFunction implements Function {
  public final Function delegate;

  public NullCheckingStreamFunction(Function delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object apply(Object input) {
    Stream s = (Stream) delegate.apply(input);
    return s.peek(Objects::requireNonNull);
  }
}
