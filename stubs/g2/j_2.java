// Stand-in for the Datatransport runtime: TransportContext, named by its backend.
package g2;

public final class j_2 {
    public final String backendName;

    public j_2(String backendName) {
        this.backendName = backendName;
    }
}
