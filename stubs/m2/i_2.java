// Stand-in for the Datatransport runtime: Uploader, with its event store (c).
package m2;

public final class i_2 {
    public final EventStore c;

    public i_2(EventStore c) {
        this.c = c;
    }
}
