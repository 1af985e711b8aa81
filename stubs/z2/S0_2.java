// Stand-in for Mobile Ads: the set-up listener of the settings manager; marks it set up and tells
// the queued listeners.
package z2;

public final class S0_2 {
    private final T0_2 manager;

    public S0_2(T0_2 manager) {
        this.manager = manager;
    }

    public void a() {
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
        }
        manager.b();
    }
}
