/*
 * Checks SignedNumberWriter's bytes by printing its buffer up to position as hex. Each test starts
 * from an empty or tiny buffer, so the writes also exercise growth.
 */
package cyrovex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignedNumberWriterTest {
    private final SignedNumberWriter w = new SignedNumberWriter();

    /**
     * %02x prints a negative byte as its low two hex digits, e.g. -1 as "ff", so each byte is
     * always two characters.
     */
    private String hex() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < w.position; i++) {
            sb.append(String.format("%02x", w.buffer[i]));
        }
        return sb.toString();
    }

    @Test
    public void signedNumbersKeepTheirOrder() {
        // An empty buffer forces the first write to grow it.
        w.buffer = new byte[0];
        for (long v : new long[]{-100, -64, -1, 0, 63, 100}) {
            w.writeSignedLong(v);
        }
        // The six values go in ascending order; the expected string is their encodings back to
        // back.
        assertEquals("3f9c407f80bfc064", hex());
    }

    @Test
    public void longNumbersGetSignFillBytes() {
        w.buffer = new byte[4];
        w.writeSignedLong(Long.MAX_VALUE);
        w.writeSignedLong(Long.MIN_VALUE);
        w.writeSignedLong(1L << 55);
        w.writeSignedLong(-(1L << 55) - 1);
        assertEquals("ffc07f" + "ff".repeat(7) + "003f80" + "00".repeat(7)
                + "ff8080" + "00".repeat(6) + "007f7f" + "ff".repeat(6), hex());
    }

    @Test
    public void escapedAndInvertedBytes() {
        w.buffer = new byte[1];
        for (byte b : new byte[]{0, (byte) 0xFF, 0x41}) {
            w.writeEscaped(b);
            w.writeInvertedEscaped(b);
        }
        assertEquals("00ffff00" + "ff0000ff" + "41be", hex());
    }

    @Test
    public void bufferGrowsToDoubleOrTheNeed() {
        // Capacity 4 with 3 bytes used: a need of 1 fits (3 + 1 = 4) and nothing changes.
        w.buffer = new byte[]{1, 2, 3, 0};
        w.position = 3;
        w.ensureCapacity(1);
        assertEquals(4, w.buffer.length);
        // A need of 2 makes 5 > 4, so the buffer grows to the larger of double (8) and the need
        // (5): 8.
        w.ensureCapacity(2);
        assertEquals(8, w.buffer.length);
        // A need of 20 makes 23; double (16) is too small, so the length becomes exactly 23.
        w.ensureCapacity(20);
        assertEquals(23, w.buffer.length);
        // The first three bytes survive both grows.
        assertEquals("010203", hex());
    }
}
