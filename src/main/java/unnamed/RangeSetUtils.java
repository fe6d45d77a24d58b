/*
 * Bulk helpers that apply a single-range MutableRangeSet operation to each Range in an Iterable,
 * in iteration order.
 */
package unnamed;

import com.google.common.collect.Range;

public final class RangeSetUtils {
  
  /**
   * Returns true for an empty iterable and stops at the first range that is not enclosed.
   */
  public static boolean enclosesAll(MutableRangeSet rangeSet,
      Iterable other) {
    // The unchecked cast means a non-Range element fails with ClassCastException only when
    // iteration reaches it.
    for (Range otherRange : (Iterable<Range>) other) {
      if (!rangeSet.encloses(otherRange)) {
        return false;
      }
    }
    return true;
  }

  public static void addAll(MutableRangeSet rangeSet, Iterable other) {
    for (Range otherRange : (Iterable<Range>) other) {
      rangeSet.add(otherRange);
    }
  }

  public static void removeAll(MutableRangeSet rangeSet, Iterable other) {
    for (Range otherRange : (Iterable<Range>) other) {
      rangeSet.remove(otherRange);
    }
  }
}
