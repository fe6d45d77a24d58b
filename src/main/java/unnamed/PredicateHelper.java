/*
 * Runs a test of data by delegating to the given GwtPredicate's apply method.
 */
package unnamed;

public final class PredicateHelper {

    public static boolean test(GwtPredicate predicate, Object data) {
        return predicate.apply(data);
    }
}
