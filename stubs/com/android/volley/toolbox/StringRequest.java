// Stand-in for Volley: StringRequest (GET), hands the UTF-8 body or the error to its listeners.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

public class StringRequest extends Request {
    private final Response.Listener listener;
    private final Response.ErrorListener errorListener;

    public StringRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected void deliverResponse(byte[] data) {
        if (listener != null) {
            // Always decodes as UTF-8 here; Volley takes the charset from the response headers,
            // else ISO-8859-1.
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
