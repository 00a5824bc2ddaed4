/*
 * Stand-in for the app's own backend (the server that the app's setting R.string.base_url names): a small HTTP
 * server on loopback that keeps its users, their sessions and coins. It starts with the users of its data file
 * (stubs/data/app.json); what the app changes stays in memory. Every reply is HTTP 200 with a JSON body whose
 * "code" (and "status") is "201" on success; a refusal carries another code and the "message" to show.
 *
 * Sign-in and sign-up: the app sends "data" (the user's details as JSON: name, email, password, token, type,
 * push_id) and "secure" (its key, RSA-encrypted with the public key embedded in the app). This stand-in does not
 * hold the matching private key, so it only checks that "secure" is there and does not read it; everything else
 * it decides from "data".
 *
 *   POST api/auth/login        form data, secure        email sign-in
 *   POST api/auth/signup       form data, secure        new email account, or a Google sign-in (type "google")
 *   POST api/reset_password?email=E&type=reset          issues a 4-digit code for E (printed, as if mailed)
 *   POST api/verify_otp        form otp, email          checks the code
 *   POST api/update_password   form email, password, otp   sets the new password
 *   GET  api/auth/home                  the home strips (data "home")
 *   GET  api/auth/global_msg/{id}       the global messages user {id} has not been given yet (data "global_msg")
 *   GET  api/auth/getNative             the native items (data "native")
 *   GET  api/auth/rewardCat             the reward categories (data "reward_categories")
 *   GET  api/auth/daily_mission/{id}    the daily missions (data "missions") with user {id}'s progress
 *   GET  api/auth/leaderboard/{type}    users and other players (data "leaderboard") by coins, and the winner
 *   POST api/auth/redeem       form id, reward_id, account   redeems a reward category against the user's coins
 *   GET  api/auth/coinstores            the coin store packs (data "coin_stores")
 *   GET  api/auth/payment_gateway       the offline payment methods (data "payment_gateways")
 *   POST api/auth/promoBanner  form f   the promotion banner (data "promo_banner")
 *   POST api/auth/createPromo  form id, type, title, url, thumb, limit   a promotion paid with promo coins
 *   POST api/auth/submit_payment_proof?model_id&model_type&trans_id&type&id   multipart "file": kept, unpaid
 *   GET  api/auth/funOfferwalls/{type}  the offerwalls of the offerwall hub (data "offerwalls"), as {"data": [...]}
 *   GET  api/auth/faq/{type}            the FAQ of {type} ("faq", "invite", "redeem"...: data "faq")
 *   GET  api/auth/History/{id}          user {id}'s coin history (user "history")
 *   GET  api/auth/rewardHistory/{id}    user {id}'s redemptions (user "redeemed")
 *   GET  api/auth/referral_History      the friends the session's user referred (user "referrals"), as a leaderboard
 *   GET  api/auth/user_noti/{id}        the notifications (data "notifications", then user {id}'s own "notifications")
 *   POST api/auth/create_ticket  form email, subject, message   a support ticket of the session's user
 *   GET  api/auth/supportTicket         the session's user's support tickets, newest first
 *   GET  api/auth/getLanguage           the app languages (data "languages": title, code)
 *   GET  api/auth/funGame/{type}/{limit}   the first {limit} items of a game or earning list ("spin", "daily",
 *                                       "game", "playtime", "article": data "fun" items) and the session's
 *                                       user's chances left today for that type (data "fun" limits)
 *   GET  api/auth/funrewards/{id}       the session's user claims item {id} (a fun item, a video of the wall,
 *                                       the quiz, a website or video offer): its coins, while chances are left
 *   GET  api/auth/getContest/{id}/{limit}   the math quiz and user {id}'s answers left today
 *   GET  api/auth/refer_scratch_card/{id}/{limit}   draws and credits a scratch card prize for user {id}
 *   GET  api/auth/videowall             the videos of the wall (fun type "video") and the chances left
 *   GET  api/auth/dailyoffer            the daily offers (data "daily_offers")
 *   POST api/auth/submit_dailyoffer?link=L&id=I   [multipart "image"]   a daily offer's proof, kept for review
 *   GET  api/auth/subscriptions         the subscription plans (data "subscriptions"; paid offline)
 *   GET  api/auth/ofWeb, ofVideo        the websites / videos to visit (data "web_offers" / "video_offers", then
 *                                       the live promotions of that type)
 *   GET  api/auth/ofCustom              the CPI offers (data "custom_offers")
 *   GET  images/{name}, privacy-policy, terms   a placeholder image, the privacy and terms pages (as the offerwall's)
 *
 * Endpoints are kept in a map from path to handler: add one with routes.put("api/...", this::handler). A path
 * that is not in the map is looked up again without its last segments, which the handler gets as "path" values
 * ("api/auth/user_noti/7" finds "api/auth/user_noti" with path [7]).
 *
 * Run: java -cp <classpath> backend.AppBackend [port] [data file]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppBackend {
    public static final int PORT = 8765;
    public static final String DATA = "stubs/data/app.json";

    /** One endpoint: gets the request's form and query values and the path segments after its own path. */
    public interface Handler {
        JsonElement handle(Map<String, String> form, List<String> path, HttpExchange exchange) throws IOException;
    }

    public final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** the data file as read: besides its users, what the main screen's tabs list */
    public final JsonObject data;
    /** email -> user {id, name, email, password, type, coins, profile, push_id} */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** session token -> email */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** email -> the reset code issued last */
    public final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    /** the promotions created (createPromo) */
    public final List<JsonObject> promos = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** transaction id -> offline payment proof {model_id, model_type, trans_id, type, id, proof_bytes, payment_status} */
    public final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    public final SecureRandom random = new SecureRandom();
    public final String baseUrl;
    public final HttpServer server;
    public int lastId;

    public AppBackend(int port, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            this.data = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement element : this.data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                this.users.put(user.get("email").getAsString().toLowerCase(), user);
                this.lastId = Math.max(this.lastId, user.get("id").getAsInt());
            }
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
        this.server.createContext("/", this::dispatch);
        this.server.createContext("/images/", OfferwallBackend::image);
        this.server.createContext("/privacy-policy", exchange -> OfferwallBackend.page(exchange, "Privacy policy"));
        this.server.createContext("/terms", exchange -> OfferwallBackend.page(exchange, "Terms of use"));
        this.routes.put("api/auth/login", this::login);
        this.routes.put("api/auth/signup", this::signup);
        this.routes.put("api/reset_password", this::resetPassword);
        this.routes.put("api/verify_otp", this::verifyOtp);
        this.routes.put("api/update_password", this::updatePassword);
        this.routes.put("api/auth/home", this::home);
        this.routes.put("api/auth/global_msg", this::globalMessages);
        this.routes.put("api/auth/getNative", this::nativeItems);
        this.routes.put("api/auth/rewardCat", this::rewardCategories);
        this.routes.put("api/auth/daily_mission", this::dailyMissions);
        this.routes.put("api/auth/leaderboard", this::leaderboard);
        this.routes.put("api/auth/redeem", this::redeem);
        this.routes.put("api/auth/coinstores", this::coinStores);
        this.routes.put("api/auth/payment_gateway", this::paymentGateways);
        this.routes.put("api/auth/promoBanner", this::promoBanner);
        this.routes.put("api/auth/createPromo", this::createPromo);
        this.routes.put("api/auth/submit_payment_proof", this::submitPaymentProof);
        this.routes.put("api/auth/funOfferwalls", this::funOfferwalls);
        this.routes.put("api/auth/faq", this::faq);
        this.routes.put("api/auth/History", this::history);
        this.routes.put("api/auth/rewardHistory", this::rewardHistory);
        this.routes.put("api/auth/referral_History", this::referralHistory);
        this.routes.put("api/auth/user_noti", this::notifications);
        this.routes.put("api/auth/create_ticket", this::createTicket);
        this.routes.put("api/auth/supportTicket", this::supportTickets);
        this.routes.put("api/auth/getLanguage", this::languages);
        this.routes.put("api/auth/funGame", this::funGame);
        this.routes.put("api/auth/funrewards", this::funRewards);
        this.routes.put("api/auth/getContest", this::contest);
        this.routes.put("api/auth/refer_scratch_card", this::scratchCard);
        this.routes.put("api/auth/videowall", this::videoWall);
        this.routes.put("api/auth/dailyoffer", this::dailyOffers);
        this.routes.put("api/auth/submit_dailyoffer", this::submitDailyOffer);
        this.routes.put("api/auth/subscriptions", this::subscriptions);
        this.routes.put("api/auth/ofWeb", (form, path, exchange) -> offers("web"));
        this.routes.put("api/auth/ofVideo", (form, path, exchange) -> offers("video"));
        this.routes.put("api/auth/ofCustom", (form, path, exchange) -> list("custom_offers"));
    }

    public static AppBackend start(int port, File data) throws IOException {
        AppBackend backend = new AppBackend(port, data);
        backend.server.start();
        return backend;
    }

    public void stop() {
        this.server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT, new File(args.length > 1 ? args[1] : DATA));
        System.out.println("app backend on " + backend.baseUrl);
    }

    void dispatch(HttpExchange exchange) throws IOException {
        try {
            List<String> segments = Arrays.asList(exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/"));
            for (int end = segments.size(); end > 0; end--) {
                Handler handler = this.routes.get(String.join("/", segments.subList(0, end)));
                if (handler != null) {
                    send(exchange, 200, handler.handle(form(exchange), segments.subList(end, segments.size()), exchange));
                    return;
                }
            }
            send(exchange, 404, result("404", "Not found"));
        } catch (RuntimeException e) {
            send(exchange, 500, result("500", String.valueOf(e.getMessage())));
        }
    }

    // ---- sign-in and sign-up

    JsonObject login(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject data = userData(form);
        if (data == null) {
            return result("400", "Something went wrong, please try again");
        }
        JsonObject user = this.users.get(text(data, "email").toLowerCase());
        if (user == null || !"email".equals(text(user, "type")) || !text(user, "password").equals(text(data, "password"))) {
            return result("401", "Invalid email or password");
        }
        System.out.println("app backend: signed in " + text(user, "email"));
        return signedIn(user);
    }

    JsonObject signup(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject data = userData(form);
        if (data == null) {
            return result("400", "Something went wrong, please try again");
        }
        String email = text(data, "email").toLowerCase();
        String type = text(data, "type");
        JsonObject user = this.users.get(email);
        if ("google".equals(type)) {
            if (email.isEmpty()) {
                return result("400", "Google did not give an email address");
            }
            if (user != null && !"google".equals(text(user, "type"))) {
                return result("409", "This email is registered with a password: log in with it");
            }
        } else if (text(data, "name").isEmpty() || email.isEmpty() || text(data, "password").isEmpty()) {
            return result("400", "Please fill in name, email and password");
        } else if (user != null) {
            return result("409", "This email is already registered");
        }
        if (user == null) {
            synchronized (this) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(++this.lastId));
                user.addProperty("name", text(data, "name"));
                user.addProperty("email", email);
                user.addProperty("password", text(data, "password"));
                user.addProperty("type", "google".equals(type) ? "google" : "email");
                user.addProperty("coins", 0);
                user.addProperty("profile", "");
                user.addProperty("push_id", text(data, "push_id"));
                this.users.put(email, user);
            }
            System.out.println("app backend: new account " + email);
        }
        return signedIn(user);
    }

    /** The user's details from "data", or null when they are missing or "secure" is. */
    JsonObject userData(Map<String, String> form) {
        if (form.get("secure") == null || form.get("secure").isEmpty()) {
            return null;
        }
        try {
            return new JsonParser().parse(form.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    JsonObject signedIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        this.sessions.put(token, text(user, "email"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("name", text(user, "name"));
        data.addProperty("email", text(user, "email"));
        data.addProperty("profile", text(user, "profile"));
        data.addProperty("wallet_balance", String.valueOf(user.get("coins").getAsLong()));
        data.addProperty("promo_wallet_balance", String.valueOf(user.has("promo_coins") ? user.get("promo_coins").getAsLong() : 0));
        JsonObject reply = result("201", "Welcome " + text(user, "name"));
        reply.addProperty("user_id", text(user, "id"));
        reply.add("data", data);
        return reply;
    }

    /** The user of the request's "Authorization: Bearer" session, or null. */
    public JsonObject user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String email = header != null && header.startsWith("Bearer ") ? this.sessions.get(header.substring(7)) : null;
        return email != null ? this.users.get(email) : null;
    }

    // ---- password reset

    JsonObject resetPassword(Map<String, String> form, List<String> path, HttpExchange exchange) {
        String email = form.getOrDefault("email", "").trim().toLowerCase();
        JsonObject user = this.users.get(email);
        if (user == null || !"email".equals(text(user, "type"))) {
            return result("404", "No account with a password uses this email");
        }
        String code = String.format("%04d", this.random.nextInt(10000));
        this.resetCodes.put(email, code);
        System.out.println("app backend: reset code for " + email + ": " + code);
        return result("201", "A code was sent to " + email);
    }

    JsonObject verifyOtp(Map<String, String> form, List<String> path, HttpExchange exchange) {
        String email = form.getOrDefault("email", "").trim().toLowerCase();
        String code = this.resetCodes.get(email);
        if (code == null || !code.equals(form.get("otp"))) {
            return result("400", "Invalid Otp");
        }
        return result("201", "Code verified");
    }

    JsonObject updatePassword(Map<String, String> form, List<String> path, HttpExchange exchange) {
        String email = form.getOrDefault("email", "").trim().toLowerCase();
        String code = this.resetCodes.get(email);
        String password = form.getOrDefault("password", "");
        if (code == null || !code.equals(form.get("otp"))) {
            return result("400", "Invalid Otp");
        }
        if (password.isEmpty()) {
            return result("400", "Please enter password");
        }
        this.users.get(email).addProperty("password", password);
        this.resetCodes.remove(email);
        System.out.println("app backend: new password for " + email);
        return result("201", "Your password was changed: log in with it");
    }

    // ---- the main screen and its tabs: home strips, global message, native items, reward categories,
    // daily missions, leaderboard (lists of the data file; missions and leaderboard from the users' state)

    /** The data file's list of this name, or an empty one. */
    JsonArray list(String name) {
        return this.data.has(name) ? this.data.getAsJsonArray(name) : new JsonArray();
    }

    /** The user with this id, or null. */
    public JsonObject userById(String id) {
        for (JsonObject user : this.users.values()) {
            if (text(user, "id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    JsonElement home(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return list("home");
    }

    /** The global messages the user {id} has not been given yet; each is given once. */
    JsonElement globalMessages(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = userById(path.isEmpty() ? "" : path.get(0));
        JsonArray messages = new JsonArray();
        if (user == null) {
            return messages;
        }
        synchronized (user) {
            if (!user.has("messages_seen")) {
                user.add("messages_seen", new JsonArray());
            }
            JsonArray seen = user.getAsJsonArray("messages_seen");
            for (JsonElement message : list("global_msg")) {
                JsonElement id = message.getAsJsonObject().get("id");
                if (!seen.contains(id)) {
                    seen.add(id);
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    JsonElement nativeItems(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return list("native");
    }

    JsonElement rewardCategories(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return list("reward_categories");
    }

    /** The offerwalls the hub lists: each with its kind ("type") and, for the in-app one, its api key. */
    JsonElement funOfferwalls(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject reply = result("201", "");
        reply.add("data", list("offerwalls"));
        return reply;
    }

    /**
     * The daily missions of user {id}: each with the user's progress (user "missions": mission id ->
     * count) and whether its coins were collected (user "collected": mission ids), plus how many are done.
     */
    JsonElement dailyMissions(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = userById(path.isEmpty() ? "" : path.get(0));
        if (user == null) {
            return result("404", "No such user");
        }
        JsonObject progress = user.has("missions") ? user.getAsJsonObject("missions") : new JsonObject();
        JsonArray collected = user.has("collected") ? user.getAsJsonArray("collected") : new JsonArray();
        JsonArray missions = new JsonArray();
        int completed = 0;
        for (JsonElement element : list("missions")) {
            JsonObject mission = element.getAsJsonObject().deepCopy();
            String id = text(mission, "id");
            int done = progress.has(id) ? progress.get(id).getAsInt() : 0;
            mission.addProperty("progress", done);
            mission.addProperty("collected", collected.contains(mission.get("id")));
            if (done >= mission.get("target").getAsInt()) {
                completed++;
            }
            missions.add(mission);
        }
        JsonObject reply = result("201", "");
        reply.addProperty("total", missions.size());
        reply.addProperty("completed", completed);
        reply.add("data", missions);
        return reply;
    }

    /**
     * The leaderboard of {type}: the users and the data file's other players, most coins first; the
     * winner named is the data file's for that type.
     */
    JsonElement leaderboard(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject board = this.data.has("leaderboard") ? this.data.getAsJsonObject("leaderboard") : new JsonObject();
        List<JsonObject> players = new ArrayList<>();
        if (board.has("players")) {
            for (JsonElement player : board.getAsJsonArray("players")) {
                players.add(player.getAsJsonObject());
            }
        }
        for (JsonObject user : this.users.values()) {
            JsonObject player = new JsonObject();
            player.addProperty("name", text(user, "name"));
            player.addProperty("coins", user.get("coins").getAsLong());
            player.addProperty("avatar", text(user, "profile").isEmpty() ? "userpro.png" : text(user, "profile"));
            players.add(player);
        }
        players.sort((a, b) -> Long.compare(b.get("coins").getAsLong(), a.get("coins").getAsLong()));
        JsonArray entries = new JsonArray();
        for (JsonObject player : players) {
            JsonObject entry = player.deepCopy();
            entry.addProperty("coins", String.valueOf(player.get("coins").getAsLong()));
            entries.add(entry);
        }
        String type = path.isEmpty() ? "" : path.get(0);
        JsonObject reply = result("201", "");
        reply.addProperty("winner_name", board.has("winners") && board.getAsJsonObject("winners").has(type) ? text(board.getAsJsonObject("winners"), type) : "");
        reply.add("data", entries);
        return reply;
    }

    // ---- redeem, coin store, promotions and offline payments

    /**
     * Redeems reward category "reward_id" for user "id": takes the category's max_coins from the user's
     * coins and keeps the redemption (user "redeemed"), or refuses when the user has too few coins. The
     * reply's balance is the user's coins.
     */
    JsonElement redeem(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = userById(form.getOrDefault("id", ""));
        if (user == null) {
            return result("404", "No such user");
        }
        JsonObject reward = byId(list("reward_categories"), form.getOrDefault("reward_id", ""));
        if (reward == null) {
            return result("404", "No such reward");
        }
        String account = form.getOrDefault("account", "").trim();
        if (account.isEmpty()) {
            return result("400", "Please enter where to send the reward");
        }
        long cost = reward.get("max_coins").getAsLong();
        JsonObject reply;
        synchronized (user) {
            long coins = user.get("coins").getAsLong();
            if (coins < cost) {
                reply = result("402", "Not enough coins: " + text(reward, "title") + " needs " + cost + " coins, you have " + coins);
                reply.addProperty("balance", String.valueOf(coins));
                return reply;
            }
            user.addProperty("coins", coins - cost);
            if (!user.has("redeemed")) {
                user.add("redeemed", new JsonArray());
            }
            JsonObject redemption = new JsonObject();
            redemption.addProperty("reward_id", text(reward, "id"));
            redemption.addProperty("title", text(reward, "title"));
            redemption.addProperty("coins", String.valueOf(cost));
            redemption.addProperty("account", account);
            redemption.addProperty("status", "pending");
            redemption.addProperty("date", java.time.LocalDate.now().toString());
            user.getAsJsonArray("redeemed").add(redemption);
            reply = result("201", text(reward, "title") + " redeemed for " + cost + " coins: it will be sent to " + account);
            reply.addProperty("balance", String.valueOf(coins - cost));
        }
        System.out.println("app backend: user " + text(user, "id") + " redeemed " + text(reward, "title"));
        return reply;
    }

    /** The coin packs of the store (data "coin_stores"). */
    JsonElement coinStores(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject reply = result("201", "");
        reply.add("data", list("coin_stores"));
        return reply;
    }

    /** The ways to pay offline (data "payment_gateways"): each a title and what to pay to. */
    JsonElement paymentGateways(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return list("payment_gateways");
    }

    /** The promotion banner (data "promo_banner"). */
    JsonElement promoBanner(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return this.data.has("promo_banner") ? this.data.getAsJsonObject("promo_banner") : new JsonObject();
    }

    /**
     * Creates a promotion of user "id" (type, title, url, thumb, limit = visits), paid with the user's promo
     * coins (user "promo_coins"), one a visit; refused when they are too few. The reply's balance is the
     * user's promo coins.
     */
    JsonElement createPromo(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = userById(form.getOrDefault("id", ""));
        if (user == null) {
            return result("404", "No such user");
        }
        long visits;
        try {
            visits = Long.parseLong(form.getOrDefault("limit", "").trim());
        } catch (NumberFormatException e) {
            visits = 0;
        }
        if (visits <= 0 || form.getOrDefault("title", "").trim().isEmpty() || form.getOrDefault("url", "").trim().isEmpty()) {
            return result("400", "Please fill in the title, the link and the number of visits");
        }
        JsonObject reply;
        synchronized (user) {
            long promoCoins = user.has("promo_coins") ? user.get("promo_coins").getAsLong() : 0;
            if (promoCoins < visits) {
                reply = result("402", "Not enough promo coins: " + visits + " visits need " + visits + " promo coins, you have " + promoCoins);
                reply.addProperty("balance", String.valueOf(promoCoins));
                return reply;
            }
            user.addProperty("promo_coins", promoCoins - visits);
            JsonObject promo = new JsonObject();
            promo.addProperty("user_id", text(user, "id"));
            for (String name : new String[]{"type", "title", "url", "thumb", "limit"}) {
                promo.addProperty(name, form.getOrDefault(name, "").trim());
            }
            this.promos.add(promo);
            reply = result("201", "Your promotion \"" + text(promo, "title") + "\" is live for " + visits + " visits");
            reply.addProperty("balance", String.valueOf(promoCoins - visits));
        }
        System.out.println("app backend: user " + text(user, "id") + " created a promotion");
        return reply;
    }

    /**
     * Keeps an offline payment proof: the multipart "file" (a screenshot) with the query values model_id,
     * model_type, trans_id, type (the payment method) and id (the user). Payments are not verified here:
     * the payment stays "unpaid".
     */
    JsonElement submitPaymentProof(Map<String, String> form, List<String> path, HttpExchange exchange) throws IOException {
        byte[] file = multipartFile(exchange, "file");
        if (userById(form.getOrDefault("id", "")) == null) {
            return result("404", "No such user");
        }
        String transId = form.getOrDefault("trans_id", "").trim();
        if (file == null || file.length == 0 || transId.isEmpty()) {
            return result("400", "Please send the transaction id and a screenshot");
        }
        JsonObject payment = new JsonObject();
        for (String name : new String[]{"model_id", "model_type", "trans_id", "type", "id"}) {
            payment.addProperty(name, form.getOrDefault(name, "").trim());
        }
        payment.addProperty("proof_bytes", file.length);
        payment.addProperty("payment_status", "unpaid");
        this.payments.put(transId, payment);
        System.out.println("app backend: payment proof " + transId + " (" + file.length + " bytes), unpaid");
        JsonObject reply = result("201", "Payment proof received. Status: unpaid, waiting for verification");
        reply.addProperty("payment_status", "unpaid");
        return reply;
    }

    /** The object of this list whose "id" is id, or null. */
    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The content of the multipart/form-data part of this name, or null. */
    static byte[] multipartFile(HttpExchange exchange, String name) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) {
            return null;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ---- profile: FAQ, histories, referrals, notifications, support tickets, languages

    /** The FAQ of {type}: the data file's "faq" list of that name, or an empty one. */
    JsonElement faq(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject faq = this.data.has("faq") ? this.data.getAsJsonObject("faq") : new JsonObject();
        String type = path.isEmpty() ? "" : path.get(0);
        return faq.has(type) ? faq.getAsJsonArray(type) : new JsonArray();
    }

    /** The user's list of this name, or an empty one. */
    static JsonArray userList(JsonObject user, String name) {
        return user != null && user.has(name) ? user.getAsJsonArray(name) : new JsonArray();
    }

    /** User {id}'s coin history: {title, date, coins} lines, newest first as kept. */
    JsonElement history(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return userList(userById(path.isEmpty() ? "" : path.get(0)), "history");
    }

    /** User {id}'s redemptions (see redeem), newest first. */
    JsonElement rewardHistory(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonArray redeemed = userList(userById(path.isEmpty() ? "" : path.get(0)), "redeemed");
        JsonArray lines = new JsonArray();
        for (int i = redeemed.size() - 1; i >= 0; i--) {
            JsonObject line = redeemed.get(i).getAsJsonObject().deepCopy();
            line.addProperty("title", text(line, "title") + " (" + text(line, "status") + ")");
            lines.add(line);
        }
        return lines;
    }

    /** The friends the session's user referred, each {name, coins, avatar}, in a leaderboard's shape. */
    JsonElement referralHistory(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = user(exchange);
        if (user == null) {
            return result("401", "Please log in again");
        }
        JsonObject reply = result("201", "");
        reply.add("data", userList(user, "referrals"));
        return reply;
    }

    /** The notifications for everyone (data "notifications") followed by user {id}'s own. */
    JsonElement notifications(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonArray notifications = list("notifications").deepCopy();
        notifications.addAll(userList(userById(path.isEmpty() ? "" : path.get(0)), "notifications"));
        return notifications;
    }

    /** Keeps a support ticket (subject, message; status "open") of the session's user, else of the user of "email". */
    JsonElement createTicket(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = user(exchange);
        if (user == null) {
            user = this.users.get(form.getOrDefault("email", "").trim().toLowerCase());
        }
        if (user == null) {
            return result("401", "Please log in again");
        }
        String subject = form.getOrDefault("subject", "").trim();
        String message = form.getOrDefault("message", "").trim();
        if (subject.isEmpty() || message.isEmpty()) {
            return result("400", "Please enter subject and message");
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("subject", subject);
        ticket.addProperty("message", message);
        ticket.addProperty("status", "open");
        ticket.addProperty("date", java.time.LocalDate.now().toString());
        synchronized (user) {
            if (!user.has("tickets")) {
                user.add("tickets", new JsonArray());
            }
            user.getAsJsonArray("tickets").add(ticket);
        }
        System.out.println("app backend: support ticket of user " + text(user, "id") + ": " + subject);
        return result("201", "Your ticket was sent: we will answer by email");
    }

    /** The session's user's support tickets, newest first. */
    JsonElement supportTickets(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonArray tickets = userList(user(exchange), "tickets");
        JsonArray newestFirst = new JsonArray();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            newestFirst.add(tickets.get(i));
        }
        return newestFirst;
    }

    JsonElement languages(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return list("languages");
    }

    // ---- earning: games, daily reward, quiz, scratch card, videos, websites, articles, daily and CPI offers

    /** The fun items of this type (data "fun" items), at most limit of them. */
    List<JsonObject> funItems(String type, int limit) {
        List<JsonObject> items = new ArrayList<>();
        JsonObject fun = this.data.has("fun") ? this.data.getAsJsonObject("fun") : new JsonObject();
        for (JsonElement element : fun.has("items") ? fun.getAsJsonArray("items") : new JsonArray()) {
            if (items.size() < limit && text(element.getAsJsonObject(), "type").equals(type)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    /** The user's claims of this type left today: the type's daily limit (data "fun" limits) less today's claims. */
    int chances(JsonObject user, String type) {
        JsonObject limits = this.data.has("fun") ? this.data.getAsJsonObject("fun").getAsJsonObject("limits") : new JsonObject();
        int left = limits.has(type) ? limits.get(type).getAsInt() : 0;
        String today = java.time.LocalDate.now().toString();
        for (JsonElement claim : userList(user, "claims")) {
            if (text(claim.getAsJsonObject(), "type").equals(type) && text(claim.getAsJsonObject(), "date").equals(today)) {
                left--;
            }
        }
        return Math.max(0, left);
    }

    /** Credits the user with the coins of a claim of this type, keeps the claim and its history line; null when no chance is left. */
    JsonObject credit(JsonObject user, String type, String title, long coins) {
        synchronized (user) {
            if (chances(user, type) <= 0) {
                return null;
            }
            String today = java.time.LocalDate.now().toString();
            JsonObject claim = new JsonObject();
            claim.addProperty("type", type);
            claim.addProperty("date", today);
            if (!user.has("claims")) {
                user.add("claims", new JsonArray());
            }
            user.getAsJsonArray("claims").add(claim);
            JsonObject line = new JsonObject();
            line.addProperty("title", title);
            line.addProperty("date", today);
            line.addProperty("coins", String.valueOf(coins));
            if (!user.has("history")) {
                user.add("history", new JsonArray());
            }
            user.getAsJsonArray("history").add(line);
            user.addProperty("coins", user.get("coins").getAsLong() + coins);
            JsonObject reply = result("201", "You won " + coins + " coins");
            reply.addProperty("balance", String.valueOf(user.get("coins").getAsLong()));
            System.out.println("app backend: user " + text(user, "id") + " won " + coins + " coins (" + title + ")");
            return reply;
        }
    }

    static int number(List<String> path, int index, int otherwise) {
        try {
            return Integer.parseInt(path.get(index));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** {type}/{limit}: the items of that type and the session's user's chances left for it. */
    JsonElement funGame(Map<String, String> form, List<String> path, HttpExchange exchange) {
        String type = path.isEmpty() ? "" : path.get(0);
        JsonObject user = user(exchange);
        JsonArray items = new JsonArray();
        for (JsonObject item : funItems(type, number(path, 1, 20))) {
            items.add(item);
        }
        int chances = user == null ? 0 : chances(user, type);
        JsonObject reply = result("201", chances > 0 ? "" : "No chances left today: come back tomorrow");
        reply.addProperty("chances", chances);
        reply.add("data", items);
        return reply;
    }

    /** The live promotions of this type as offers: id "promo" and its number, the visit's coins (data "fun" promo_coins). */
    List<JsonObject> promoOffers(String type) {
        List<JsonObject> offers = new ArrayList<>();
        JsonObject fun = this.data.has("fun") ? this.data.getAsJsonObject("fun") : new JsonObject();
        for (int i = 0; i < this.promos.size(); i++) {
            JsonObject promo = this.promos.get(i);
            if (text(promo, "type").equals(type) && number(Arrays.asList(text(promo, "limit")), 0, 0) > 0) {
                JsonObject offer = new JsonObject();
                offer.addProperty("id", "promo" + i);
                offer.addProperty("title", text(promo, "title"));
                offer.addProperty("description", "");
                offer.addProperty("image", text(promo, "thumb"));
                offer.addProperty("link", text(promo, "url"));
                offer.addProperty("coins", text(fun, "promo_coins"));
                offer.addProperty("time", 20);
                offers.add(offer);
            }
        }
        return offers;
    }

    /** The websites ("web") or videos ("video") to visit: the data file's, then the live promotions. */
    JsonArray offers(String type) {
        JsonArray offers = list(type + "_offers").deepCopy();
        for (JsonObject promo : promoOffers(type)) {
            offers.add(promo);
        }
        return offers;
    }

    /**
     * The session's user claims item {id}: a fun item or a video of the wall, the quiz, a website or video
     * offer of the data file, or a promotion (whose visits left go down by one). Refused with no chance left.
     */
    JsonElement funRewards(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = user(exchange);
        if (user == null) {
            return result("401", "Please log in again");
        }
        String id = path.isEmpty() ? "" : path.get(0);
        JsonObject item = byId(this.data.has("fun") ? this.data.getAsJsonObject("fun").getAsJsonArray("items") : new JsonArray(), id);
        String type = item == null ? "" : text(item, "type");
        for (String offers : new String[]{"web", "video"}) {
            if (item == null) {
                item = byId(list(offers + "_offers"), id);
                type = offers;
            }
        }
        JsonObject promo = null;
        if (item == null) {
            for (String offers : new String[]{"web", "video"}) {
                for (JsonObject offer : promoOffers(offers)) {
                    if (text(offer, "id").equals(id)) {
                        item = offer;
                        type = offers;
                        promo = this.promos.get(Integer.parseInt(id.substring(5)));
                    }
                }
            }
        }
        if (item == null) {
            return result("404", "No such reward");
        }
        JsonObject reply = credit(user, type, text(item, "title"), Long.parseLong(text(item, "coins")));
        if (reply == null) {
            return result("404", "No chances left today: come back tomorrow");
        }
        if (promo != null) {
            synchronized (promo) {
                promo.addProperty("limit", String.valueOf(number(Arrays.asList(text(promo, "limit")), 0, 1) - 1));
            }
        }
        return reply;
    }

    /** {id}/{limit}: the math quiz (fun type "contest") and user {id}'s answers left today. */
    JsonElement contest(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = userById(path.isEmpty() ? "" : path.get(0));
        List<JsonObject> quiz = funItems("contest", 1);
        if (user == null || quiz.isEmpty()) {
            return result("404", user == null ? "No such user" : "No quiz today");
        }
        JsonObject reply = result("201", "");
        reply.addProperty("id", text(quiz.get(0), "id"));
        reply.addProperty("chances", chances(user, "contest"));
        return reply;
    }

    /** {id}/{limit}: a scratch card of user {id}: a prize drawn from data "fun" scratch_prizes and credited. */
    JsonElement scratchCard(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject user = userById(path.isEmpty() ? "" : path.get(0));
        if (user == null) {
            return result("404", "No such user");
        }
        JsonArray prizes = this.data.getAsJsonObject("fun").getAsJsonArray("scratch_prizes");
        long coins = prizes.get(this.random.nextInt(prizes.size())).getAsLong();
        JsonObject reply = credit(user, "scratch", "Scratch card", coins);
        return reply != null ? reply : result("404", "No scratch card left today: come back tomorrow");
    }

    /** The videos of the wall (fun type "video") and the session's user's chances left for them. */
    JsonElement videoWall(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return funGame(form, Arrays.asList("video", "50"), exchange);
    }

    JsonElement dailyOffers(Map<String, String> form, List<String> path, HttpExchange exchange) {
        return list("daily_offers");
    }

    /**
     * The proof of daily offer "id": the "link" in the query or a multipart "image" (a screenshot), kept for
     * review (user "daily_offer_proofs", status "pending"); the coins come when it is approved.
     */
    JsonElement submitDailyOffer(Map<String, String> form, List<String> path, HttpExchange exchange) throws IOException {
        JsonObject user = user(exchange);
        if (user == null) {
            return result("401", "Please log in again");
        }
        JsonObject offer = byId(list("daily_offers"), form.getOrDefault("id", ""));
        if (offer == null) {
            return result("404", "No such offer");
        }
        byte[] file = multipartFile(exchange, "image");
        String link = form.getOrDefault("link", "").trim();
        if (link.isEmpty() && (file == null || file.length == 0)) {
            return result("400", "Please enter the offer link or select a screenshot");
        }
        JsonObject proof = new JsonObject();
        proof.addProperty("id", text(offer, "id"));
        proof.addProperty("link", link);
        proof.addProperty("proof_bytes", file == null ? 0 : file.length);
        proof.addProperty("status", "pending");
        synchronized (user) {
            if (!user.has("daily_offer_proofs")) {
                user.add("daily_offer_proofs", new JsonArray());
            }
            user.getAsJsonArray("daily_offer_proofs").add(proof);
        }
        System.out.println("app backend: user " + text(user, "id") + " sent the proof of daily offer " + text(offer, "id"));
        return result("201", "Your proof was sent: " + text(offer, "coins") + " coins once it is approved");
    }

    /** The subscription plans (data "subscriptions"), paid offline (submit_payment_proof). */
    JsonElement subscriptions(Map<String, String> form, List<String> path, HttpExchange exchange) {
        JsonObject reply = result("201", "");
        reply.add("data", list("subscriptions"));
        return reply;
    }

    // ---- helpers

    public static JsonObject result(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", code);
        reply.addProperty("message", message);
        return reply;
    }

    public static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The query values and, for a form body, the form values. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), values);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                decode(body.toString(StandardCharsets.UTF_8), values);
            }
        }
        return values;
    }

    static void decode(String text, Map<String, String> values) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
