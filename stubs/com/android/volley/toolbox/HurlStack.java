// Stand-in for Volley: HurlStack, opens an HttpURLConnection for a request.
package com.android.volley.toolbox;

import com.android.volley.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HurlStack {
    public HttpURLConnection openConnection(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // Fixed timeouts and no headers or method, unlike Volley's per-request settings.
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
