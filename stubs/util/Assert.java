// Stand-in for Firebase Firestore: Assert (internal assertions).
package util;

public final class Assert {
    private Assert() {
    }

    public static void fail(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            fail(message);
        }
    }
}
