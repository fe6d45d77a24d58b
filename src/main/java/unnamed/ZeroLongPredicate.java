/*
 * Stateless predicate matching values equal to zero as a long; a non-Long argument throws
 * ClassCastException and null throws NullPointerException.
 */
package unnamed;

import java.util.function.Predicate;

public final class ZeroLongPredicate implements Predicate {
    public static final ZeroLongPredicate INSTANCE = new ZeroLongPredicate();

    public ZeroLongPredicate() {
    }


    @Override
    public final boolean test(Object value) {
        return ((Long) value).longValue() == 0L;
    }

}
