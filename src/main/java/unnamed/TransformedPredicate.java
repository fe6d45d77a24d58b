/*
 * A predicate that tests an input after converting it with the function of a Guava transforming
 * list, so a condition on transformed elements can be checked against the original inputs.
 */
package unnamed;

import com.google.common.collect.Lists$TransformingRandomAccessList;

import java.util.function.Predicate;

public final class TransformedPredicate implements Predicate {
    public final Lists$TransformingRandomAccessList transformed;
    public final Predicate predicate;

    public TransformedPredicate(Lists$TransformingRandomAccessList transformed, Predicate predicate) {
        this.transformed = transformed;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object input) {
        Lists$TransformingRandomAccessList list = this.transformed;
        return predicate.test(list.function.apply(input));
    }
}
