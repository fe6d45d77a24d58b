/*
 * Wraps a function that yields a stream so each element of the returned stream is null-checked as
 * it flows through; because peek is lazy, the check fires only when the stream is consumed.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public final class PeekStreamFunction implements Function {
    public final Function streamFunction;

    public PeekStreamFunction(Function function) {
        this.streamFunction = function;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Stream) this.streamFunction.apply(obj)).peek(Objects::requireNonNull);
    }
}
