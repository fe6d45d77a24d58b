package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Range;

import java.util.Map;

/**
 * A view of a range map exposed through {@link #asMapOfRanges()}.
 */
@Beta
@GwtIncompatible
public interface RangeMapView<K extends Comparable, V> {
  Map<Range<K>, V> asMapOfRanges();
}
