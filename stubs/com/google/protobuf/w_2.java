// Stand-in for protobuf-lite: GeneratedMessageLite, a message with a copy-on-write builder and wire-format bytes.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class w_2 implements Cloneable {
    /** Builder: call k() before each change of b; i() builds, and the next k() works on a copy. */
    public static class a_2 {
        public w_2 b;
        private boolean built;

        public a_2(w_2 message) {
            b = message;
        }

        public void k() {
            if (built) {
                b = b.copy();
                built = false;
            }
        }

        public w_2 i() {
            built = true;
            return b;
        }
    }

    /** A copy whose lists and maps can change without touching this one. */
    protected w_2 copy() {
        try {
            return (w_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected abstract void writeTo(ByteArrayOutputStream out);

    /** toByteArray */
    public byte[] e() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return out.toByteArray();
    }

    protected static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    protected static void writeLong(ByteArrayOutputStream out, int field, long value) {
        if (value != 0) {
            writeVarint(out, field << 3);
            writeVarint(out, value);
        }
    }

    protected static void writeBytes(ByteArrayOutputStream out, int field, byte[] bytes) {
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    protected static void writeString(ByteArrayOutputStream out, int field, String value) {
        if (value != null && !value.isEmpty()) {
            writeBytes(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
