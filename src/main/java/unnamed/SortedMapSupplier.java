/*
 * Supplies a new, empty, mutable TreeMap ordered by the stored comparator on every get call, so
 * each caller receives its own map.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class SortedMapSupplier implements Supplier {
    public final Comparator comparator;

    @Override
    public final Object get() {
        Comparator comparator = this.comparator;
        int size = ImmutableSortedMap.ooOo0oOO;
        return new TreeMap(comparator);
    }

    public SortedMapSupplier(Comparator comparator) {
        this.comparator = comparator;
    }

}
