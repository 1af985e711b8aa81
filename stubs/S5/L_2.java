// Stand-in for gRPC: ManagedChannel to a target; new calls remember their channel, method and options.
package S5;

public final class L_2 extends d_2 {
    public final String target;

    public L_2(String target) {
        this.target = target;
    }

    @Override
    public ClientCall g(Q_2 method, c_2 options) {
        return new ClientCall(this, method, options);
    }
}
