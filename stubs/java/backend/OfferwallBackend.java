/*
 * Stand-in for the in-app offerwall's backend (its server is not in the tree and cannot be reached
 * here): a small HTTP server on loopback at the address of the app's setting
 * R.string.offerwall_base_url. Its data file (stubs/data/offerwall.json) holds the offerwall apps
 * it knows (api key and global config), the campaigns, surveys and offers it lists and the users'
 * transactions ("default" for a user it has none for). Lists are filtered by the platform asked
 * for: an entry is served when its platforms name it, and a campaign also when it is for "web".
 *
 *   GET /api/config?api_key=K&user_id=U&token=T&locale=L&country=C&platform=P      the app's config
 *   GET /api/offers?...                          {"surveys": [...], "offers": [...], "ads": [...]}
 *   GET /api/surveys?...                         the surveys
 *   GET /api/campaigns?...                       the campaigns
 *   GET /api/transactions?api_key=K&user_id=U&token=T&type=all|pending|credited|rejected&page=N
 *                                                the user's transactions, 10 a page
 *   GET /images/{name}.png                       a placeholder image
 *   GET /click/{id}, /survey/{id}                the page an offer or a survey opens
 * An unknown api key gets 401.
 *
 * Run: java -cp <classpath> backend.OfferwallBackend [port] [data file]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

public final class OfferwallBackend {
    public static final int PORT = 8790;
    public static final String DATA = "stubs/data/offerwall.json";
    public static final int PAGE_SIZE = 10;

    public final JsonObject data;
    public final String baseUrl;
    public final HttpServer server;

    public OfferwallBackend(int port, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            this.data = new JsonParser().parse(reader).getAsJsonObject();
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://localhost:" + this.server.getAddress().getPort() + "/";
        this.server.createContext("/api/config", exchange -> list(exchange, "config"));
        this.server.createContext("/api/offers", exchange -> list(exchange, "offers"));
        this.server.createContext("/api/surveys", exchange -> list(exchange, "surveys"));
        this.server.createContext("/api/campaigns", exchange -> list(exchange, "campaigns"));
        this.server.createContext("/api/transactions", this::transactions);
        this.server.createContext("/images/", OfferwallBackend::image);
        this.server.createContext("/click/", exchange -> page(exchange, "Offer started"));
        this.server.createContext("/survey/", exchange -> page(exchange, "Survey"));
    }

    public static OfferwallBackend start(int port) throws IOException {
        return start(port, new File(DATA));
    }

    public static OfferwallBackend start(int port, File data) throws IOException {
        OfferwallBackend backend = new OfferwallBackend(port, data);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        OfferwallBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT, new File(args.length > 1 ? args[1] : DATA));
        System.out.println("offerwall backend on " + backend.baseUrl);
    }

    /** The config of the app with this api key, or null. */
    JsonObject config(String apiKey) {
        for (JsonElement app : this.data.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("api_key").getAsString().equals(apiKey)) {
                return app.getAsJsonObject().getAsJsonObject("config");
            }
        }
        return null;
    }

    void list(HttpExchange exchange, String what) throws IOException {
        Map<String, String> query = SurveyBackend.query(exchange);
        // Of the query, only api_key and platform shape the answer; user_id, token, locale and
        // country are never read, so every user gets the same lists.
        JsonObject config = config(query.get("api_key"));
        if (config == null) {
            SurveyBackend.sendJson(exchange, 401, SurveyBackend.error("unknown api key"));
            return;
        }
        String platform = query.getOrDefault("platform", "android");
        switch (what) {
            case "config":
                SurveyBackend.sendJson(exchange, 200, config);
                return;
            case "offers": {
                JsonObject offers = this.data.getAsJsonObject("offers");
                JsonObject body = new JsonObject();
                for (String part : new String[]{"surveys", "offers", "ads"}) {
                    body.add(part, forPlatform(offers.getAsJsonArray(part), platform, false));
                }
                SurveyBackend.sendJson(exchange, 200, body);
                return;
            }
            case "surveys":
                SurveyBackend.sendJson(exchange, 200, forPlatform(this.data.getAsJsonArray("surveys"), platform, false));
                return;
            default:
                SurveyBackend.sendJson(exchange, 200, forPlatform(this.data.getAsJsonArray("campaigns"), platform, true));
        }
    }

    /** The entries whose platforms name the platform, or "web" where web entries count. */
    static JsonArray forPlatform(JsonArray entries, String platform, boolean withWeb) {
        JsonArray served = new JsonArray();
        for (JsonElement entry : entries) {
            JsonArray platforms = entry.getAsJsonObject().getAsJsonArray("platforms");
            for (JsonElement name : platforms) {
                if (name.getAsString().equals(platform) || (withWeb && name.getAsString().equals("web"))) {
                    served.add(entry.deepCopy());
                    break;
                }
            }
        }
        return served;
    }

    void transactions(HttpExchange exchange) throws IOException {
        Map<String, String> query = SurveyBackend.query(exchange);
        if (config(query.get("api_key")) == null) {
            SurveyBackend.sendJson(exchange, 401, SurveyBackend.error("unknown api key"));
            return;
        }
        JsonObject all = this.data.getAsJsonObject("transactions");
        String user = query.getOrDefault("user_id", "");
        // A user with no list of their own gets the shared "default" list, so all unknown users
        // see the same transactions.
        JsonArray mine = all.has(user) ? all.getAsJsonArray(user) : all.getAsJsonArray("default");
        String type = query.getOrDefault("type", "all");
        JsonArray matching = new JsonArray();
        for (JsonElement transaction : mine) {
            if (type.equals("all") || transaction.getAsJsonObject().get("status").getAsString().equals(type)) {
                matching.add(transaction);
            }
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray body = new JsonArray();
        // Page N covers indexes (N-1)*10 up to N*10-1 of the matching list. For example, page 2 of
        // 13 matches gives indexes 10 to 12, and page 3 gives an empty array.
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
            body.add(matching.get(i).deepCopy());
        }
        SurveyBackend.sendJson(exchange, 200, body);
    }

    static void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        // Whatever the name, the image is a solid 64x64 square coloured from the path's hash, so a
        // given path always gets the same colour; no stored image is read.
        graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode() | 0x404040));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    static void page(HttpExchange exchange, String title) throws IOException {
        String html = "<html><body><h1>" + title + "</h1><p>" + exchange.getRequestURI().getPath() + "</p></body></html>";
        send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
