/*
 * LongUnaryOperator that ignores its argument and returns the value fixed at construction, so new
 * ConstantLongOperator(5).applyAsLong(9) gives 5.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class ConstantLongOperator implements LongUnaryOperator {

    public ConstantLongOperator(long value) {
        this.value = value;
    }

    public final long value;

    @Override
    public long applyAsLong(long notUsed) {
        return value;
    }
}
