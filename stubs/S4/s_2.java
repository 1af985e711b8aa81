// Stand-in for Firestore's gRPC call provider: the call options (c) new calls are made with.
package S4;

public final class s_2 {
    public final S5.c_2 c;

    public s_2(S5.c_2 c) {
        this.c = c;
    }
}
