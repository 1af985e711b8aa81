// Stand-in for gRPC: CallOptions of a call (none are read here).
package S5;

public final class c_2 {
}
