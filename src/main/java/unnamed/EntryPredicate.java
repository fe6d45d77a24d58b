/*
 * Adapts a one-argument predicate over map entries into a BiPredicate over a key and a value.
 */
package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class EntryPredicate implements BiPredicate {
    public final Predicate predicate;

    public EntryPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        // The key and value are wrapped in an ImmutableEntry so the entry predicate can test them.
        return predicate.test(new ImmutableEntry(obj, obj2));
    }
}
