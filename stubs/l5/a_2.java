// Stand-in for a library event source: holds its listener type a_3 (e(event) receives an event).
package l5;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
        void e(b_2 event);
    }
}
