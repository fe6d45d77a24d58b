/*
 * Tests whether a double holds an exact whole number by checking that its significand has no set
 * bits below the binary point.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;

/**
 * 双精度数值工具类
 */
@GwtCompatible(emulated = true)
public final class DoubleUtils {

    public static final int ZERO;


    @GwtIncompatible
    public static boolean isMathematicalInteger(double x) {
        boolean result;
        integerCheck:
        {
            result = Checks.isFinite(x);
            if (result) {
                // Without this, 0.0 would reach the bit test with significand 0, count 64 trailing
                // zeros and be reported as not an integer.
                if (x == (double) DoubleUtils.ZERO) {
                    result = true;
                    return result;
                }

                Checks.checkArgument(Checks.isFinite(x), "not a normal value");
                int exponent = Math.getExponent(x);
                long bits = Double.doubleToRawLongBits(x);
                // Keeps the 52 stored fraction bits. Normal values then get the implicit leading 1
                // (bit 52), while subnormals (exponent -1023) are shifted left by one instead.
                bits &= 4503599627370495L;
                long significand = (exponent == -1023 ? bits << 1 : bits | 4503599627370496L);
                // 52 为 double 尾数的位数
                int powTwoFactor = 52 - Long.numberOfTrailingZeros(significand);
                // The count of fraction bits in use must not exceed the exponent. 6.0 has exponent
                // 2 and one used bit (1 <= 2, integer), while 2.5 has exponent 1 and two used bits
                // (2 > 1, not an integer).
                if (powTwoFactor <= Math.getExponent(x)) {
                    break integerCheck;
                }
            }

            result = false;
            return result;
        }
        result = true;
        return result;
    }

    static {
        ZERO = 0;
        Math.log(2.0D);
    }
}
