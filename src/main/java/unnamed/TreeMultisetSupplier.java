/*
 * Supplies a fresh, empty TreeMultiset on each call, ordered by the comparator given at
 * construction, so each caller gets its own independent collection.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.TreeMultiset;

import java.util.Comparator;
import java.util.function.Supplier;

public final class TreeMultisetSupplier implements Supplier {
    public final Comparator comparator;

    public TreeMultisetSupplier(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final Object get() {
        Comparator comparator = this.comparator;
        int unused = ImmutableSortedMultiset.O00O000O;
        return TreeMultiset.create(comparator);
    }
}
