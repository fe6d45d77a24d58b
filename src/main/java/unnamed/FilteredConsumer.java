/*
 * Consumer that passes a value to the wrapped consumer only when the predicate accepts it;
 * rejected values are silently dropped.
 */
package unnamed;

import java.util.function.Consumer;

public final class FilteredConsumer implements Consumer {
    public final GwtPredicate predicate;
    public final Consumer consumer;

    @Override
    public final void accept(Object obj) {
        GwtPredicate gwtPredicate = this.predicate;
        Consumer consumer2 = this.consumer;
        // The predicate runs for every value, and any exception it throws reaches the caller.
        if (gwtPredicate.test(obj)) {
            consumer2.accept(obj);
        }
    }

    public FilteredConsumer(GwtPredicate gwtPredicate, Consumer consumer2) {
        this.predicate = gwtPredicate;
        this.consumer = consumer2;
    }
}
