/*
 * Wrapper around a PersistentSortedMap; EMPTY is a shared instance built on the map's EMPTY
 * constant.
 */
package unnamed;

public final class ValueHolder2<V> {
    public final PersistentSortedMap<V> supplier;
    public static final ValueHolder2<Object> EMPTY = new ValueHolder2<>(PersistentSortedMap.EMPTY);

    public ValueHolder2(PersistentSortedMap<V> supplier) {
        this.supplier = supplier;
    }
}
