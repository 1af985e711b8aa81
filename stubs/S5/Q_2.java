// Stand-in for gRPC: MethodDescriptor, named by its full method name.
package S5;

public final class Q_2 {
    public final String fullMethodName;

    public Q_2(String fullMethodName) {
        this.fullMethodName = fullMethodName;
    }
}
