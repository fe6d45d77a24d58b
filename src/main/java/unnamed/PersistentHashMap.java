/*
 * An immutable hash map whose buckets are persistent lists of entries, stored in an int-keyed tree
 * by key hash code. put returns a new map that shares untouched structure, with its size adjusted
 * by the change in the one bucket it rewrote.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.reflect.jvm.internal.pcollections.MapEntry;

import org.jetbrains.annotations.NotNull;

public final class PersistentHashMap<K, V> {

    public static final PersistentHashMap<Object, Object> EMPTY = new PersistentHashMap<>((ValueHolder2) ValueHolder2.EMPTY, 0);

    public final ValueHolder2<PersistentList<MapEntry<K, V>>> root;
    public final int size;

    public PersistentHashMap(ValueHolder2<PersistentList<MapEntry<K, V>>> root, int size) {
        this.root = root;
        this.size = size;
    }

    @NotNull
    public PersistentHashMap<K, V> put(K key, V value) {
        int hashCode = key.hashCode();
        PersistentList head = root.tree.get(hashCode);
        // An absent bucket is treated as an empty list, so the scan and the prepend below work the
        // same way.
        if (head == null) head = PersistentList.EMPTY;
        int oldSize = head.size;
        PersistentList node = head;
        int removeIndex = -1;
        // Keys are compared with equals, so distinct keys whose hash codes collide coexist in one
        // bucket.
        for (int i = 0; node != null && node.size > 0; i++, node = node.rest) {
            if (((MapEntry) node.first).key.equals(key)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex != -1) {
            if (removeIndex < 0 || removeIndex > head.size) {
                throw new IndexOutOfBoundsException();
            }
            Object removeNodeElement;
            try {
                removeNodeElement = head.nodeAt(removeIndex).first;
            } catch (NoSuchElementException e) {
                throw new IndexOutOfBoundsException(StringConcat.concat("Index: ", removeIndex));
            }
            head = head.remove2(removeNodeElement);
        }
        MapEntry<K, V> insNode = new MapEntry<>(key, value);
        Objects.requireNonNull(head);
        PersistentList newHead = new PersistentList<>(insNode, head);
        IntKeyTree newTree = root.tree.put(key.hashCode(), newHead);
        // Size example: a bucket of 2 that holds the key drops to 1 and grows back to 2, so size
        // is unchanged; without the key the bucket grows to 3 and size rises by one.
        return new PersistentHashMap<>(newTree != root.tree ? new ValueHolder2<>(newTree) : root, size - oldSize + newHead.size);
    }
}
