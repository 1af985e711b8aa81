/*
 * Appends bytes to a growable buffer at position: escaped bytes, bit-inverted bytes, and signed
 * longs in a length-tagged form of one to ten bytes. Every write first calls ensureCapacity, which
 * grows buffer, and then moves position past what it wrote. buffer must be assigned before the
 * first write.
 */
package cyrovex;

import java.util.Arrays;

/** Writes signed numbers and escaped bytes into a growable buffer. */
public final class SignedNumberWriter {
    /**
     * Indexed by encoded length; writeSignedLong XORs the row for its length into the first two
     * output bytes.
     */
    public static final byte[][] ENCODING_TABLE = new byte[][]{
            new byte[]{(byte) 0x00, (byte) 0x00},
            new byte[]{(byte) 0x80, (byte) 0x00},
            new byte[]{(byte) 0xC0, (byte) 0x00},
            new byte[]{(byte) 0xE0, (byte) 0x00},
            new byte[]{(byte) 0xF0, (byte) 0x00},
            new byte[]{(byte) 0xF8, (byte) 0x00},
            new byte[]{(byte) 0xFC, (byte) 0x00},
            new byte[]{(byte) 0xFE, (byte) 0x00},
            new byte[]{(byte) 0xFF, (byte) 0x00},
            new byte[]{(byte) 0xFF, (byte) 0x80},
            new byte[]{(byte) 0xFF, (byte) 0xC0},
    };

    public byte[] buffer;
    public int position;

    /**
     * capacity counts the bytes needed beyond position, and the array at least doubles when it
     * grows; for example, length 8 needing 20 grows to 20, and length 8 needing 10 grows to 16.
     */
    public final void ensureCapacity(int capacity) {
        int necessaryCapacity = position + capacity;
        byte[] buf = buffer;
        if (necessaryCapacity <= buf.length) {
            return;
        }
        int newCapacity = buf.length * 2;
        if (newCapacity < necessaryCapacity) {
            newCapacity = necessaryCapacity;
        }
        buffer = Arrays.copyOf(buf, newCapacity);
    }

    /** Writes a byte to the buffer; if it's 0 or 0xFF, always encode it as a 2-byte amount. */
    public final void writeEscaped(byte b) {
        if (b == 0) {
            writeRawByte((byte) 0);
            writeRawByte((byte) 0xFF);
        } else if (b == (byte) 0xFF) {
            writeRawByte((byte) 0xFF);
            writeRawByte((byte) 0);
        } else {
            writeRawByte(b);
        }
    }

    /** Writes a byte, ~b; if it's 0 or 0xFF, always encode it as a 2-byte amount. */
    public final void writeInvertedEscaped(byte b) {
        // The comparison uses b before inversion, so 0 is written as 0xFF then 0x00, and 0xFF as
        // 0x00 then 0xFF.
        if (b == 0) {
            writeInvertedByte((byte) 0);
            writeInvertedByte((byte) 0xFF);
        } else if (b == (byte) 0xFF) {
            writeInvertedByte((byte) 0xFF);
            writeInvertedByte((byte) 0);
        } else {
            writeInvertedByte(b);
        }
    }

    public final void writeRawByte(byte b) {
        ensureCapacity(1);
        buffer[position++] = b;
    }

    public final void writeInvertedByte(byte b) {
        ensureCapacity(1);
        buffer[position++] = (byte) ~b;
    }

    public final void writeSignedLong(long value) {
        // Values in [-64, 64) fit in a single byte.
        if ((value < 0 ? ~value : value) < 64) {
            ensureCapacity(1);
            buffer[position++] = (byte) ((value ^ ENCODING_TABLE[1][0]) & 0xFF);
            return;
        }
        // Length is the count of significant bits plus a sign bit, divided by 7 and rounded up;
        // 100 has 57 leading zeros, so (65 - 57) / 7 rounds up to 2, and Long.MIN_VALUE gives 64 /
        // 7, which rounds up to 10.
        var lengthMeasured =
                IntDivision.divideRounded(65 - Long.numberOfLeadingZeros(value < 0 ? ~value : value), 7);
        int length = lengthMeasured;

        ensureCapacity(length);

        if (length < 2) {
            throw new AssertionError(String.format("Invalid length (%d) returned by signedNumLength", length));
        }

        int extraBytes;
        int extraBytesVal = value < 0 ? -1 : 0;
        int extraBytesCount = 0;

        int dataStart = position;
        // Lengths 10 and 9 exceed the 8 bytes of a long, so the leading 2 or 1 bytes are sign fill
        // (0xFF for negative values, 0x00 otherwise), and the data starts after them.
        if (length == 10) {
            extraBytesCount += 2;

            extraBytes = position;
            buffer[extraBytes] = (byte) extraBytesVal;
            buffer[extraBytes + 1] = (byte) extraBytesVal;
            dataStart += extraBytesCount;
        } else if (length == 9) {
            extraBytesCount += 1;

            extraBytes = position;
            buffer[extraBytes] = (byte) extraBytesVal;
            dataStart += extraBytesCount;
        }

        // Write out bytes.
        long v = value;
        // Fills from the last byte backwards, lowest byte first; the arithmetic shift keeps the
        // sign, so at shorter lengths the high bytes that are dropped hold only sign copies.
        for (int i = (position + length) - 1; i >= dataStart; i--) {
            byte b = (byte) (v & 0xFF);
            buffer[i] = b;
            v >>= 8;
        }

        // Write the length into the high bits of the first bytes.
        byte[] encodingBytes = ENCODING_TABLE[length];
        buffer[this.position] = (byte) (buffer[this.position] ^ encodingBytes[0]);
        buffer[this.position + 1] = (byte) (buffer[this.position + 1] ^ encodingBytes[1]);
        this.position += length;
    }
}
