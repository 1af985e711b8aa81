// Stand-in for the Datatransport runtime: TransportImpl, stores each sent event for its context.
package g2;

public final class t_2 implements d2.f_2 {
    private final j_2 context;
    private final m2.EventStore store;

    public t_2(j_2 context, m2.EventStore store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public void a(d2.a_2<?> event) {
        store.persist(context, event);
    }
}
