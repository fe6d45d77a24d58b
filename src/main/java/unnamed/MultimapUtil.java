/*
 * Calls the action with the key and value of each entry that the map's entries() yields. A null
 * action fails before any entry is visited.
 */
package unnamed;

import java.util.Objects;
import java.util.function.BiConsumer;

public final class MultimapUtil {
    public static <K, V> void forEachEntry(
            MultiEntryMap<K, V> multimap, BiConsumer<? super K, ? super V> action) {
        Objects.requireNonNull(action);
        multimap.entries().forEach(entry -> action.accept(entry.getKey(), entry.getValue()));
    }
}
