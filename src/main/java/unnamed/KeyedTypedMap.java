/*
 * SortedArrayMap from TypedKeys.Key to Object, created with a given capacity.
 */
package unnamed;

public final class KeyedTypedMap extends SortedArrayMap<TypedKeys.Key, Object> {
    public KeyedTypedMap(int capacity) {
        super(capacity, null);
    }
}
