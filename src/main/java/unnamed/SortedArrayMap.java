/*
 * The smallest keys, up to capacity of them, sit in an ArrayList of ArrayEntry that is searched by
 * binary search; larger keys go to a TreeMap that is created on demand. put pushes the array's
 * last entry into overflow when the array is full, and removeAt pulls the smallest overflow entry
 * back in. Together they keep every array key below every overflow key. Iteration visits the array
 * and then the overflow map, so entries come out in key order. Once immutable is true, every
 * mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map that keeps up to {@code capacity} entries in a sorted array and the rest in a sorted overflow map.
 */
public class SortedArrayMap<K extends Comparable<K>, V>
        extends AbstractMap<K, V> {

    public final int capacity;
    public List<ArrayEntry> entries;
    public volatile EntrySet entrySetView;
    public boolean immutable;
    public Map<K, V> overflow;

    public SortedArrayMap(
            int capacity,
            KeyedTypedMap typedMap
    ) {
        this.capacity = capacity;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        // A key already in the array is updated in place; a key in overflow gets an insertion
        // point at capacity and is replaced by overflow.put, which returns its old value.
        int index = binarySearch(key);
        if (index >= 0) {
            ArrayEntry entry = entries.get(index);
            ensureMutable();
            V oldValue = entry.value;
            entry.value = value;
            return oldValue;
        } else {
            ensureMutable();
            // The initial Collections.emptyList() rejects add, so the first insertion swaps in an
            // ArrayList presized to capacity.
            if (entries.isEmpty() && !(entries instanceof ArrayList)) {
                entries = new ArrayList<>(capacity);
            }
            int insIndex = -(index + 1);
            // Example with capacity 3 and array [2,5,9]: put 4 gets insIndex 1, so 9 moves to
            // overflow and the array becomes [2,4,5]; put 12 then gets insIndex 3 and goes
            // straight to overflow.
            if (insIndex >= capacity) {
                return overflowSortedMap().put(key, value);
            } else if (entries.size() == capacity) {
                // array is full: move its last entry into the overflow map
                ArrayEntry lastEntry =
                        entries.remove(capacity - 1);
                overflowSortedMap().put(lastEntry.key, lastEntry.value);
            }
            entries.add(insIndex, new ArrayEntry(key, value));
        }
        return null;
    }

    @Override
    public void clear() {
        ensureMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // Keys are compared with compareTo, so a null key throws NullPointerException whenever the
        // array holds an entry.
        K k = (K) key;
        return binarySearch(k) >= 0
                || overflow.containsKey(k);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySet();
        }
        return entrySetView;
    }

    @Override
    public V get(Object key) {
        K k = (K) key;
        int index = binarySearch(k);
        if (index >= 0) {
            return entries.get(index).value;
        }
        return overflow.get(k);
    }

    public final void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the index of the key in the array, or {@code -(insertionPoint + 1)} when absent.
     */
    public final int binarySearch(K key) {
        int lo = 0;
        int hi = entries.size() - 1;
        // The last key is checked first, so a key larger than every array key costs one
        // comparison; example: keys [2,5,9] and key 12 give -(2+2) = -4, insertion point 3.
        if (hi >= 0) {
            int cmp = key.compareTo(entries.get(hi).key);
            if (cmp > 0) {
                return -(hi + 2);
            } else if (cmp == 0) {
                return hi;
            }
        }
        while (lo <= hi) {
            int mid = (lo + hi) / 2;
            int cmp = key.compareTo(entries.get(mid).key);
            if (cmp < 0) {
                hi = mid - 1;
            } else if (cmp > 0) {
                lo = mid + 1;
            } else {
                return mid;
            }
        }
        // Example: keys [2,5,9] and key 4 narrow to lo 1, giving -2, insertion point 1.
        return -(lo + 1);
    }

    /**
     * Indexes the array part only, so i must be below arraySize(); overflow entries are reached
     * through overflowEntries().
     */
    public Map.Entry<K, V> getEntry(int i) {
        return entries.get(i);
    }

    public Iterable<Entry<K, V>> overflowEntries() {
        return overflow.isEmpty()
                ? (Iterable) EmptyIterators.EMPTY_ITERABLE
                : overflow.entrySet();
    }

    public final V removeAt(int index) {
        ensureMutable();
        V oldValue = entries.remove(index).value;
        if (!overflow.isEmpty()) {
            // refill the array with the smallest overflow entry
            Iterator<Entry<K, V>> iterator =
                    overflowSortedMap().entrySet().iterator();
            // Appending keeps the array sorted because every overflow key is larger; example:
            // removing 4 from [2,4,5] with overflow {9} leaves [2,5,9] and an empty overflow.
            entries.add(new ArrayEntry(iterator.next()));
            iterator.remove();
        }
        return oldValue;
    }

    public int arraySize() {
        return entries.size();
    }

    public final SortedMap<K, V> overflowSortedMap() {
        ensureMutable();
        // A non-empty overflow is always the TreeMap made here, so the cast holds; because of
        // ensureMutable, this throws on an immutable map even for callers that only read.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap();
        }
        return (SortedMap<K, V>) overflow;
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        int index = binarySearch((K) key);
        if (index >= 0)
            return removeAt(index);
        // A key not found in the array can only be in overflow.
        if (overflow.isEmpty())
            return null;
        return overflow.remove(key);
    }

    @Override
    public int size() {
        return entries.size() + overflow.size();
    }

    public static class EmptyIterators {
        /**
         * iterator() reads EMPTY_ITERATOR when it is called, not while EMPTY_ITERABLE is being
         * built, so declaring EMPTY_ITERATOR second is fine.
         */
        public static final Iterable EMPTY_ITERABLE =
                new Iterable() {
                    @Override
                    public Iterator iterator() {
                        return EMPTY_ITERATOR;
                    }
                };
        public static final Iterator EMPTY_ITERATOR =
                new Iterator() {
                    @Override
                    public Object next() {
                        throw new NoSuchElementException();
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public boolean hasNext() {
                        return false;
                    }
                };
    }

    public class ArrayEntry
            implements Comparable, Map.Entry<K, V> {

        public final K key;
        public V value;

        public ArrayEntry(Map.Entry<K, V> entry) {
            this(entry.getKey(), entry.getValue());
        }

        public ArrayEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int compareTo(Object object) {
            ArrayEntry entry = (ArrayEntry) object;
            return key.compareTo(entry.key);
        }

        /**
         * equals and hashCode follow the Map.Entry contract, comparing key and value with equals
         * and combining their hashes by XOR, so these entries match entries of other maps.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Map.Entry)) {
                return false;
            } else {
                Map.Entry entry = (Map.Entry) o;
                return ((key == null) ? (entry.getKey() == null) : key.equals(entry.getKey()))
                        && ((value == null) ? (entry.getValue() == null) : value.equals(entry.getValue()));
            }
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return ((key == null) ? 0 : key.hashCode())
                    ^ ((value == null) ? 0 : value.hashCode());
        }

        @Override
        public V setValue(V newValue) {
            // On an immutable map, writing through an entry is blocked, just like the map's own
            // mutators.
            ensureMutable();
            V oldValue = value;
            value = newValue;
            return oldValue;
        }

        @Override
        public String toString() {
            String k = String.valueOf(key);
            String v = String.valueOf(value);

            StringBuilder sb =
                    new StringBuilder(k.length() + 1 + v.length());
            return AdLogFormatter.buildString(sb, k, "=", v);
        }
    }

    public class EntrySet
            extends AbstractSet<Entry<K, V>> {

        @Override
        public boolean add(Entry<K, V> object) {
            Map.Entry entry = (Map.Entry) object;
            if (!contains(entry)) {
                put((K) entry.getKey(), (V) entry.getValue());
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            SortedArrayMap.this.clear();
        }

        @Override
        public boolean contains(Object object) {
            Map.Entry entry = (Map.Entry) object;
            // Matches when the key's current value equals the entry's value; == is checked first,
            // so two null values count as equal.
            V value = get(entry.getKey());
            Object entryValue = entry.getValue();
            return (value == entryValue)
                    || (value != null && value.equals(entryValue));
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        public boolean remove(Object object) {
            Map.Entry<K, V> entry = (Map.Entry<K, V>) object;
            if (contains(entry)) {
                SortedArrayMap.this.remove(entry.getKey());
                return true;
            }
            return false;
        }

        @Override
        public int size() {
            return SortedArrayMap.this.size();
        }
    }

    public class EntryIterator
            implements Iterator<Map.Entry<K, V>> {

        public boolean canRemove;
        public Iterator<Map.Entry<K, V>> overflowIterator;
        /**
         * Index of the last array entry returned; once it reaches entries.size(), next() switches
         * to the overflow iterator, which is created lazily.
         */
        public int position = -1;

        @Override
        public boolean hasNext() {
            return position + 1 < entries.size()
                    || getOverflowIterator().hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            canRemove = true;
            return ++position < entries.size()
                    ? entries.get(position)
                    : getOverflowIterator().next();
        }

        public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = overflow.entrySet().iterator();
            }
            return overflowIterator;
        }

        @Override
        public void remove() {
            // Each next() allows one remove(); a second remove, or a remove before any next(),
            // throws.
            if (!canRemove) {
                throw new IllegalStateException(
                        "remove() was called before next()");
            }
            canRemove = false;
            ensureMutable();

            // position-- keeps the cursor on the slot that now holds the following entry; example:
            // array [2,4,5] with overflow {9}, removing 4 gives [2,5,9], and the next call returns
            // 5.
            if (position < entries.size()) {
                removeAt(position--);
            } else {
                getOverflowIterator().remove();
            }
        }
    }
}
