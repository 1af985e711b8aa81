// Stand-in for in-app messaging: the task that tells one dismiss listener about a message.
package G0;

public final class d_2 implements Runnable {
    private final g5.j_2.b_2 listener;
    private final k5.h message;

    public d_2(g5.j_2.b_2 listener, k5.h message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.a(message);
    }
}
