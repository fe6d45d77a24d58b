/*
 * BiConsumer that adds one entry to an ImmutableRangeMap.Builder. The first argument is the
 * builder, and the second is an input item from which keyFunction derives the Range and
 * valueFunction derives the value. Guava's builder rejects an empty range.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RangeMapPutConsumer implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((ImmutableRangeMap.Builder) obj).put((Range) this.keyFunction.apply(obj2), this.valueFunction.apply(obj2));
    }

    public RangeMapPutConsumer(Function function, Function function2) {
        this.keyFunction = function;
        this.valueFunction = function2;
    }
}
