/*
 * Entry-set view for a reversed multiset that gets its entries from the outer multiset: it
 * iterates with the descending entry iterator and reports the outer entry set's size.
 */
package unnamed;

import java.util.Iterator;

public class DescendingEntrySet extends MultisetEntrySet {
    public final ReverseMultiset map;

    public DescendingEntrySet(ReverseMultiset map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // The cast only works when map is a ReverseMultisetImpl.
        return ((ReverseMultisetImpl) map).outer.descendingEntryIterator();
    }

    @Override
    public MultisetBuilder backingMultiset() {
        return map;
    }

    @Override
    public int size() {
        return ((ReverseMultisetImpl) map).outer.entrySet().size();
    }
}
