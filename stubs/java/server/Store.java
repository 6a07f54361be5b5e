// Stand-in for the app's own server: the one store that holds its whole state in memory (users,
// tokens, teams, reference data, tickets, files), loaded from the data file at start.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;

final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern MAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        int id;
        String uuid, mail, password, name, family, country, language;
        long revision;

        JsonObject me() {
            JsonObject me = new JsonObject();
            me.addProperty("uuid", uuid);
            me.addProperty("mail", mail);
            me.addProperty("username", mail);
            me.addProperty("name", name);
            me.addProperty("family", family);
            me.addProperty("country_code", country);
            me.addProperty("notify_language", language);
            return me;
        }
    }

    static final class Token {
        String access, refresh, userUuid, clientId, scope;
        long expires;
    }

    static final class Ticket {
        final String uuid = UUID.randomUUID().toString();
        final String scope, userUuid;
        final long created = System.currentTimeMillis(), clientSerial;
        long changed = created;
        String status = "new";
        final JsonArray errors = new JsonArray();

        Ticket(String scope, String userUuid, long clientSerial) {
            this.scope = scope;
            this.userUuid = userUuid;
            this.clientSerial = clientSerial;
        }

        void status(String s) {
            status = s;
            changed = System.currentTimeMillis();
        }

        boolean pending() {
            return "new".equals(status) || "work".equals(status);
        }

        JsonObject envelope() {
            JsonObject t = new JsonObject();
            t.addProperty("uuid", uuid);
            t.addProperty("status", status);
            t.addProperty("created_at", iso(created));
            t.addProperty("status_changed_at", iso(changed));
            t.addProperty("client_serial", clientSerial);
            t.add("errors", errors);
            JsonObject o = new JsonObject();
            o.add("ticket", t);
            return o;
        }
    }

    static final class Media {
        final byte[] bytes;
        final String type;

        Media(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A one-time upload address handed out by the uploader endpoint; url is where its stored file is served once it was put. */
    static final class Upload {
        static final long LIFETIME_MS = 15 * 60 * 1000;
        final String teamUuid;
        final long expires = System.currentTimeMillis() + LIFETIME_MS;
        String url;

        Upload(String teamUuid) {
            this.teamUuid = teamUuid;
        }
    }

    final JsonObject data;
    final long tokenLifetime;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, JsonObject> dumps = new LinkedHashMap<>();
    final Map<String, byte[]> dumpFiles = new HashMap<>();
    final Map<String, Token> ssoTokens = new HashMap<>();
    final List<JsonObject> notificationPackets = new ArrayList<>();
    final List<JsonObject> passwordResets = new ArrayList<>();
    final JsonObject global, platform;
    final Banks banks;
    final Receipts receipts;
    final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server-tickets");
        t.setDaemon(true);
        return t;
    });
    private long lastRevision;
    private int lastUserId;

    Store(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        Long lifetime = lng(data, "token_lifetime_seconds");
        tokenLifetime = lifetime == null ? 86400 : lifetime;
        global = obj(data, "global");
        platform = obj(data, "platform");
        long rev = nextRevision();
        for (JsonElement e : arr(data, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = lng(o, "id").intValue();
            u.uuid = str(o, "uuid");
            u.mail = str(o, "mail");
            u.password = str(o, "password");
            u.name = str(o, "name");
            u.family = str(o, "family");
            u.country = str(o, "country_code");
            u.language = str(o, "notify_language");
            u.revision = rev;
            users.put(u.uuid, u);
            lastUserId = Math.max(lastUserId, u.id);
        }
        for (JsonElement e : arr(data, "teams")) {
            JsonObject seed = e.getAsJsonObject();
            Team t = new Team(str(obj(seed, "info"), "uuid"), obj(seed, "info").deepCopy(),
                    obj(seed, "subscription") != null ? obj(seed, "subscription").deepCopy() : freeSubscription(), rev);
            for (String list : Team.LISTS) {
                JsonArray a = arr(seed, list);
                if (a == null) continue;
                for (JsonElement item : a) {
                    JsonObject o = item.getAsJsonObject().deepCopy();
                    t.normalize(list, o, this);
                    if (list.equals("transactions")) t.fillTransaction(o, null, this);
                    t.put(list, o, rev);
                }
            }
            teams.put(t.uuid, t);
        }
        banks = new Banks(this, obj(data, "banks"));
        receipts = new Receipts(arr(data, "receipts"), arr(data, "qr_phones"));
    }

    /** A revision is a counter that starts at the start time in ms, so a revision from an earlier run is always older. */
    long nextRevision() {
        lastRevision = Math.max(lastRevision + 1, System.currentTimeMillis());
        return lastRevision;
    }

    // ---- accounts and tokens

    User userByMail(String mail) {
        if (mail == null) return null;
        for (User u : users.values()) {
            if (u.mail.equalsIgnoreCase(mail.trim())) return u;
        }
        return null;
    }

    Token token(String access) {
        Token t = access == null ? null : tokens.get(access);
        if (t != null && t.expires < System.currentTimeMillis()) {
            tokens.remove(access);
            return null;
        }
        return t;
    }

    private JsonObject clientById(String clientId) {
        for (JsonElement e : arr(data, "clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(clientId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** POST /oauth2/token: the password, refresh_token and client_credentials grants. */
    JsonObject grant(JsonObject req) {
        String grantType = str(req, "grant_type");
        String clientId = str(req, "client_id");
        if (grantType == null) throw oauth(400, "invalid_request", "grant_type is missing");
        switch (grantType) {
            case "password": {
                if (blank(clientId)) throw oauth(401, "invalid_client", "client_id is missing");
                User u = userByMail(str(req, "username"));
                if (u == null || !u.password.equals(str(req, "password")))
                    throw oauth(400, "invalid_grant", "Wrong login or password");
                return issue(u.uuid, clientId, str(req, "scope"), true);
            }
            case "refresh_token": {
                Token old = refreshTokens.remove(String.valueOf(str(req, "refresh_token")));
                if (old == null) throw oauth(400, "invalid_grant", "Unknown or used refresh token");
                if (!blank(clientId) && !clientId.equals(old.clientId))
                    throw oauth(400, "invalid_grant", "The refresh token was issued to another client");
                tokens.remove(old.access);
                if (!users.containsKey(old.userUuid)) throw oauth(400, "invalid_grant", "The user no longer exists");
                return issue(old.userUuid, old.clientId, old.scope, true);
            }
            case "client_credentials": {
                JsonObject client = clientById(clientId);
                if (client == null || !str(client, "client_secret").equals(str(req, "client_secret")))
                    throw oauth(401, "invalid_client", "Unknown client or wrong secret");
                return issue(null, clientId, str(req, "scope") != null ? str(req, "scope") : str(client, "scope"), false);
            }
            default:
                throw oauth(400, "unsupported_grant_type", "Unsupported grant_type " + grantType);
        }
    }

    private JsonObject issue(String userUuid, String clientId, String scope, boolean withRefresh) {
        Token t = new Token();
        t.access = randomToken();
        t.userUuid = userUuid;
        t.clientId = clientId;
        t.scope = scope;
        t.expires = System.currentTimeMillis() + tokenLifetime * 1000;
        tokens.put(t.access, t);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.access);
        o.addProperty("token_type", "bearer");
        if (withRefresh) {
            t.refresh = randomToken();
            refreshTokens.put(t.refresh, t);
            o.addProperty("refresh_token", t.refresh);
        }
        if (scope != null) o.addProperty("scope", scope);
        o.addProperty("expires_in", tokenLifetime);
        return o;
    }

    private static StubServer.HttpError oauth(int code, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new StubServer.HttpError(code, o);
    }

    /** POST /api/v1/sign-up: a new user with a first team. */
    JsonObject signUp(JsonObject req) {
        String mail = str(req, "mail");
        String password = str(req, "password");
        JsonArray errors = new JsonArray();
        if (mail == null || !MAIL.matcher(mail.trim()).matches()) errors.add(fieldError("mail", "invalid", "A valid mail address is needed"));
        else if (userByMail(mail) != null) throw StubServer.HttpError.of(409, "mail_taken", "A user with this mail already exists");
        if (password == null || password.length() < 6) errors.add(fieldError("password", "too_short", "The password needs at least 6 characters"));
        String country = str(req, "country_code");
        if (country != null && countryCurrency(country) == null) errors.add(fieldError("country_code", "unknown_country", "Unknown country " + country));
        if (errors.size() > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "invalid");
            o.addProperty("message", errors.get(0).getAsJsonObject().get("message").getAsString());
            o.add("errors", errors);
            throw new StubServer.HttpError(422, o);
        }
        User u = new User();
        u.id = ++lastUserId;
        u.uuid = UUID.randomUUID().toString();
        u.mail = mail.trim();
        u.password = password;
        u.name = str(req, "name");
        u.family = str(req, "family");
        u.country = country;
        u.revision = nextRevision();
        users.put(u.uuid, u);
        // invitations sent to this mail before it was registered now point at the user
        for (Team t : teams.values()) t.relinkParticipant(u, this);
        createTeam(u, UUID.randomUUID().toString(), null);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.mail);
        return o;
    }

    private static JsonObject fieldError(String field, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("field", field);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** POST /api/v1/password-reset-request: a reset request is recorded for a known mail only. */
    JsonObject passwordReset(JsonObject req) {
        User u = userByMail(str(req, "mail"));
        JsonObject o = new JsonObject();
        if (u != null) {
            JsonObject r = new JsonObject();
            r.addProperty("user_uuid", u.uuid);
            r.addProperty("mail", u.mail);
            r.addProperty("reset_token", randomToken());
            r.addProperty("created_at", iso(System.currentTimeMillis()));
            passwordResets.add(r);
            System.out.println("[stub-server] password reset requested for " + u.mail + ", token " + str(r, "reset_token"));
        }
        o.addProperty("success", u != null);
        return o;
    }

    /** GET /api/v1/sso-token: a short-lived token naming the user, shown by the forum page. */
    JsonObject ssoToken(User u) {
        Token t = new Token();
        t.access = randomToken();
        t.userUuid = u.uuid;
        t.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        ssoTokens.put(t.access, t);
        JsonObject o = new JsonObject();
        o.addProperty("ssoToken", t.access);
        return o;
    }

    /** The upload an address from the uploader endpoint names (by its last path segment); null when unknown. */
    Upload upload(String uri) {
        return blank(uri) ? null : uploads.get(uri.substring(uri.lastIndexOf('/') + 1));
    }

    // ---- user data

    List<Team> teamsOf(User u) {
        List<Team> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if (!t.deleted && t.role(u) != null) list.add(t);
        }
        return list;
    }

    JsonObject userData(User u) {
        JsonObject objects = new JsonObject();
        objects.addProperty("revision", String.valueOf(u.revision));
        objects.add("me", u.me());
        JsonArray teamList = new JsonArray();
        for (Team t : teamsOf(u)) {
            JsonObject p = new JsonObject();
            p.addProperty("team_uuid", t.uuid);
            p.addProperty("role_name", t.role(u));
            teamList.add(p);
        }
        objects.add("teams", teamList);
        JsonObject d = new JsonObject();
        d.addProperty("revision", String.valueOf(u.revision));
        d.addProperty("created_at", iso(System.currentTimeMillis()));
        d.add("objects", objects);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    /** Work of a posted PostUserDataJson: the user's own record and the settings of the teams it lists (a new uuid makes a new team). */
    boolean applyUserData(User u, JsonObject body, JsonArray errors) {
        boolean changed = false;
        JsonObject objects = obj(body, "objects");
        if (objects == null) return false;
        JsonObject me = obj(objects, "me");
        if (me != null) changed |= updateMe(u, me, errors);
        JsonArray list = arr(objects, "teams");
        if (list != null) for (JsonElement e : list) {
            if (!e.isJsonObject()) continue;
            JsonObject container = e.getAsJsonObject();
            JsonObject info = obj(container, "team");
            String uuid = str(container, "team_uuid");
            if (uuid == null && info != null) uuid = str(info, "uuid");
            JsonObject pairs = new JsonObject();
            pairs.addProperty("uuid", uuid);
            if (blank(uuid)) {
                errors.add(error("objects", "info", pairs, "team_uuid", "required", "A team needs a uuid"));
                continue;
            }
            Team t = teams.get(uuid);
            if (t == null) {
                createTeam(u, uuid, info);
                changed = true;
            } else if (t.deleted) {
                errors.add(error("objects", "info", pairs, null, "gone", "This team was deleted"));
            } else if (t.role(u) == null) {
                errors.add(error("objects", "info", pairs, null, "forbidden", "You are not a participant of this team"));
            } else if (info != null) {
                changed |= t.updateInfo(info, "admin".equals(t.role(u)), this, nextRevision(), errors);
            }
        }
        return changed;
    }

    private boolean updateMe(User u, JsonObject me, JsonArray errors) {
        JsonObject pairs = new JsonObject();
        pairs.addProperty("uuid", u.uuid);
        int before = errors.size();
        String mail = str(me, "mail");
        String password = str(me, "password");
        String country = str(me, "country_code");
        if (mail != null && !mail.trim().equalsIgnoreCase(u.mail)) {
            if (!MAIL.matcher(mail.trim()).matches())
                errors.add(error("objects", "me", pairs, "mail", "invalid", "Not a valid mail address: " + mail));
            else if (userByMail(mail) != null)
                errors.add(error("objects", "me", pairs, "mail", "mail_taken", "Another user already has the mail " + mail));
        }
        if (!blank(password) && !password.equals(u.password) && password.length() < 6)
            errors.add(error("objects", "me", pairs, "password", "too_short", "The password needs at least 6 characters"));
        if (!blank(country) && countryCurrency(country) == null)
            errors.add(error("objects", "me", pairs, "country_code", "unknown_country", "Unknown country " + country));
        if (errors.size() > before) return false;

        String[] old = {u.mail, u.password, u.name, u.family, u.country, u.language};
        if (mail != null && !mail.trim().equalsIgnoreCase(u.mail)) {
            String oldMail = u.mail;
            u.mail = mail.trim();
            for (Team t : teams.values()) t.renameParticipant(oldMail, u, this);
        }
        if (!blank(password)) u.password = password;
        if (me.has("name")) u.name = str(me, "name");
        if (me.has("family")) u.family = str(me, "family");
        if (!blank(country)) u.country = country;
        if (me.has("notify_language")) u.language = str(me, "notify_language");
        String[] now = {u.mail, u.password, u.name, u.family, u.country, u.language};
        if (java.util.Arrays.equals(old, now)) return false;
        u.revision = nextRevision();
        return true;
    }

    /** A new team: info as posted (or the template title), the poster as admin, and the standard categories and accounts of the template. */
    Team createTeam(User admin, String uuid, JsonObject posted) {
        JsonObject template = obj(data, "new_team");
        long rev = nextRevision();
        JsonObject info = new JsonObject();
        info.addProperty("uuid", uuid);
        String title = posted == null ? null : str(posted, "title");
        info.addProperty("title", blank(title) ? str(template, "title") : title);
        String currency = posted == null ? null : str(posted, "default_currency_code");
        if (!currencyKnown(currency)) currency = countryCurrency(admin.country);
        if (currency == null) currency = "EUR";
        info.addProperty("default_currency_code", currency);
        for (String f : new String[]{"week_start", "month_start", "time_zone"}) {
            if (posted != null && posted.has(f) && !posted.get(f).isJsonNull()) info.add(f, posted.get(f).deepCopy());
        }
        if (!info.has("month_start")) info.addProperty("month_start", 1);
        info.add("colors", posted != null && posted.get("colors") instanceof JsonArray ? posted.get("colors").deepCopy() : new JsonArray());
        Team t = new Team(uuid, info, freeSubscription(), rev);

        JsonObject participant = new JsonObject();
        participant.addProperty("user_mail", admin.mail);
        participant.addProperty("role_name", "admin");
        t.normalize("participants", participant, this);
        t.put("participants", participant, rev);

        Map<String, String> keys = new HashMap<>();
        for (JsonElement e : arr(template, "categories")) keys.put(str(e.getAsJsonObject(), "key"), UUID.randomUUID().toString());
        for (JsonElement e : arr(template, "categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("uuid", keys.get(str(c, "key")));
            if (c.has("parent")) c.addProperty("parent_uuid", keys.get(str(c, "parent")));
            c.remove("key");
            c.remove("parent");
            t.put("categories", c, rev);
        }
        for (JsonElement e : arr(template, "accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("key");
            a.addProperty("uuid", UUID.randomUUID().toString());
            a.addProperty("currency_code", currency);
            a.addProperty("initial_date", iso(System.currentTimeMillis()));
            if (admin.country != null) a.addProperty("country_code", admin.country);
            t.put("accounts", a, rev);
        }
        teams.put(uuid, t);
        admin.revision = rev;
        return t;
    }

    static JsonObject freeSubscription() {
        JsonObject s = new JsonObject();
        s.addProperty("type", "free");
        s.addProperty("is_gift", false);
        s.addProperty("since", iso(System.currentTimeMillis()));
        s.add("features", new JsonArray());
        return s;
    }

    // ---- tickets

    /** Queues the work of a POST/PUT; the ticket is "new", then "work", then "done" (or "failed" when errors stopped everything). */
    Ticket submit(String scope, String userUuid, long clientSerial, Function<Ticket, Boolean> work) {
        Ticket t = new Ticket(scope, userUuid, clientSerial);
        tickets.put(t.uuid, t);
        worker.execute(() -> {
            synchronized (this) {
                t.status("work");
                try {
                    boolean applied = work.apply(t);
                    t.status(t.errors.size() > 0 && !applied ? "failed" : "done");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    t.errors.add(error(null, null, null, null, "server_error", String.valueOf(e)));
                    t.status("aborted");
                }
            }
        });
        return t;
    }

    Ticket pendingTicket(String scope) {
        for (Ticket t : tickets.values()) {
            if (t.scope.equals(scope) && t.pending()) return t;
        }
        return null;
    }

    // ---- reference data

    /** The envelope of global or platform data; null means "nothing changed" (204). */
    JsonObject reference(JsonObject source, String since, String... lists) {
        String revision = str(source, "revision");
        if (since != null) {
            if (since.equals(revision)) return null;
            Long a = parseLong(since), b = parseLong(revision);
            // the data file carries no per-object revisions, so an older revision gets every object
            if (a == null || b == null || a > b) throw StubServer.HttpError.of(410, "revision_unknown", "Unknown revision " + since);
        }
        JsonObject objects = new JsonObject();
        for (String list : lists) objects.add(list, arr(source, list) == null ? new JsonArray() : arr(source, list));
        objects.addProperty("revision", revision);
        JsonObject d = new JsonObject();
        d.addProperty("revision", revision);
        d.addProperty("serial", 0);
        d.addProperty("created_at", iso(System.currentTimeMillis()));
        d.add("objects", objects);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    boolean currencyKnown(String code) {
        if (code == null) return false;
        for (JsonElement e : arr(global, "currencies")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) return true;
        }
        return false;
    }

    String countryCurrency(String country) {
        if (country == null) return null;
        for (JsonElement e : arr(global, "countries")) {
            if (country.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) return str(e.getAsJsonObject(), "default_currency_code");
        }
        return null;
    }

    private Double rate(String from, String to) {
        for (JsonElement e : arr(global, "currency_rates")) {
            JsonObject r = e.getAsJsonObject();
            Double c = num(r, "coeff");
            if (c == null || c == 0) continue;
            if (from.equals(str(r, "from_code")) && to.equals(str(r, "to_code"))) return c;
            if (to.equals(str(r, "from_code")) && from.equals(str(r, "to_code"))) return 1 / c;
        }
        return null;
    }

    /** The amount in another currency, through a direct rate, its inverse or one currency between; null when no rate links them. */
    Double convert(Double amount, String from, String to) {
        if (amount == null || from == null || to == null) return null;
        if (from.equals(to)) return amount;
        Double c = rate(from, to);
        if (c != null) return amount * c;
        for (JsonElement e : arr(global, "currencies")) {
            String via = str(e.getAsJsonObject(), "code");
            Double a = rate(from, via), b = via == null ? null : rate(via, to);
            if (a != null && b != null) return amount * a * b;
        }
        return null;
    }

    // ---- helpers

    static JsonObject error(String section, String entity, JsonObject pairs, String attribute, String code, String message) {
        JsonObject e = new JsonObject();
        if (section != null) e.addProperty("section", section);
        if (entity != null) e.addProperty("entity", entity);
        JsonObject key = new JsonObject();
        key.add("pairs", pairs == null ? new JsonObject() : pairs);
        e.add("key", key);
        if (attribute != null) e.addProperty("attribute", attribute);
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("level", "error");
        m.addProperty("message", message);
        JsonArray messages = new JsonArray();
        messages.add(m);
        e.add("messages", messages);
        return e;
    }

    static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String nameUuid(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static final DateTimeFormatter[] OFFSET_FORMATS = {
            DateTimeFormatter.ISO_OFFSET_DATE_TIME,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss[.SSS]Z"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss[.SSS]XXX"),
    };
    private static final DateTimeFormatter[] LOCAL_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE_TIME,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss][.SSS]"),
            DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm[ss]"),
            DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm[:ss]"),
    };
    private static final DateTimeFormatter[] DATE_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE,
            DateTimeFormatter.ofPattern("yyyyMMdd"),
            DateTimeFormatter.ofPattern("dd.MM.yyyy"),
    };

    /** Epoch ms of a date as clients send it (ISO 8601 with or without offset, a plain date, or epoch ms/s); null when unreadable. */
    static Long parseMillis(String s, ZoneId zone) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        if (s.matches("-?\\d{9,}")) {
            long v = Long.parseLong(s);
            return s.length() >= 12 ? v : v * 1000;
        }
        for (DateTimeFormatter f : OFFSET_FORMATS) {
            try {
                return OffsetDateTime.parse(s, f).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
            }
        }
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        for (DateTimeFormatter f : LOCAL_FORMATS) {
            try {
                return LocalDateTime.parse(s, f).atZone(zone).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
            }
        }
        for (DateTimeFormatter f : DATE_FORMATS) {
            try {
                return LocalDate.parse(s, f).atStartOfDay(zone).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    static boolean isDateOnly(String s) {
        return s != null && s.trim().matches("\\d{4}-\\d{2}-\\d{2}|\\d{8}|\\d{2}\\.\\d{2}\\.\\d{4}");
    }

    static Long parseLong(String s) {
        try {
            return s == null ? null : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JsonObject obj(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static Double num(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static Long lng(JsonObject o, String f) {
        Double d = num(o, f);
        return d == null ? null : Math.round(d);
    }

    static boolean bool(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    static double round2(double d) {
        return Math.round(d * 100d) / 100d;
    }

    static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }
}
