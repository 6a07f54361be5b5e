// Stand-in for the app's own server (the endpoints of model/api/ApiClient): a plain Java program on
// com.sun.net.httpserver that does the server's work on what clients send, with all state in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    static final String DEFAULT_DATA = "stubs/data/server-data.json";

    /** An error answer: the status code and its JSON body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonObject body;

        HttpError(int code, JsonObject body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }

        static HttpError of(int code, String errorCode, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", errorCode);
            o.addProperty("message", message);
            return new HttpError(code, o);
        }
    }

    private enum Auth { NONE, OPTIONAL, USER }

    private interface Handler {
        Resp handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Req {
        final HttpExchange ex;
        final Matcher m;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        Store.User user;

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            this.m = m;
            this.body = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        String p(int group) {
            return decode(m.group(group));
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) o.addProperty(decode(kv[0]), decode(kv[1]));
                }
                return o;
            }
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw HttpError.of(400, "bad_request", "The body must be a JSON object");
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private static final class Resp {
        final int code;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static Resp json(int code, JsonElement e) {
        return new Resp(code, "application/json; charset=utf-8", Store.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static Resp empty(int code) {
        return new Resp(code, null, null);
    }

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private volatile Consumer<String> beforeAnswer;

    private StubServer(int port, String dataFile) throws IOException {
        store = new Store(dataFile);
        routes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts a server with the default data file; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** For tests: the hook gets each request's path once its answer is ready and before it goes out (null: none). */
    public void beforeAnswer(Consumer<String> hook) {
        beforeAnswer = hook;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        store.worker.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = args.length > 1 ? args[1] : DEFAULT_DATA;
        // Apache POI logs through log4j-api; without an implementation it would warn on the first export
        if (System.getProperty("log4j2.loggerContextFactory") == null)
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        StubServer server = start(port, data);
        System.out.println("Stub server listening on " + server.baseUrl() + " (data " + data + ")");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    // ---- dispatching

    private void dispatch(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = route(ex);
        } catch (HttpError e) {
            resp = json(e.code, e.body);
            if (e.code == 401) resp.header("WWW-Authenticate", "Bearer");
        } catch (Exception e) {
            e.printStackTrace();
            resp = json(500, HttpError.of(500, "server_error", String.valueOf(e)).body);
        }
        Consumer<String> hook = beforeAnswer;
        if (hook != null) hook.accept(ex.getRequestURI().getPath());
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.bytes == null || resp.code == 204) {
            ex.sendResponseHeaders(resp.code, -1);
        } else {
            ex.sendResponseHeaders(resp.code, resp.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.bytes);
            }
        }
        ex.close();
    }

    private Resp route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req(ex, m);
            synchronized (store) {
                authenticate(r, route.auth);
                return route.handler.handle(r);
            }
        }
        if (pathKnown) throw HttpError.of(405, "method_not_allowed", ex.getRequestMethod() + " is not allowed on " + path);
        throw HttpError.of(404, "not_found", "No endpoint " + path);
    }

    private void authenticate(Req r, Auth auth) {
        if (auth == Auth.NONE) return;
        String header = r.header("Authorization");
        if (header == null) {
            if (auth == Auth.OPTIONAL) return;
            throw HttpError.of(401, "unauthorized", "A bearer token is required");
        }
        String token = header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
        Store.Token t = store.token(token);
        if (t == null) throw HttpError.of(401, "invalid_token", "The bearer token is unknown or expired");
        r.user = t.userUuid == null ? null : store.users.get(t.userUuid);
        if (auth == Auth.USER && r.user == null) throw HttpError.of(401, "user_token_required", "This endpoint needs the token of a signed-in user");
    }

    private void on(String method, String path, Auth auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    private Team team(Req r, String uuid) {
        Team t = store.teams.get(uuid);
        if (t == null || t.deleted) throw HttpError.of(404, "unknown_team", "No team " + uuid);
        if (t.role(r.user) == null) throw HttpError.of(403, "forbidden", "You are not a participant of this team");
        return t;
    }

    private Store.Ticket ticket(Req r, String scope, String uuid) {
        Store.Ticket t = store.tickets.get(uuid);
        if (t == null || !t.scope.equals(scope) || !t.userUuid.equals(r.user.uuid)) throw HttpError.of(404, "unknown_ticket", "No ticket " + uuid);
        return t;
    }

    private static Integer intParam(Req r, String name) {
        Long v = Store.parseLong(r.query.get(name));
        return v == null ? null : v.intValue();
    }

    // ---- endpoints

    private void routes() {
        String seg = "([^/]+)";

        // accounts and tokens
        on("POST", "/oauth2/token", Auth.NONE, r -> json(200, store.grant(r.json())));
        on("POST", "/api/v1/sign-up", Auth.OPTIONAL, r -> json(201, store.signUp(r.json())));
        on("POST", "/api/v1/password-reset-request", Auth.OPTIONAL, r -> json(200, store.passwordReset(r.json())));
        on("GET", "/api/v1/sso-token", Auth.USER, r -> json(200, store.ssoToken(r.user)));

        // user data
        on("GET", "/api/v2/sync/user", Auth.USER, r -> {
            Store.Ticket pending = store.pendingTicket("user:" + r.user.uuid);
            return pending != null ? json(202, pending.envelope()) : json(200, store.userData(r.user));
        });
        on("POST", "/api/v2/sync/user", Auth.USER, r -> {
            JsonObject body = r.json();
            Store.User u = r.user;
            return json(202, store.submit("user:" + u.uuid, u.uuid, 0, t -> store.applyUserData(u, body, t.errors)).envelope());
        });
        on("GET", "/api/v2/sync/user/ticket/" + seg, Auth.USER, r -> json(200, ticket(r, "user:" + r.user.uuid, r.p(1)).envelope()));

        // reference data
        on("GET", "/api/v3/sync/global", Auth.OPTIONAL, r -> json(200, store.reference(store.global, null, GLOBAL_LISTS)));
        on("GET", "/api/v3/sync/global/since/" + seg, Auth.OPTIONAL, r -> {
            JsonObject o = store.reference(store.global, r.p(1), GLOBAL_LISTS);
            return o == null ? empty(204) : json(200, o);
        });
        on("GET", "/api/v3/sync/platform/android", Auth.OPTIONAL, r -> json(200, store.reference(store.platform, null, PLATFORM_LISTS)));
        on("GET", "/api/v3/sync/platform/android/since/" + seg, Auth.OPTIONAL, r -> {
            JsonObject o = store.reference(store.platform, r.p(1), PLATFORM_LISTS);
            return o == null ? empty(204) : json(200, o);
        });
        on("GET", "/api/v2/app-update/net.brisabex.android_v2", Auth.OPTIONAL, r -> {
            JsonObject newest = null;
            for (JsonElement e : Store.arr(store.data, "app_versions")) {
                if (newest == null || Store.lng(e.getAsJsonObject(), "rev") > Store.lng(newest, "rev")) newest = e.getAsJsonObject();
            }
            if (newest == null) throw HttpError.of(404, "no_versions", "No version is known");
            return json(200, newest);
        });

        // team data
        on("GET", "/api/v3/sync/team/" + seg, Auth.USER, r -> {
            Team t = team(r, r.p(1));
            Store.Ticket pending = store.pendingTicket("team:" + t.uuid);
            return pending != null ? json(202, pending.envelope()) : json(200, t.envelope(null));
        });
        on("GET", "/api/v3/sync/team/" + seg + "/since/" + seg, Auth.USER, r -> {
            Team t = team(r, r.p(1));
            Store.Ticket pending = store.pendingTicket("team:" + t.uuid);
            if (pending != null) return json(202, pending.envelope());
            Long since = Store.parseLong(r.p(2));
            if (since == null || since < t.baseRevision || since > t.revision)
                throw HttpError.of(410, "revision_unknown", "Revision " + r.p(2) + " is not one of this team; load it in full");
            return since == t.revision ? empty(204) : json(200, t.envelope(since));
        });
        on("POST", "/api/v3/sync/team/" + seg, Auth.USER, r -> {
            Team t = team(r, r.p(1));
            JsonObject body = r.json();
            Store.User u = r.user;
            Long serial = Store.lng(body, "serial");
            return json(202, store.submit("team:" + t.uuid, u.uuid, serial == null ? 0 : serial, tk -> {
                if (t.deleted) {
                    tk.errors.add(Store.error(null, "info", null, null, "gone", "This team was deleted"));
                    return false;
                }
                return t.apply(body, u, store, tk.errors);
            }).envelope());
        });
        on("GET", "/api/v3/sync/team/" + seg + "/ticket/" + seg, Auth.USER, r -> json(200, ticket(r, "team:" + r.p(1), r.p(2)).envelope()));
        on("PUT", "/api/v3/sync/team/" + seg + "/image/" + seg, Auth.USER, r -> {
            Team t = team(r, r.p(1));
            String imageUuid = r.p(2);
            byte[] bytes = r.body;
            String base = r.base();
            if (bytes.length == 0) throw HttpError.of(400, "empty_body", "The image has no content");
            return json(202, store.submit("team:" + t.uuid, r.user.uuid, t.serial, tk -> storeImage(t, imageUuid, bytes, base)).envelope());
        });
        on("POST", "/api/v3/sync/team/" + seg + "/uploader", Auth.USER, r -> {
            Team t = team(r, r.p(1));
            String nodeType = Store.str(r.json(), "node_type");
            if (!"draft".equals(nodeType)) throw HttpError.of(422, "unknown_node_type", "Uploads are taken for drafts only, not " + nodeType);
            String key = Store.randomToken();
            Store.Upload upload = new Store.Upload(t.uuid);
            store.uploads.put(key, upload);
            JsonObject o = new JsonObject();
            o.addProperty("expires", Store.iso(upload.expires));
            o.addProperty("uri", r.base() + "/upload/" + key);
            return json(200, o);
        });
        // the one-time address is the credential: the app puts the bytes there without its token
        on("PUT", "/upload/" + seg, Auth.NONE, r -> {
            Store.Upload upload = store.uploads.get(r.p(1));
            if (upload == null || upload.url != null) throw HttpError.of(404, "unknown_upload", "No open upload at this address");
            if (upload.expires < System.currentTimeMillis()) throw HttpError.of(410, "upload_expired", "This upload address has expired");
            if (r.body.length == 0) throw HttpError.of(400, "empty_body", "The upload has no content");
            String key = Store.randomToken();
            store.media.put(key, new Store.Media(r.body, mediaType(r.body)));
            upload.url = r.base() + "/media/" + key;
            return empty(200);
        });
        on("GET", "/media/" + seg, Auth.NONE, r -> {
            Store.Media m = store.media.get(r.p(1));
            if (m == null) throw HttpError.of(404, "not_found", "No such file");
            return new Resp(200, m.type, m.bytes);
        });
        on("GET", "/static/banks/([A-Za-z0-9_-]+)\\.png", Auth.NONE, r -> new Resp(200, "image/png", logo(r.p(1))));

        // licence server: it never issues anything
        Handler refuse = r -> {
            if (r.m.groupCount() > 0) team(r, r.p(1));
            throw HttpError.of(403, "licence_refused", "This server issues no subscriptions, trials or promo codes; the team keeps its current plan.");
        };
        on("GET", "/api/v2/subscription/testing-trial/" + seg, Auth.USER, refuse);
        on("PATCH", "/api/v2/subscription/testing-trial/" + seg, Auth.USER, refuse);
        on("PATCH", "/api/v2/subscription/apply-promo-code/" + seg, Auth.USER, refuse);
        on("POST", "/api/v2/subscribe/google-play/team/" + seg, Auth.USER, refuse);
        on("GET", "/auth/authorization-data", Auth.USER, refuse);

        // banks
        on("GET", "/api/v2/bank/auth/init/" + seg, Auth.USER, r -> json(200, store.banks.details(r.p(1))));
        on("POST", "/api/v2/bank/auth/" + seg + "/interactive", Auth.USER, r -> json(200, store.banks.interactive(r.user, r.p(1), r.json())));
        on("GET", "/api/v2/bank/auth/" + seg + "/interactive", Auth.USER, r -> json(200, store.banks.interactiveForm(r.user, r.p(1))));
        on("POST", "/api/v2/bank/auth/" + seg + "/reconnect", Auth.USER, r -> json(200, store.banks.reconnect(r.user, r.p(1), r.json())));
        on("POST", "/api/v2/bank/auth/" + seg + "/refresh", Auth.USER, r -> json(200, store.banks.refresh(r.user, r.p(1))));
        on("POST", "/api/v2/bank/auth/" + seg, Auth.USER, r -> json(200, store.banks.connect(r.user, r.p(1), r.json())));

        // receipts
        on("POST", "/api/v2/qr-fetch", Auth.USER, r -> json(202, store.receipts.start(r.user, r.header("X-Client-Id"), r.json())));
        on("GET", "/api/v2/qr-fetch/" + seg, Auth.USER, r -> {
            Receipts.Fetch f = store.receipts.poll(r.user, r.p(1));
            return json("failed".equals(f.state) ? 422 : 200, store.receipts.response(f));
        });
        on("GET", "/api/v2/qr-auth", Auth.USER, r -> json(200, store.receipts.phonesPool(r.query.get("provider"))));
        on("POST", "/api/v2/qr-failure", Auth.USER, r -> {
            JsonObject report = r.json();
            report.addProperty("user_uuid", r.user.uuid);
            report.addProperty("x_client_id", r.header("X-Client-Id"));
            report.addProperty("received_at", Store.iso(System.currentTimeMillis()));
            store.receipts.failureReports.add(report);
            return empty(204);
        });

        // reports
        on("POST", "/api/v2/analysis/export/team/" + seg + "/xls", Auth.USER, r -> {
            Reports.Export e = Reports.xls(team(r, r.p(1)), store, r.json());
            return new Resp(200, "application/vnd.ms-excel", e.bytes)
                    .header("Content-Disposition", "attachment; filename=\"" + e.filename + "\"");
        });
        on("GET", "/api/v2/turnover-(income|expense)/team/" + seg, Auth.USER,
                r -> json(200, Reports.turnover(team(r, r.p(2)), store, r.p(1), intParam(r, "year"), intParam(r, "month"))));
        on("GET", "/api/v2/account-status/team/" + seg, Auth.USER, r -> json(200, Reports.accountStatus(team(r, r.p(1)))));

        // stored uploads
        on("POST", "/api/v2/dump-file", Auth.USER, r -> {
            JsonObject req = r.json();
            String uuid = Store.blank(Store.str(req, "uuid")) ? UUID.randomUUID().toString() : Store.str(req, "uuid");
            if (store.dumps.containsKey(uuid)) throw HttpError.of(409, "exists", "A dump " + uuid + " exists already");
            JsonObject dump = new JsonObject();
            dump.addProperty("user_uuid", r.user.uuid);
            dump.addProperty("uuid", uuid);
            dump.addProperty("created_at", Store.iso(System.currentTimeMillis()));
            dump.addProperty("data", Store.str(req, "data"));
            store.dumps.put(uuid, dump);
            return json(201, dump);
        });
        on("PUT", "/api/v2/dump-file/" + seg, Auth.USER, r -> {
            JsonObject dump = ownDump(r, r.p(1));
            store.dumpFiles.put(Store.str(dump, "uuid"), r.body);
            JsonObject o = new JsonObject();
            o.addProperty("url", r.base() + "/api/v2/dump-file/" + Store.str(dump, "uuid"));
            return json(200, o);
        });
        on("GET", "/api/v2/dump-file/" + seg, Auth.USER, r -> {
            byte[] file = store.dumpFiles.get(Store.str(ownDump(r, r.p(1)), "uuid"));
            if (file == null) throw HttpError.of(404, "no_file", "The dump has no file yet");
            return new Resp(200, "application/zip", file);
        });
        on("POST", "/api/v3/app_notify/unrecognized", Auth.USER, r -> {
            JsonObject packet = r.json();
            if (Store.arr(packet, "notifications") == null) throw HttpError.of(422, "invalid", "notifications is required");
            packet.addProperty("uuid", UUID.randomUUID().toString());
            packet.addProperty("user_uuid", r.user.uuid);
            packet.addProperty("received_at", Store.iso(System.currentTimeMillis()));
            store.notificationPackets.add(packet);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", Store.str(packet, "uuid"));
            o.addProperty("received", Store.arr(packet, "notifications").size());
            return json(201, o);
        });

        // support forum
        on("GET", "/forum", Auth.NONE, r -> {
            String token = r.query.get("sso_token");
            Store.Token t = token == null ? null : store.ssoTokens.get(token);
            Store.User u = t == null || t.expires < System.currentTimeMillis() ? null : store.users.get(t.userUuid);
            String who = u != null ? "Signed in as " + html(u.mail) + "." : "This token is unknown or expired; you are a guest.";
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Support forum</title></head><body>"
                    + "<h1>Support forum</h1><p>Opened with sso_token: <code id=\"sso-token\">" + html(token == null ? "(none)" : token) + "</code></p>"
                    + "<p id=\"user\">" + who + "</p></body></html>";
            return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static final String[] GLOBAL_LISTS = {"banks", "countries", "currencies", "currency_rates", "goods_suggestions"};
    private static final String[] PLATFORM_LISTS = {"push_parse_rule", "push_std_pattern"};

    private JsonObject ownDump(Req r, String uuid) {
        JsonObject dump = store.dumps.get(uuid);
        if (dump == null || !r.user.uuid.equals(Store.str(dump, "user_uuid"))) throw HttpError.of(404, "unknown_dump", "No dump " + uuid);
        return dump;
    }

    /** Stores an uploaded image body; the image gets a url to download it from. */
    private boolean storeImage(Team t, String imageUuid, byte[] bytes, String base) {
        long rev = store.nextRevision();
        JsonObject old = t.get("images", imageUuid);
        JsonObject image = old == null ? new JsonObject() : old.deepCopy();
        if (old == null) {
            image.addProperty("uuid", imageUuid);
            image.addProperty("created_at", Store.iso(System.currentTimeMillis()));
        }
        String oldUrl = Store.str(image, "url");
        if (oldUrl != null) store.media.remove(oldUrl.substring(oldUrl.lastIndexOf('/') + 1));
        String type = mediaType(bytes);
        String key = Store.randomToken();
        store.media.put(key, new Store.Media(bytes, type));
        image.addProperty("url", base + "/media/" + key);
        image.addProperty("has_body", true);
        image.addProperty("file_size", bytes.length);
        image.addProperty("file_type", type.startsWith("image/") ? type.substring(6) : "binary");
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                image.addProperty("width", img.getWidth());
                image.addProperty("height", img.getHeight());
            }
        } catch (IOException | RuntimeException ignored) {
        }
        t.put("images", image, rev);
        return true;
    }

    /** The content type of an uploaded file, told by its first bytes (PNG or JPEG). */
    private static String mediaType(byte[] bytes) {
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        return png ? "image/png" : jpeg ? "image/jpeg" : "application/octet-stream";
    }

    /** A plain round logo in a colour taken from the bank's handler name. */
    private static byte[] logo(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.6f, 0.8f));
        g.fillOval(4, 4, 88, 88);
        g.setColor(Color.WHITE);
        g.fillRect(28, 40, 40, 6);
        g.fillRect(28, 52, 40, 6);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
