/*
 * Stand-in for the survey-ad SDK's ad server (the SDK's own server cannot be reached here): a small
 * HTTP server on loopback, at the address of the app's setting R.string.survey_ad_server_url. It
 * keeps every ad request it gets and answers one with an ad built from what was sent: the survey
 * page's address carries the request's device id, position and device fields. With ads off
 * (adsEnabled false) it answers 204: no ad.
 *
 *   POST /v2/ad                     the SDK's flat request JSON (api_key, device_id, position, ...)
 *                                   -> {"ads_enabled": true, "url": ".../survey?...", "background_color": "#FFFFFF"};
 *                                   204 with ads off; 400 without api_key or device_id
 *   GET  /survey?device_id=D&...     the survey page
 *
 * Run: java -cp <classpath> backend.SurveyAdBackend [port] [on|off]
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SurveyAdBackend {
    public static final int PORT = 8795;
    /** The request fields the survey page's address carries. */
    public static final String[] PAGE_FIELDS = {"device_id", "position", "reward_mode", "manufacturer", "os_ver", "locale"};

    public volatile boolean adsEnabled = true;
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    public final String baseUrl;
    public final HttpServer server;

    public SurveyAdBackend(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
        this.server.createContext("/v2/ad", this::ad);
        this.server.createContext("/survey", this::survey);
    }

    public static SurveyAdBackend start(int port) throws IOException {
        SurveyAdBackend backend = new SurveyAdBackend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SurveyAdBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        backend.adsEnabled = !(args.length > 1 && args[1].equals("off"));
        System.out.println("survey ad server on " + backend.baseUrl + (backend.adsEnabled ? "" : " (ads off)"));
    }

    void ad(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            SurveyBackend.sendJson(exchange, 405, SurveyBackend.error("POST only"));
            return;
        }
        JsonObject request;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = new JsonParser().parse(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            SurveyBackend.sendJson(exchange, 400, SurveyBackend.error("bad request"));
            return;
        }
        this.requests.add(request);
        if (!this.adsEnabled) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        if (SurveyBackend.text(request, "api_key") == null || SurveyBackend.text(request, "device_id") == null) {
            SurveyBackend.sendJson(exchange, 400, SurveyBackend.error("api_key and device_id are required"));
            return;
        }
        StringBuilder url = new StringBuilder(this.baseUrl).append("survey");
        char separator = '?';
        for (String field : PAGE_FIELDS) {
            String value = SurveyBackend.text(request, field);
            if (value != null) {
                url.append(separator).append(field).append('=').append(SurveyBackend.encode(value));
                separator = '&';
            }
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("ads_enabled", true);
        ad.addProperty("url", url.toString());
        ad.addProperty("background_color", "#FFFFFF");
        SurveyBackend.sendJson(exchange, 200, ad);
    }

    void survey(HttpExchange exchange) throws IOException {
        Map<String, String> query = SurveyBackend.query(exchange);
        StringBuilder page = new StringBuilder("<h1>Survey</h1><ul>");
        for (String field : PAGE_FIELDS) {
            if (query.containsKey(field)) {
                page.append("<li>").append(field).append(": ").append(escape(query.get(field))).append("</li>");
            }
        }
        SurveyBackend.sendHtml(exchange, 200, page.append("</ul>").toString());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
