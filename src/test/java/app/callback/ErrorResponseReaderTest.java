/*
 * Checks ErrorResponseReader against a local JDK HTTP server that answers every path with one
 * fixed status and body. Each test starts a server on a free port and reads the connection's error
 * message; tearDown stops the server. A second serve replaces the first only after the first has
 * been stopped.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ErrorResponseReaderTest {
    private HttpServer server;

    private String serve(int status, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes();
            // A length of -1 sends no body, which the empty-body case relies on.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/anim.json";
    }

    private static String read(String url) throws IOException {
        try (ErrorResponseReader reader = new ErrorResponseReader((HttpURLConnection) new URL(url).openConnection())) {
            return reader.readErrorMessage();
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void errorBodyIsReadAndAMissingOneLeftOut() throws Exception {
        String url = serve(404, "no such\nanimation");
        // The message names the URL and status, then adds each body line with a trailing newline;
        // with no body only the first line remains.
        assertEquals("Unable to fetch " + url + ". Failed with 404\nno such\nanimation\n", read(url));
        server.stop(0);
        url = serve(500, "");
        assertEquals("Unable to fetch " + url + ". Failed with 500\n", read(url));
    }

    @Test
    public void successGivesNullAndNoConnectionItsMessage() throws Exception {
        String url = serve(200, "{}");
        assertNull(read(url));
        server.stop(0);
        // Once the server is stopped the connection fails, and the exception's own message is
        // returned instead of null.
        assertEquals("Connection refused", read(url));
    }
}
