/*
 * Turns a two-argument long operation into a one-argument one by fixing its second operand. For
 * example, with subtraction and operand 5, applying it to 12 gives 7.
 */
package unnamed;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class BoundLongOperator implements LongUnaryOperator {
    public final LongBinaryOperator operator;
    public final long operand;

    @Override
    public final long applyAsLong(long value) {
        return this.operator.applyAsLong(value, this.operand);
    }

    public BoundLongOperator(LongBinaryOperator operator, long operand) {
        this.operator = operator;
        this.operand = operand;
    }
}
