/*
 * Iterator over map entries that yields each entry's key, reading through the iterator it wraps.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator extends TransformingIterator2 {

    public MapKeyIterator(Iterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public Object transform(Object entry) {
        return ((Map.Entry<?, ?>) entry).getKey();
    }

}
