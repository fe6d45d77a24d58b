/*
 * Single-method task whose call returns a yb of V or throws any exception.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@FunctionalInterface
@Beta
@GwtCompatible
public interface FutureCallable<V> {
    yb<V> call() throws Exception;
}
