/*
 * Stores a MultimapBuilder.o0O0Oo0 key strategy and an expected values-per-key count for a
 * MultimapBuilder.o0O0o0oO subclass; it adds no building logic of its own.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

public class KeyedMultimapBuilder extends MultimapBuilder.o0O0o0oO {
    public final MultimapBuilder.o0O0Oo0 keyStrategy;
    public final int expectedValuesPerKey;

    public KeyedMultimapBuilder(MultimapBuilder.o0O0Oo0 keyStrategy, int expectedValuesPerKey) {
        this.keyStrategy = keyStrategy;
        this.expectedValuesPerKey = expectedValuesPerKey;
    }
}
