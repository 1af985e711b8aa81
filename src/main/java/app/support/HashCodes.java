package app.support;

/** Hash codes of primitive values. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int of(int value) {
        return Integer.hashCode(value);
    }
}
