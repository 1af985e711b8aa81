// Stand-in for the in-app messaging impression store's cache step (kind 5: the store caches the written list).
package O4;

public final class l_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public l_2(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((g5.t_2) owner).b = d6.i_2.b((B5.b_2) argument);
    }
}
