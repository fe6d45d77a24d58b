/*
 * Wraps a BiFunction and returns null without calling it when the second argument is null; a null
 * first argument still reaches the wrapped function.
 */
package unnamed;

import java.util.function.BiFunction;

public final class NullSafeBiFunction implements BiFunction {
    public final BiFunction function;

    public NullSafeBiFunction(BiFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        return object2 == null ? null : this.function.apply(object, object2);
    }
}
