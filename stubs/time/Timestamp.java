// Stand-in for Firebase Timestamp; only named as a type (update times are not kept by the store).
package time;

public final class Timestamp {
}
