/*
 * A Function whose apply result callers may ignore without a warning from Error Prone checks.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Function;

@FunctionalInterface
@GwtCompatible
public interface ConvertFunction<F, T>
        extends Function<F, T> {
    @Override
    @CanIgnoreReturnValue
    T apply(F from);

    @Override
    boolean equals(Object obj);
}
