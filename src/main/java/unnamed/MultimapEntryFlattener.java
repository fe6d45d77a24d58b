/*
 * Expands one multimap entry, a key mapped to a collection, into a spliterator of key-and-element
 * entries.
 */
package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class MultimapEntryFlattener implements Function {
    public static final MultimapEntryFlattener INSTANCE = new MultimapEntryFlattener();

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        // The value must be a Collection. Each element is paired with the same key, for example k
        // → [a, b] gives (k, a) and (k, b).
        return SpliteratorUtils.mapSpliterator(((Collection) entry.getValue()).spliterator(), given0 -> new ImmutableEntry<>(key, given0));
    }
}
