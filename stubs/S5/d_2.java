// Stand-in for gRPC: Channel, g(method, options) = newCall.
package S5;

public abstract class d_2 {
    public abstract ClientCall g(Q_2 method, c_2 options);
}
