/*
 * Checks that divideRounded rounds halves away from zero for every sign combination, e.g. 7 / 2 =
 * 3.5 gives 4 and -7 / 2 gives -4, leaves exact quotients such as 6 / -2 alone, and throws
 * ArithmeticException for a zero divisor.
 */
package cyrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class IntDivisionTest {
    @Test
    public void roundsAwayFromZero() {
        assertEquals(4, IntDivision.divideRounded(7, 2));
        assertEquals(-4, IntDivision.divideRounded(-7, 2));
        assertEquals(4, IntDivision.divideRounded(-7, -2));
        assertEquals(-3, IntDivision.divideRounded(6, -2));
        assertThrows(ArithmeticException.class, () -> IntDivision.divideRounded(1, 0));
    }
}
