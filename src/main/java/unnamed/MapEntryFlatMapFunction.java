/*
 * Stateless singleton that maps a row entry whose value is a map to a spliterator over that row's
 * entries, each converted by a CellEntryMapper bound to the row entry.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class MapEntryFlatMapFunction implements Function {
  public static final MapEntryFlatMapFunction INSTANCE = new MapEntryFlatMapFunction();

  @Override
  public final Object apply(Object input) {
    Map.Entry rowEntry = (Map.Entry) input;
    Map row = (Map) rowEntry.getValue();
    return SpliteratorUtils.map(row.entrySet().spliterator(), new CellEntryMapper(rowEntry));
  }
}
