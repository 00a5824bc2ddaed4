/*
 * Stand-in for the template vendor's licence server (app.license.PurchaseVerifyApi, reached through the app's
 * setting R.string.license_url): it always refuses, as an unknown purchase would be refused.
 *
 *   POST verify/envato?id=I&pac=P      {"code":"404","msg":"Purchase code not activated"}
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenseBackend {
    public static final int PORT = 8766;

    public final HttpServer server;
    public int requests;

    public LicenseBackend(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Any method and any id or pac get this same fixed refusal, sent with HTTP status 200,
        // because the query is never read.
        this.server.createContext("/verify/envato", exchange -> {
            this.requests++;
            byte[] body = "{\"code\":\"404\",\"msg\":\"Purchase code not activated\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public static LicenseBackend start(int port) throws IOException {
        LicenseBackend backend = new LicenseBackend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }
}
