// Stand-in for in-app messaging: sends the dismiss engagement event once the installation id is known (kind 1).
package S4;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.protobuf.w_2;

public final class m_2 implements OnSuccessListener<Object> {
    public final int kind;
    private final g5.D_2 client;
    private final k5.h message;
    private final W4.n_2.a_2 dismissType;

    public m_2(g5.D_2 client, k5.h message, W4.n_2.a_2 dismissType, int kind) {
        this.kind = kind;
        this.client = client;
        this.message = message;
        this.dismissType = dismissType;
    }

    @Override
    public void onSuccess(Object installationId) {
        w_2.a_2 builder = client.a(message, (String) installationId);
        builder.k();
        ((W4.a_2) builder.b).dismissType = dismissType;
        client.a.b.a(new d2.a_2<>(builder.i().e()));
    }
}
