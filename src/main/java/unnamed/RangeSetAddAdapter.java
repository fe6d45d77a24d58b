/*
 * Stateless BiConsumer singleton that appends a range to an ImmutableRangeSet.Builder's ranges
 * list.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

/** Adds a non-empty range to a range set builder. */
public final class RangeSetAddAdapter implements BiConsumer {
  public static final RangeSetAddAdapter INSTANCE = new RangeSetAddAdapter();

  @Override
  public final void accept(Object param0, Object param1) {
    ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) param0;
    Range range = (Range) param1;
    // Empty ranges are rejected by this check, whose message names the range, before anything is
    // added.
    ArgumentChecks.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range);
    builder.ranges.add(range);
  }
}
