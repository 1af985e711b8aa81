// Stand-in for the startup config endpoint: a small local HTTP server that serves one given file.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ConfigServer {
    public final HttpServer server;
    /** The URL the file is served at, e.g. http://localhost:PORT/config.json. */
    public final String url;

    /** Serves file on the loopback interface; port 0 picks a free port. */
    public ConfigServer(final File file, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/" + file.getName();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ConfigServer FILE [PORT]; prints the URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        ConfigServer configServer = new ConfigServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(configServer.url);
    }
}
