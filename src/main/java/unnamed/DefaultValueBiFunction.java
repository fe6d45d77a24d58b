/*
 * Keeps a non-null value and ignores the key. For a null value it applies the function to the
 * fixed default. With default 0 and a function adding 1, null yields 1 and 5 stays 5.
 */
package unnamed;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class DefaultValueBiFunction implements BiFunction {
    public final Function function;
    public final Object defaultValue;

    public DefaultValueBiFunction(Function function, Object defaultValue) {
        this.function = function;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object apply(Object key, Object value) {
        Function function = this.function;
        Object defaultValue = this.defaultValue;
        if (value == null) {
            value = function.apply(defaultValue);
        }
        return value;
    }
}
