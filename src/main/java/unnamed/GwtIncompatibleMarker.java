/*
 * Empty marker interface carrying Guava's GwtIncompatible annotation.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface GwtIncompatibleMarker {}
