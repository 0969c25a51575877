/*
 * Integer helpers: clamp pins a value into an inclusive range, and toIntSaturated narrows a long
 * to int by capping at the int limits rather than wrapping.
 */
package app.util3;

import com.google.common.base.Preconditions;

public final class MathUtil extends UtilBase{

    public static int clamp(int value, int min, int max) {
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        // clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return Math.min(Math.max(value, min), max);
    }
    public static int toIntSaturated(long value) {
        // 3000000000L would cast to -1294967296 but returns 2147483647 here.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
