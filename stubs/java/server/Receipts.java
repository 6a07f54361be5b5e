// Stand-in for the receipt service of the app's own server (/api/v2/qr-*): a QR text is looked up
// among the receipts of the data file by its date t, sum s, fn, i and fp.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Store.str;

final class Receipts {

    static final class Fetch {
        String uuid, userUuid, clientId, sourceQr, provider;
        long created, lastFetch;
        int attempts;
        JsonObject found;
        String state = "new";
    }

    private final JsonArray receipts, phones;
    final Map<String, Fetch> fetches = new LinkedHashMap<>();
    final List<JsonObject> failureReports = new ArrayList<>();

    Receipts(JsonArray receipts, JsonArray phones) {
        this.receipts = receipts == null ? new JsonArray() : receipts;
        this.phones = phones == null ? new JsonArray() : phones;
    }

    static Map<String, String> parseQr(String qr) {
        Map<String, String> out = new HashMap<>();
        if (qr == null) return out;
        for (String pair : qr.trim().split("&")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2) out.put(kv[0].trim(), URLDecoder.decode(kv[1].trim(), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Double sum(String s) {
        try {
            return s == null ? null : Double.parseDouble(s.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The first 13 characters of t (yyyyMMddTHHmm) name the minute of the receipt. */
    private static String minute(String t) {
        return t == null ? null : (t.length() >= 13 ? t.substring(0, 13) : t).toUpperCase();
    }

    private JsonObject lookup(Map<String, String> qr) {
        for (JsonElement e : receipts) {
            JsonObject r = e.getAsJsonObject();
            Double a = sum(str(r, "s")), b = sum(qr.get("s"));
            if (str(r, "fn").equals(qr.get("fn")) && str(r, "i").equals(qr.get("i")) && str(r, "fp").equals(qr.get("fp"))
                    && a != null && b != null && Math.abs(a - b) < 0.005 && minute(str(r, "t")).equals(minute(qr.get("t")))) {
                return r;
            }
        }
        return null;
    }

    /** POST /api/v2/qr-fetch: takes the request; the receipt is looked up when it is polled. */
    JsonObject start(Store.User u, String clientId, JsonObject request) {
        String qr = str(request, "source_qr");
        Map<String, String> params = parseQr(qr);
        for (String k : new String[]{"t", "s", "fn", "i", "fp"}) {
            if (Store.blank(params.get(k))) throw StubServer.HttpError.of(400, "wrong_qr", "The QR text has no " + k);
        }
        Fetch f = new Fetch();
        f.uuid = UUID.randomUUID().toString();
        f.userUuid = u.uuid;
        f.clientId = clientId;
        f.sourceQr = qr.trim();
        f.provider = str(request, "provider");
        f.created = System.currentTimeMillis();
        fetches.put(f.uuid, f);
        return response(f);
    }

    /** GET /api/v2/qr-fetch/{uuid}: the receipt with its positions, or a failure when no such receipt exists. */
    Fetch poll(Store.User u, String uuid) {
        Fetch f = fetches.get(uuid);
        if (f == null || !f.userUuid.equals(u.uuid)) throw StubServer.HttpError.of(404, "unknown_fetch", "No receipt request " + uuid);
        if (f.found == null && !"failed".equals(f.state)) {
            f.attempts++;
            f.lastFetch = System.currentTimeMillis();
            f.found = lookup(parseQr(f.sourceQr));
            f.state = f.found != null ? "done" : "failed";
        }
        return f;
    }

    JsonObject response(Fetch f) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("source_qr", f.sourceQr);
        receipt.addProperty("provider", f.provider);
        receipt.addProperty("created_at", Store.iso(f.created));
        receipt.addProperty("fetch_attempts", f.attempts);
        receipt.addProperty("fetch_state", f.state);
        if (f.lastFetch > 0) receipt.addProperty("last_fetch_at", Store.iso(f.lastFetch));
        JsonArray positions = new JsonArray();
        if (f.found != null) {
            String t = str(f.found, "t");
            LocalDateTime at = LocalDateTime.parse(minute(t), DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"));
            receipt.addProperty("datetime", at.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            receipt.addProperty("sum", sum(str(f.found, "s")));
            receipt.addProperty("operation_type", str(f.found, "operation_type"));
            receipt.addProperty("shop_name", str(f.found, "shop_name"));
            receipt.addProperty("shop_address", str(f.found, "shop_address"));
            int index = 0;
            for (JsonElement e : Store.arr(f.found, "positions")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("index", index++);
                positions.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uuid", f.uuid);
        o.addProperty("status", f.state);
        o.add("receipt", receipt);
        o.add("positions", positions);
        if ("failed".equals(f.state)) o.addProperty("message", "No receipt with this date, sum, fn, i and fp is known");
        return o;
    }

    /** A team's receipt posted with only its QR text gets the shop and type of the receipt that text names. */
    void fill(JsonObject teamReceipt) {
        JsonObject r = lookup(parseQr(str(teamReceipt, "source_qr")));
        if (r == null) return;
        for (String f : new String[]{"shop_name", "shop_address", "operation_type"}) {
            if (Store.blank(str(teamReceipt, f))) teamReceipt.addProperty(f, str(r, f));
        }
    }

    /** GET /api/v2/qr-auth?provider: the phones the provider's accounts are registered with. */
    JsonObject phonesPool(String provider) {
        JsonArray items = new JsonArray();
        for (JsonElement e : phones) {
            if (provider == null || provider.equals(str(e.getAsJsonObject(), "provider"))) items.add(e);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("expires_at", Store.iso(System.currentTimeMillis() + 3600_000L));
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("_meta", meta);
        return o;
    }
}
