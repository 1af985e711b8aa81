// Stand-in for Volley: StringRequest (GET), hands the UTF-8 body or the error to its listeners.
package j1;

import java.nio.charset.StandardCharsets;

public class g_2 extends i1.k_2 {
    private final i1.n_2 listener;
    private final i1.m_2 errorListener;

    public g_2(String url, i1.n_2 listener, i1.m_2 errorListener) {
        super(url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected void deliverResponse(byte[] data) {
        if (listener != null) {
            listener.onResponse(new String(data, StandardCharsets.UTF_8));
        }
    }

    @Override
    protected void deliverError(Exception error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
