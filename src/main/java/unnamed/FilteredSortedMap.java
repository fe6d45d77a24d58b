/*
 * Turns a sorted map into a sorted map of converted values, using the base view's delegate and
 * converter fields. Keys and their order pass straight through, because only values are converted.
 * Every range view wraps the delegate's own range view with the same converter, so it stays backed
 * by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;

public class FilteredSortedMap<K, V1, V2> extends MapView2<K, V1, V2> implements SortedMap<K, V2> {

    public FilteredSortedMap(SortedMap<K, V1> delegate, BiConverter<? super K, ? super V1, V2> mapper) {
        super(delegate, mapper);
    }

    @Override
    public Comparator<? super K> comparator() {
        // The cast holds because the constructor only accepts a SortedMap as the delegate.
        return ((SortedMap<K, V1>) delegate).comparator();
    }

    @Override
    public K firstKey() {
        return ((SortedMap<K, V1>) delegate).firstKey();
    }

    @Override
    public SortedMap<K, V2> headMap(K toKey) {
        return new FilteredSortedMap<K, V1, V2>(((SortedMap<K, V1>) delegate).headMap(toKey), converter);
    }

    @Override
    public K lastKey() {
        return ((SortedMap<K, V1>) delegate).lastKey();
    }

    @Override
    public SortedMap<K, V2> subMap(K fromKey, K toKey) {
        return new FilteredSortedMap<K, V1, V2>(((SortedMap<K, V1>) delegate).subMap(fromKey, toKey), converter);
    }

    @Override
    public SortedMap<K, V2> tailMap(K fromKey) {
        return new FilteredSortedMap<K, V1, V2>(((SortedMap<K, V1>) delegate).tailMap(fromKey), converter);
    }
}
