// Stand-in for Firebase Firestore: SetOptions (b: overwrite the document, c: merge into it; a: merge flag).
package K4;

public final class t_2 {
    public static final t_2 b = new t_2(false);
    public static final t_2 c = new t_2(true);

    public final boolean a;

    private t_2(boolean merge) {
        this.a = merge;
    }
}
