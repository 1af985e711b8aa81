// Stand-in for Volley: BasicNetwork, runs a request on the stack and reads status, body and max-age.
package com.android.volley.toolbox;

import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class BasicNetwork {
    private final HurlStack stack;

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    /** Fetches the request; a status outside 2xx is an IOException. */
    public DiskBasedCache.Entry performRequest(Request request) throws IOException {
        HttpURLConnection connection = stack.openConnection(request);
        try {
            int status = connection.getResponseCode();
            // Any non-2xx, 304 included, throws with no retry, where Volley answers 304 from its
            // cache entry and retries per the request's retry policy.
            if (status < 200 || status > 299) {
                throw new IOException("Unexpected response code " + status + " for " + request.url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // Only max-age counts, unlike Volley's header parsing; max-age=60 gives now + 60000
            // ms.
            long maxAge = 0;
            String cacheControl = connection.getHeaderField("Cache-Control");
            if (cacheControl != null) {
                for (String part : cacheControl.split(",")) {
                    part = part.trim();
                    if (part.startsWith("max-age=")) {
                        try {
                            maxAge = Long.parseLong(part.substring(8));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            return new DiskBasedCache.Entry(body.toByteArray(), System.currentTimeMillis() + maxAge * 1000);
        } finally {
            connection.disconnect();
        }
    }
}
