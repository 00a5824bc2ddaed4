/*
 * Stand-in for the offer-wall SDK's server and the outcome server (the SDKs' own servers cannot be
 * reached here): a small HTTP server on loopback, at the addresses of the app's settings
 * R.string.offerwall_sdk_report_url, offerwall_sdk_wall_url and outcome_server_url. It keeps the
 * install reports and the outcome reports it gets. A report without an app id is refused (400), and
 * so is every report while refuseReports is set.
 *
 *   GET  /installs?appid=A&uid=U&product=P&sdk_version=V&timestamp=T&timezone_id=Z   the install report
 *   GET  /offerwall?appid=A&...                                                     the offer wall's page
 *   POST /mediation?adUnit=N        an outcome report (JSON)
 *
 * Run: java -cp <classpath> backend.SdkReportBackend [port]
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

public final class SdkReportBackend {
    public static final int PORT = 8796;

    public volatile boolean refuseReports;
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    public final List<JsonObject> outcomes = new CopyOnWriteArrayList<>();
    public final String baseUrl;
    public final HttpServer server;

    public SdkReportBackend(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
        this.server.createContext("/installs", this::install);
        this.server.createContext("/offerwall", this::offerwall);
        this.server.createContext("/mediation", this::outcome);
    }

    public static SdkReportBackend start(int port) throws IOException {
        SdkReportBackend backend = new SdkReportBackend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SdkReportBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("offer-wall SDK and outcome server on " + backend.baseUrl);
    }

    void install(HttpExchange exchange) throws IOException {
        Map<String, String> report = SurveyBackend.query(exchange);
        this.reports.add(report);
        String appId = report.get("appid");
        if (this.refuseReports || appId == null || appId.isEmpty()) {
            SurveyBackend.sendJson(exchange, 400, SurveyBackend.error("report refused"));
            return;
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        SurveyBackend.sendJson(exchange, 200, ok);
    }

    void offerwall(HttpExchange exchange) throws IOException {
        String appId = SurveyBackend.query(exchange).getOrDefault("appid", "");
        SurveyBackend.sendHtml(exchange, 200, "<h1>Offer wall</h1><p>" + SurveyAdBackend.escape(appId) + "</p>");
    }

    void outcome(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            SurveyBackend.sendJson(exchange, 405, SurveyBackend.error("POST only"));
            return;
        }
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            this.outcomes.add(new JsonParser().parse(reader).getAsJsonObject());
        } catch (RuntimeException e) {
            SurveyBackend.sendJson(exchange, 400, SurveyBackend.error("bad report"));
            return;
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        SurveyBackend.sendJson(exchange, 200, ok);
    }
}
