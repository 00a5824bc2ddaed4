/*
 * Stand-in for the web survey wall's server (its host cannot be reached here): a small HTTP server on
 * loopback, at the addresses of the app's settings R.string.calnovex_wall_url and
 * R.string.calnovex_api_url. The wall's own pages are served under the path /web.calnovex.ai/ (the
 * wall's host name), so that the SDK's host check tells them from the survey pages, which stand for
 * the survey sites and are served under /survey/. Its data file (stubs/data/wall.json) holds the app
 * tokens it accepts and the surveys it lists.
 *
 *   GET  /web.calnovex.ai/wall?app_token=T&user_id=U   the wall: one link per survey, each a new click
 *   GET  /survey/{id}?survey_id=S&click_id=C           a survey page
 *   POST /api/surveys/{S}/clicks/{C}/reason            {"reason": "..."}: keeps why the user left
 *
 * Run: java -cp <classpath> backend.WallBackend [port] [data file]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WallBackend {
    public static final int PORT = 8782;
    public static final String DATA = "stubs/data/wall.json";
    public static final String WALL = "/web.calnovex.ai/";

    public final JsonObject data;
    /** click id -> {survey_id, user_id, app_token} */
    public final Map<String, JsonObject> clicks = new ConcurrentHashMap<>();
    public final JsonArray reasons = new JsonArray();
    public final String baseUrl;
    public final HttpServer server;

    public WallBackend(int port, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            this.data = new JsonParser().parse(reader).getAsJsonObject();
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
        this.server.createContext(WALL + "wall", this::wall);
        this.server.createContext("/survey/", this::survey);
        this.server.createContext("/api/surveys/", this::reason);
    }

    public static WallBackend start(int port, File data) throws IOException {
        WallBackend backend = new WallBackend(port, data);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WallBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT, new File(args.length > 1 ? args[1] : DATA));
        System.out.println("survey wall on " + backend.baseUrl + WALL.substring(1) + "wall");
    }

    boolean knownApp(String token) {
        for (JsonElement app : this.data.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("token").getAsString().equals(token)) {
                return true;
            }
        }
        return false;
    }

    void wall(HttpExchange exchange) throws IOException {
        Map<String, String> query = SurveyBackend.query(exchange);
        String token = query.get("app_token");
        String userId = query.get("user_id");
        if (token == null || !knownApp(token) || userId == null || userId.isEmpty()) {
            SurveyBackend.sendHtml(exchange, 403, "<p>This app is not allowed to show the wall.</p>");
            return;
        }
        StringBuilder page = new StringBuilder("<h1>Surveys</h1><ul>");
        for (JsonElement element : this.data.getAsJsonArray("surveys")) {
            JsonObject survey = element.getAsJsonObject();
            String id = survey.get("id").getAsString();
            String clickId = UUID.randomUUID().toString();
            JsonObject click = new JsonObject();
            click.addProperty("survey_id", id);
            click.addProperty("user_id", userId);
            click.addProperty("app_token", token);
            this.clicks.put(clickId, click);
            page.append("<li><a href=\"").append(this.baseUrl).append("survey/").append(id)
                    .append("?survey_id=").append(id).append("&click_id=").append(clickId).append("\">")
                    .append(survey.get("title").getAsString()).append("</a> ")
                    .append(survey.get("reward").getAsInt()).append(" coins, ")
                    .append(survey.get("minutes").getAsInt()).append(" min</li>");
        }
        page.append("</ul><script>if (window.CalnoVex) CalnoVex.loaded();</script>");
        SurveyBackend.sendHtml(exchange, 200, page.toString());
    }

    void survey(HttpExchange exchange) throws IOException {
        Map<String, String> query = SurveyBackend.query(exchange);
        JsonObject click = this.clicks.get(String.valueOf(query.get("click_id")));
        if (click == null || !click.get("survey_id").getAsString().equals(query.get("survey_id"))) {
            SurveyBackend.sendHtml(exchange, 404, "<p>Unknown survey.</p>");
            return;
        }
        String wall = this.baseUrl + WALL.substring(1) + "wall?app_token=" + SurveyBackend.encode(click.get("app_token").getAsString())
                + "&user_id=" + SurveyBackend.encode(click.get("user_id").getAsString());
        SurveyBackend.sendHtml(exchange, 200, "<h1>Survey " + query.get("survey_id") + "</h1>"
                + "<p>How often do you shop online?</p><p><a href=\"" + wall + "\">Back to the wall</a></p>");
    }

    void reason(HttpExchange exchange) throws IOException {
        // /api/surveys/{survey_id}/clicks/{click_id}/reason
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (!"POST".equals(exchange.getRequestMethod()) || path.length != 7 || !"clicks".equals(path[4]) || !"reason".equals(path[6])) {
            SurveyBackend.sendJson(exchange, 404, SurveyBackend.error("not found"));
            return;
        }
        JsonObject click = this.clicks.get(path[5]);
        if (click == null || !click.get("survey_id").getAsString().equals(path[3])) {
            SurveyBackend.sendJson(exchange, 404, SurveyBackend.error("unknown click"));
            return;
        }
        String text;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            text = SurveyBackend.text(new JsonParser().parse(reader).getAsJsonObject(), "reason");
        } catch (RuntimeException e) {
            text = null;
        }
        if (text == null || text.isEmpty()) {
            SurveyBackend.sendJson(exchange, 400, SurveyBackend.error("reason is required"));
            return;
        }
        JsonObject reason = new JsonObject();
        reason.addProperty("survey_id", path[3]);
        reason.addProperty("click_id", path[5]);
        reason.addProperty("user_id", click.get("user_id").getAsString());
        reason.addProperty("reason", text);
        synchronized (this.reasons) {
            this.reasons.add(reason);
        }
        System.out.println("survey wall: left survey " + path[3] + ": " + text);
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        SurveyBackend.sendJson(exchange, 200, ok);
    }
}
