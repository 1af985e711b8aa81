// Stand-in for in-app messaging: DisplayCallbacksImpl for one shown message (h) and its metrics logger (f).
package g5;

public class o_2 implements W4.n_2 {
    public final D_2 f;
    public final k5.h h;

    public o_2(D_2 f, k5.h h) {
        this.f = f;
        this.h = h;
    }
}
