/*
 * BiConsumer for key/value traversal that passes each key, together with the value produced by the
 * map view's transformer from that key and value, on to the wrapped action.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class MapEntryBiConsumer implements BiConsumer {
    public final MapView2 map;
    public final BiConsumer action;

    public MapEntryBiConsumer(MapView2 mapView2, BiConsumer biConsumer) {
        this.map = mapView2;
        this.action = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.action.accept(obj, this.map.transformer.apply(obj, obj2));
    }
}
