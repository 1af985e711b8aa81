// Stand-in for gRPC: ClientCall, one call on a channel.
package S5;

public final class ClientCall {
    public final L_2 channel;
    public final Q_2 method;
    public final c_2 options;

    public ClientCall(L_2 channel, Q_2 method, c_2 options) {
        this.channel = channel;
        this.method = method;
        this.options = options;
    }
}
