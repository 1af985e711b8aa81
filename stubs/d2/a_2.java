// Stand-in for the Datatransport API: Event, one payload to send.
package d2;

public final class a_2<T> {
    public final T payload;

    public a_2(T payload) {
        this.payload = payload;
    }
}
