/*
 * Lets an ObjIntConsumer receive (element, Count) pairs by unwrapping each Count to its int.
 */
package unnamed;

import com.google.common.collect.Count;

import java.util.function.BiConsumer;
import java.util.function.ObjIntConsumer;

public final class CountConsumer implements BiConsumer {
    public final ObjIntConsumer consumer;

    public CountConsumer(ObjIntConsumer objIntConsumer) {
        this.consumer = objIntConsumer;
    }

    @Override
    public final void accept(Object element, Object count) {
        // A second argument that is not a Count throws ClassCastException here.
        this.consumer.accept(element, ((Count) count).get());
    }
}
