/*
 * BiFunction that ignores its first argument. It returns the stored default for a null second
 * argument, and otherwise applies the wrapped function to that argument and the default.
 */
package unnamed;

import java.util.function.BiFunction;

public final class DefaultValueCombiner implements BiFunction {
    public final Object defaultValue;

    public final BiFunction function;

    public DefaultValueCombiner(Object defaultValue, BiFunction function) {
        this.defaultValue = defaultValue;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object defaultBaseContext, Object object) {
        Object key = this.defaultValue;
        // The argument order is swapped: the value goes first and the default second. Example:
        // with (a, b) -> a + b and default 1, input 2 gives 3, and null gives 1.
        return object != null ? function.apply(object, key) : key;
    }
}
