// Stand-in for in-app messaging: the deferred storage write (kind 1: write argument through the ProtoStorageClient owner).
package U0;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public e_2(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() throws Exception {
        ((g5.G_2) owner).a((com.google.protobuf.w_2) argument);
        return null;
    }
}
