/*
 * BiConsumer for collecting a stream into a CollectionMap. For each element, keyFunction picks the
 * key and the map's collection for that key is fetched. Every value from the Stream returned by
 * valueFunction is then added in encounter order.
 */
package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Stream;

public final class MultimapEntryAccumulator implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public MultimapEntryAccumulator(Function function, Function function2) {
        this.keyFunction = function;
        this.valueFunction = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Function function = this.keyFunction;
        Function function2 = this.valueFunction;
        Collection collection = ((CollectionMap) obj).get(function.apply(obj2));
        ((Stream) function2.apply(obj2)).forEachOrdered(collection::add);
    }
}
