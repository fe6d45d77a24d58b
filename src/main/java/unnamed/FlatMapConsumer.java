/*
 * Maps an element to a spliterator and pushes every remaining element of it to the downstream
 * action, the per-element step of a flatMap-style traversal.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public final class FlatMapConsumer implements Consumer {
    public final Function spliteratorFunction;
    public final Consumer action;

    public FlatMapConsumer(Function function, Consumer consumer) {
        this.spliteratorFunction = function;
        this.action = consumer;
    }

    @Override
    public final void accept(Object obj) {
        ((Spliterator) this.spliteratorFunction.apply(obj)).forEachRemaining(this.action);
    }
}
