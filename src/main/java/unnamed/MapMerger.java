/*
 * Merges two MultiValueMaps by calling putAll on the first with the second, returning the modified
 * first map rather than a new one.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class MapMerger implements BinaryOperator {
    public static final MapMerger instance = new MapMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        MultiValueMap merged = (MultiValueMap) obj;
        merged.putAll((MultiValueMap) obj2);
        return merged;
    }
}
