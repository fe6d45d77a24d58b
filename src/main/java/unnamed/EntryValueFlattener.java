/*
 * Flattens a map entry whose value is a collection: it maps the collection's spliterator so that
 * each element becomes an ImmutableEntry paired with the original key. The input must be a
 * Map.Entry with a Collection value, or the casts throw.
 */
package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class EntryValueFlattener implements Function{
    public static final EntryValueFlattener instance = new EntryValueFlattener();

    @Override
    public final Object apply(Object object) {
        Map.Entry entry = (Map.Entry)object;
        Object key = entry.getKey();
        return CollectUtils.mapSpliterator(((Collection)entry.getValue()).spliterator(), value -> new ImmutableEntry<>(key, value));
     }
}
