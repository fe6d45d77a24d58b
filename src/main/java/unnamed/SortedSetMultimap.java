/*
 * Multimap whose values for each key form a SortedSet ordered by valueComparator(). get, removeAll
 * and replaceValues narrow their return types to match.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;
import java.util.SortedSet;

@GwtCompatible
public interface SortedSetMultimap<K, V> extends BaseMultimap<K, V> {
    @CanIgnoreReturnValue
    SortedSet<V> removeAll(Object object);

    @CanIgnoreReturnValue
    SortedSet<V> replaceValues(K k, Iterable<? extends V> iterable);

    Comparator<? super V> valueComparator();

    SortedSet<V> get(K k);
}
