/*
 * Applies the wrapped function and returns its result, but throws a NullPointerException with no
 * message in place of returning null.
 */
package unnamed;

import java.util.function.Function;

public final class NonNullFunction implements Function {
    public final Function function;

    public NonNullFunction(Function function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        Object result = function.apply(input);
        if (result != null) {
            return result;
        }
        throw new NullPointerException();
    }
}
