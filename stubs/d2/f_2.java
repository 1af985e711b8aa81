// Stand-in for the Datatransport API: Transport, a(event) sends an event.
package d2;

public interface f_2 {
    void a(a_2<?> event);
}
