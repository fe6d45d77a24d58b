/*
 * A BiConsumer used as an accumulator. The first argument is a CountingSet, and each element t is
 * added under the key from keyFunction, with the count from countFunction.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAdder implements BiConsumer {
    public final Function keyFunction;
    public final ToIntFunction countFunction;

    public MultisetAdder(Function keyFunction, ToIntFunction countFunction) {
        this.keyFunction = keyFunction;
        this.countFunction = countFunction;
    }

    @Override
    public final void accept(Object o, Object t) {
        Function keyFunction = this.keyFunction;
        ToIntFunction countFunction = this.countFunction;
        CountingSet multiset = (CountingSet) o;
        int flag = ImmutableMultiset.ooOo0oOO;
        Object key = keyFunction.apply(t);
        // A null key throws NullPointerException before anything is added to the set.
        Objects.requireNonNull(key);
        multiset.add(key, countFunction.applyAsInt(t));
    }
}
