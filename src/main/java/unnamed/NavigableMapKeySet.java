/*
 * Exposes the keys of a NavigableMap, held in ooOo0oOO, as a NavigableSet view by forwarding each
 * navigation call to that map. Lookups use the map's key methods. The poll methods remove the
 * first or last entry from the map and turn it into a key through h6.oOoo00. Range and descending
 * views come from the map's own key sets, so changes made through either side show in both.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

@GwtIncompatible
public class NavigableMapKeySet<K, V> extends d8<K, V> implements NavigableSet<K> {
   public NavigableMapKeySet(NavigableMap<K, V> map) {
      super(map);
   }

   @Override
   public Map o0o0OOOo() {
      return (NavigableMap)this.ooOo0oOO;
   }

   @Override
   public SortedMap ooOOOO0o_3() {
      return (NavigableMap)this.ooOo0oOO;
   }

   /**
    * lower, floor, ceiling and higher return null when no key qualifies, as the NavigableMap key
    * methods do.
    */
   public K lower(K key) {
      return (K)((NavigableMap)this.ooOo0oOO).lowerKey(key);
   }

   public K floor(K key) {
      return (K)((NavigableMap)this.ooOo0oOO).floorKey(key);
   }

   public K ceiling(K key) {
      return (K)((NavigableMap)this.ooOo0oOO).ceilingKey(key);
   }

   public K higher(K key) {
      return (K)((NavigableMap)this.ooOo0oOO).higherKey(key);
   }

   /**
    * Polling removes the whole entry, value included, from the backing map.
    */
   public K pollFirst() {
      return (K)h6.oOoo00(((NavigableMap)this.ooOo0oOO).pollFirstEntry());
   }

   public K pollLast() {
      return (K)h6.oOoo00(((NavigableMap)this.ooOo0oOO).pollLastEntry());
   }

   public NavigableSet<K> descendingSet() {
      return ((NavigableMap)this.ooOo0oOO).descendingKeySet();
   }

   /**
    * Walks from the highest key down by reusing the map's descending key set.
    */
   public Iterator<K> descendingIterator() {
      return this.descendingSet().iterator();
   }

   public NavigableSet<K> subSet(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
      return ((NavigableMap)this.ooOo0oOO).subMap(fromKey, fromInclusive, toKey, toInclusive).navigableKeySet();
   }

   public NavigableSet<K> headSet(K toKey, boolean inclusive) {
      return ((NavigableMap)this.ooOo0oOO).headMap(toKey, inclusive).navigableKeySet();
   }

   public NavigableSet<K> tailSet(K fromKey, boolean inclusive) {
      return ((NavigableMap)this.ooOo0oOO).tailMap(fromKey, inclusive).navigableKeySet();
   }

   /**
    * SortedSet bounds: lower included, upper excluded, so keys 1 to 5 with subSet(2, 4) give 2 and
    * 3.
    */
   public SortedSet<K> subSet(K fromKey, K toKey) {
      return this.subSet(fromKey, true, toKey, false);
   }

   /**
    * Upper bound excluded; tailSet below includes its lower bound.
    */
   public SortedSet<K> headSet(K toKey) {
      return this.headSet(toKey, false);
   }

   public SortedSet<K> tailSet(K fromKey) {
      return this.tailSet(fromKey, true);
   }
}
