package cyrovex;

import java.math.RoundingMode;

/** Implementation of integer division with rounding. */
public final class IntDivision {
    /**
     * Divide two integers, rounding the quotient away from zero.
     *
     * @param dividend the numerator.
     * @param divisor the denominator, which must not be 0.
     * @return the quotient.
     */
    public static int divideRounded(int dividend, int divisor) {
        // The mode is fixed to UP, so only the UP case ever runs and the quotient is always
        // rounded away from zero, as documented.
        var mode = RoundingMode.UP;

        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = dividend / divisor;
        // Java division truncates toward zero, so rem takes the dividend's sign. For 7 / 2, div is
        // 3 and rem is 1; for -7 / 2, div is -3 and rem is -1.
        int rem = dividend - divisor * div;

        if (rem == 0) {
            return div;
        }

        /*
         * 1 when dividend and divisor have the same sign, -1 when they
         * have opposing signs.
         */
        int signum = 1 | ((dividend ^ divisor) >> (Integer.SIZE - 1));
        // Arrow cases do not fall through. A case that ends without returning goes on to the step
        // away from zero below.
        switch (mode) {
            case UNNECESSARY -> {
                return div;
            }
            case DOWN -> {
                return div;
            }
            case UP -> {
            }
            case CEILING -> {
                if (signum <= 0) {
                    return div;
                }
            }
            case FLOOR -> {
                if (signum >= 0) {
                    return div;
                }
            }
            case HALF_EVEN, HALF_DOWN, HALF_UP -> {
                int absRem = Math.abs(rem);
                int cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem);
                if (cmpRemToHalfDivisor == 0) { // exactly half
                    return div;
                }
                if (cmpRemToHalfDivisor <= 0) { // closer to the lower value
                    return div;
                }
            }
            default -> throw new AssertionError();
        }
        // One step away from zero: 7 / 2 gives 4, and -7 / 2 gives -4.
        return div + signum;
    }
}
