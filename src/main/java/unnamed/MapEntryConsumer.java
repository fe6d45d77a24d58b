/*
 * Splits a Map.Entry into key and value for the wrapped BiConsumer, so a two-argument consumer can
 * visit entries one at a time.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class MapEntryConsumer implements Consumer {
    public final BiConsumer biConsumer;

    @Override
    public final void accept(Object obj) {
        this.biConsumer.accept(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
    }

    public MapEntryConsumer(BiConsumer biConsumer) {
        this.biConsumer = biConsumer;
    }
}
