/*
 * Creates one shared no-op GwtIncompatibleMarker in a static initializer; the Logger call only
 * fetches a logger for this class and discards it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.logging.Logger;

@GwtCompatible(emulated = true)
public final class NoopHolder {
  public static final GwtIncompatibleMarker EMPTY;

  static {
    Logger.getLogger(NoopHolder.class.getName());
    EMPTY = new NoopImpl();
  }

  public static final class NoopImpl implements GwtIncompatibleMarker {}
}
