/*
 * Presents a NavigableMap in reverse order by answering each navigation call with its mirror on
 * backingMap(): first becomes last, floor becomes ceiling, head becomes tail and lower becomes
 * higher. Subclasses supply backingMap(), and delegate() hands the same map to ForwardingMap for
 * the members not overridden here. The comparator, entry set and key set are built lazily and
 * cached in transient fields, while values() builds a fresh view on each call.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

@GwtIncompatible
public abstract class DescendingNavigableMap<K, V> extends ForwardingMap<K, V> implements NavigableMap<K, V> {
  /**
   * Being transient, these caches start out null again after deserialization and are rebuilt on
   * first use.
   */
  public transient Comparator<? super K> reverseComparatorCache;
  public transient Set<Map.Entry<K, V>> entrySetCache;
  public transient NavigableSet<K> navigableKeySetCache;

  // The map that this view shows in reverse order.
  abstract NavigableMap<K, V> backingMap();

  @Override
  public final Map<K, V> delegate() {
    return backingMap();
  }

  @Override
  public Entry<K, V> ceilingEntry(K key) {
    // In reverse order the ceiling is the greatest backing key at or below key, so the last entry
    // of the inclusive head map is taken. With backing keys 1, 3, 5 and key 4, this gives 3.
    return backingMap().headMap(key, true).lastEntry();
  }

  @Override
  public K ceilingKey(K key) {
    return backingMap().floorKey(key);
  }

  @Override
  public Comparator<? super K> comparator() {
    Comparator<? super K> result = reverseComparatorCache;
    // A null forward comparator means natural ordering, so Ordering.natural() is reversed instead;
    // the raw cast lets it stand as Comparator<? super K>.
    if (result == null) {
      Comparator<? super K> forward = backingMap().comparator();
      if (forward == null) {
        forward = (Comparator) Ordering.natural();
      }
      result = reverseComparatorCache = Ordering.from(forward).reverse();
    }
    return result;
  }

  @Override
  public NavigableSet<K> descendingKeySet() {
    return backingMap().navigableKeySet();
  }

  @Override
  public NavigableMap<K, V> descendingMap() {
    return backingMap();
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    Set<Entry<K, V>> result = entrySetCache;
    // Built once as an IteratorMapView over this reversed view, then returned from the cache.
    return (result == null) ? entrySetCache = new IteratorMapView(this) : result;
  }

  @Override
  public Entry<K, V> firstEntry() {
    return backingMap().lastEntry();
  }

  @Override
  public K firstKey() {
    return backingMap().lastKey();
  }

  @Override
  public Entry<K, V> floorEntry(K key) {
    // The reversed floor is the smallest backing key at or above key. With backing keys 1, 3, 5
    // and key 4, this gives 5.
    return backingMap().tailMap(key, true).firstEntry();
  }

  @Override
  public K floorKey(K key) {
    return backingMap().ceilingKey(key);
  }

  @Override
  public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
    // A reversed head map up to toKey covers backing keys from toKey upward, so the backing tail
    // map is taken and flipped back to descending order.
    return backingMap().tailMap(toKey, inclusive).descendingMap();
  }

  @Override
  public SortedMap<K, V> headMap(K toKey) {
    // Keeps the SortedMap rule that headMap(toKey) excludes toKey.
    return headMap(toKey, false);
  }

  @Override
  public Entry<K, V> higherEntry(K key) {
    return backingMap().headMap(key, false).lastEntry();
  }

  @Override
  public K higherKey(K key) {
    return backingMap().lowerKey(key);
  }

  @Override
  public Set<K> keySet() {
    return navigableKeySet();
  }

  @Override
  public Entry<K, V> lastEntry() {
    return backingMap().firstEntry();
  }

  @Override
  public K lastKey() {
    return backingMap().firstKey();
  }

  @Override
  public Entry<K, V> lowerEntry(K key) {
    // Lower in reverse means later in backing order, so the first entry of the strict tail map is
    // taken. With backing keys 1, 3, 5 and key 3, this gives 5.
    return backingMap().tailMap(key, false).firstEntry();
  }

  @Override
  public K lowerKey(K key) {
    return backingMap().higherKey(key);
  }

  @Override
  public NavigableSet<K> navigableKeySet() {
    NavigableSet<K> result = navigableKeySetCache;
    // Cached after the first call, like entrySet.
    return (result == null) ? navigableKeySetCache = new NavigableMapKeySet<K, V>(this) : result;
  }

  @Override
  public Entry<K, V> pollFirstEntry() {
    // Polling removes the entry from the backing map itself.
    return backingMap().pollLastEntry();
  }

  @Override
  public Entry<K, V> pollLastEntry() {
    return backingMap().pollFirstEntry();
  }

  @Override
  public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
    // The bounds swap because fromKey is the larger key in backing order. For example, subMap(5,
    // true, 1, false) becomes backing subMap(1, false, 5, true), which is then reversed.
    return backingMap().subMap(toKey, toInclusive, fromKey, fromInclusive).descendingMap();
  }

  @Override
  public SortedMap<K, V> subMap(K fromKey, K toKey) {
    // Keeps the SortedMap rule of an inclusive start and an exclusive end.
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
    return backingMap().headMap(fromKey, inclusive).descendingMap();
  }

  @Override
  public SortedMap<K, V> tailMap(K fromKey) {
    // Keeps the SortedMap rule that tailMap(fromKey) includes fromKey.
    return tailMap(fromKey, true);
  }

  @Override
  public Collection<V> values() {
    // Not cached: each call returns a new MapValues view.
    return new MapValues<>(this);
  }

  @Override
  public String toString() {
    return standardToString();
  }
}
