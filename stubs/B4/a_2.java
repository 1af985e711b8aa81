// Stand-in for in-app messaging: the engagement metrics logger, sending through transport b.
package B4;

public final class a_2 {
    public final d2.f_2 b;

    public a_2(d2.f_2 b) {
        this.b = b;
    }
}
