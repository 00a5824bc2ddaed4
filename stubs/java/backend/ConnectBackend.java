/*
 * Stand-in for the SDK's connect server (app.core.ConnectRetryTask; its own server cannot be reached
 * here): a small HTTP server on loopback, at the address of the app's setting
 * R.string.core_connect_url. It keeps every connect request it gets. A connect is accepted when it
 * names an api key and an SDK version; while refuseConnects is set every connect is refused, as a
 * server that cannot be reached.
 *
 *   POST /connect        form: sdk_ver=V/Android&api_key=K[&debug=true][&flag=value...]
 *                        200 {"status":"connected"}; 400 without api_key or sdk_ver; 503 while refusing
 *
 * Run: java -cp <classpath> backend.ConnectBackend [port]
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectBackend {
    public static final int PORT = 8797;

    public volatile boolean refuseConnects;
    public final List<Map<String, String>> connects = new CopyOnWriteArrayList<>();
    public final String baseUrl;
    public final HttpServer server;

    public ConnectBackend(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
        this.server.createContext("/connect", this::connect);
    }

    public static ConnectBackend start(int port) throws IOException {
        ConnectBackend backend = new ConnectBackend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ConnectBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("SDK connect server on " + backend.baseUrl);
    }

    void connect(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            SurveyBackend.sendJson(exchange, 405, SurveyBackend.error("POST only"));
            return;
        }
        Map<String, String> form;
        try (InputStream in = exchange.getRequestBody()) {
            form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Every form is recorded before anything is checked, so connects also holds refused and
        // rejected attempts. Only api_key and sdk_ver are checked here; debug and any other flags
        // are kept in the map but never acted on.
        this.connects.add(form);
        if (this.refuseConnects) {
            SurveyBackend.sendJson(exchange, 503, SurveyBackend.error("unavailable"));
            return;
        }
        String apiKey = form.get("api_key");
        String sdkVersion = form.get("sdk_ver");
        if (apiKey == null || apiKey.isEmpty() || sdkVersion == null || sdkVersion.isEmpty()) {
            SurveyBackend.sendJson(exchange, 400, SurveyBackend.error("api_key and sdk_ver are required"));
            return;
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "connected");
        SurveyBackend.sendJson(exchange, 200, ok);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
