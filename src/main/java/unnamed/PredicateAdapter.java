package unnamed;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Adapts a {@link Predicate} to a {@link BiPredicate} that tests only the second argument.
 */
public final class PredicateAdapter implements BiPredicate {
    public final Predicate predicate;

    public PredicateAdapter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object o, Object o1) {
        return predicate.test(o1);
    }

}
