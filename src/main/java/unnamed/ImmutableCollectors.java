/*
 * Holds three reusable Collectors that gather stream elements into Guava immutable collections: a
 * list, a set and a range set. Each creates a fresh builder per container, adds elements to it,
 * merges two partial builders when a parallel stream joins results, and calls build at the end.
 * None declares characteristics, so streams treat them as ordered, not concurrent, and always run
 * the finisher.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.stream.Collector;

@GwtCompatible
public final class ImmutableCollectors {

  /**
   * Elements keep stream encounter order; partial builders are joined by the ImmutableListMerger
   * helper.
   */
  public static final Collector<Object, ?, ImmutableList<Object>> LIST_COLLECTOR =
      Collector.of(
          ImmutableList::builder,
          ImmutableList.Builder::add,
          ImmutableListMerger.INSTANCE,
          ImmutableList.Builder::build,
          new Collector.Characteristics[0]);

  /**
   * combine appends the second builder's elements to the first, and the built set drops
   * duplicates, so repeated elements appear once.
   */
  public static final Collector<Object, ?, ImmutableSet<Object>> SET_COLLECTOR =
      Collector.of(
          ImmutableSet::builder,
          ImmutableSet.Builder::add,
          ImmutableSet.Builder::combine,
          ImmutableSet.Builder::build,
          new Collector.Characteristics[0]);

  /**
   * Accumulating and merging go through the two singleton helpers RangeSetAddAdapter and
   * MergeRangeSetFunction.
   */
  @GwtIncompatible
  public static final Collector<Range<Comparable>, ?, ImmutableRangeSet<Comparable>> RANGE_SET_COLLECTOR =
      Collector.of(
          ImmutableRangeSet::builder,
          RangeSetAddAdapter.INSTANCE,
          MergeRangeSetFunction.INSTANCE,
          ImmutableRangeSet.Builder::build,
          new Collector.Characteristics[0]);
}
