// Stand-in for Volley: HurlStack, opens an HttpURLConnection for a request.
package j1;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class f_2 {
    public HttpURLConnection a(i1.k_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
