/*
 * Entry-set view of a descending map whose iterator walks the underlying forward map's entries in
 * descending order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class IteratorMapView extends AbstractEntrySet {
    public final DescendingNavigableMap descendingMap;

    public IteratorMapView(DescendingNavigableMap map) {
        this.descendingMap = map;
    }

    @Override
    public Map backingMap() {
        return this.descendingMap;
    }

    @Override
    public Iterator iterator() {
        // The cast requires a DescendingMapImpl; any other DescendingNavigableMap throws
        // ClassCastException here.
        return ((NavigableMapBase.DescendingMapImpl) this.descendingMap).forwardMap.descendingEntryIterator();
    }
}
