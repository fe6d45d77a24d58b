/*
 * Function that wraps each Map.Entry in a TransformedEntry tied to the owning BiConverter.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * 转换对象实体
 */
public final class EntryWrapperFunction implements ConvertFunction {
    public final BiConverter owner;

    @Override
    public Object apply(Object input) {
        Map.Entry it = (Map.Entry) input;
        BiConverter converter = this.owner;
        // A null owner or a null input entry throws NullPointerException before any wrapper is
        // built.
        Objects.requireNonNull(converter);
        Objects.requireNonNull(it);
        return new TransformedEntry(it, converter);
    }

    public EntryWrapperFunction(BiConverter owner) {
        this.owner = owner;
    }
}
