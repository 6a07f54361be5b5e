// Stand-in for the app's own server: one team's data (info, the 23 object lists of
// TeamDataContainer, subscription) with revisions, and the work on a posted TeamDataJson.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.blank;
import static server.Store.lower;
import static server.Store.num;
import static server.Store.str;

final class Team {

    static final String[] LISTS = {"accounts", "accounts_access", "categories", "drafts", "participants", "plans",
            "targets", "transactions", "loan_agents", "loan_history", "loan_status", "images", "projects",
            "receipt_positions", "receipts", "transfer_extras", "shop_lists", "shop_items", "goods", "budget_entries",
            "budget_periods", "budget_period_categories", "accounts_mentions"};
    /** Upserts run in this order, so that filled-in fields can read what they point at. */
    private static final String[] APPLY_ORDER = {"participants", "projects", "accounts", "categories", "loan_agents",
            "budget_entries", "budget_periods", "goods", "shop_lists", "images", "drafts", "receipts", "transactions",
            "receipt_positions", "transfer_extras", "plans", "targets", "loan_history", "loan_status", "shop_items",
            "budget_period_categories", "accounts_mentions", "accounts_access"};
    private static final Set<String> TRANSACTION_TYPES = new HashSet<>(Arrays.asList("plus", "minus", "transfer", "initial", "initial_loan"));
    private static final Set<String> CATEGORY_TYPES = new HashSet<>(Arrays.asList("income", "expense", "both"));
    private static final Set<String> ROLES = new HashSet<>(Arrays.asList("admin", "user"));
    /** list, field, list it points at, required. */
    private static final String[][] REFS = {
            {"transactions", "account_uuid", "accounts", "1"},
            {"transactions", "account2_uuid", "accounts", "0"},
            {"transactions", "category_uuid", "categories", "0"},
            {"transactions", "project_uuid", "projects", "0"},
            {"categories", "parent_uuid", "categories", "0"},
            {"plans", "account_uuid", "accounts", "0"},
            {"plans", "category_uuid", "categories", "0"},
            {"targets", "from_account_uuid", "accounts", "0"},
            {"targets", "to_account_uuid", "accounts", "0"},
            {"loan_history", "agent_uuid", "loan_agents", "1"},
            {"loan_history", "account_uuid", "accounts", "0"},
            {"loan_status", "agent_uuid", "loan_agents", "1"},
            {"receipt_positions", "receipt_uuid", "receipts", "1"},
            {"receipt_positions", "transaction_uuid", "transactions", "0"},
            {"transfer_extras", "from_tr_uuid", "transactions", "0"},
            {"transfer_extras", "to_tr_uuid", "transactions", "0"},
            {"shop_items", "shop_list_uuid", "shop_lists", "1"},
            {"shop_items", "good_uuid", "goods", "0"},
            {"budget_periods", "entry_uuid", "budget_entries", "1"},
            {"budget_period_categories", "period_uuid", "budget_periods", "1"},
            {"budget_period_categories", "category_uuid", "categories", "1"},
            {"accounts_mentions", "account_uuid", "accounts", "1"},
            {"accounts_access", "account_uuid", "accounts", "1"},
    };
    /** Deleting an object of the first list deletes the objects of the second whose field names it. */
    private static final String[][] CASCADE = {
            {"accounts", "transactions", "account_uuid"},
            {"accounts", "transactions", "account2_uuid"},
            {"accounts", "accounts_mentions", "account_uuid"},
            {"accounts", "accounts_access", "account_uuid"},
            {"categories", "categories", "parent_uuid"},
            {"receipts", "receipt_positions", "receipt_uuid"},
            {"budget_entries", "budget_periods", "entry_uuid"},
            {"budget_periods", "budget_period_categories", "period_uuid"},
            {"shop_lists", "shop_items", "shop_list_uuid"},
            {"loan_agents", "loan_history", "agent_uuid"},
            {"loan_agents", "loan_status", "agent_uuid"},
    };

    static final class Entry {
        final JsonObject obj;
        long rev;
        boolean deleted;

        Entry(JsonObject obj, long rev) {
            this.obj = obj;
            this.rev = rev;
        }
    }

    final String uuid;
    JsonObject info, subscription;
    long revision, serial;
    final long baseRevision;
    boolean deleted;
    final Map<String, LinkedHashMap<String, Entry>> lists = new LinkedHashMap<>();

    Team(String uuid, JsonObject info, JsonObject subscription, long rev) {
        this.uuid = uuid;
        this.info = info;
        this.subscription = subscription;
        this.revision = this.baseRevision = rev;
        for (String l : LISTS) lists.put(l, new LinkedHashMap<>());
    }

    // ---- keys

    static String key(String list, JsonObject o) {
        switch (list) {
            case "participants":
                return userKey(o);
            case "accounts_access":
                return join(str(o, "account_uuid"), userKey(o));
            case "loan_status":
                return join(str(o, "agent_uuid"), str(o, "currency_code"));
            case "receipt_positions": {
                Long index = Store.lng(o, "index");
                return join(str(o, "receipt_uuid"), index == null ? null : index.toString());
            }
            case "budget_period_categories":
                return join(str(o, "period_uuid"), str(o, "category_uuid"));
            default:
                return blank(str(o, "uuid")) ? null : str(o, "uuid");
        }
    }

    private static String[] keyFields(String list) {
        switch (list) {
            case "participants": return new String[]{"user_mail", "user_uuid"};
            case "accounts_access": return new String[]{"account_uuid", "user_uuid", "user_mail"};
            case "loan_status": return new String[]{"agent_uuid", "currency_code"};
            case "receipt_positions": return new String[]{"receipt_uuid", "index"};
            case "budget_period_categories": return new String[]{"period_uuid", "category_uuid"};
            default: return new String[]{"uuid"};
        }
    }

    private static String userKey(JsonObject o) {
        String mail = str(o, "user_mail");
        if (!blank(mail)) return lower(mail);
        return blank(str(o, "user_uuid")) ? null : str(o, "user_uuid");
    }

    private static String join(String a, String b) {
        return blank(a) || blank(b) ? null : a + "|" + b;
    }

    static JsonObject pairs(String list, JsonObject o) {
        JsonObject p = new JsonObject();
        for (String f : keyFields(list)) {
            String v = str(o, f);
            if (v != null) p.addProperty(f, f.equals("index") ? String.valueOf(Store.lng(o, f)) : v);
        }
        return p;
    }

    // ---- reading

    JsonObject get(String list, String key) {
        Entry e = key == null ? null : lists.get(list).get(key);
        return e == null || e.deleted ? null : e.obj;
    }

    List<JsonObject> live(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (Entry e : lists.get(list).values()) if (!e.deleted) out.add(e.obj);
        return out;
    }

    String role(Store.User u) {
        JsonObject p = u == null ? null : get("participants", lower(u.mail));
        return p == null ? null : str(p, "role_name");
    }

    String currency() {
        return str(info, "default_currency_code");
    }

    ZoneId zone() {
        try {
            return str(info, "time_zone") == null ? ZoneId.systemDefault() : ZoneId.of(str(info, "time_zone"));
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }

    JsonObject categoryBySystemCode(String code) {
        for (JsonObject c : live("categories")) if (code.equals(str(c, "system_code"))) return c;
        return null;
    }

    /** The amount of a transaction in the team currency (amount_native, else converted). */
    Double nativeAmount(JsonObject tx, Store st) {
        Double n = num(tx, "amount_native");
        return n != null ? n : st.convert(num(tx, "amount"), str(tx, "currency_code"), currency());
    }

    /** TeamDataContainer JSON: everything (since null) or what changed after a revision. */
    JsonObject envelope(Long since) {
        JsonObject objects = new JsonObject();
        objects.add("info", info);
        JsonObject deletedObjects = new JsonObject();
        for (String list : LISTS) {
            JsonArray a = new JsonArray();
            JsonArray gone = new JsonArray();
            for (Entry e : lists.get(list).values()) {
                if (since != null && e.rev <= since) continue;
                if (!e.deleted) a.add(e.obj);
                else if (since != null) gone.add(deletion(list, e.obj));
            }
            objects.add(list, a);
            if (gone.size() > 0) deletedObjects.add(list, gone);
        }
        objects.add("subscription", subscription);
        objects.addProperty("revision", String.valueOf(revision));
        JsonObject d = new JsonObject();
        d.addProperty("revision", String.valueOf(revision));
        d.addProperty("serial", serial);
        d.addProperty("created_at", Store.iso(System.currentTimeMillis()));
        d.add("objects", objects);
        if (since != null) d.add("deleted_objects", deletedObjects);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    /** How GetDeletedTeamDataJson names a deleted object: a uuid, a mail, the key fields, or the whole receipt position. */
    private static JsonElement deletion(String list, JsonObject o) {
        switch (list) {
            case "participants":
                return new JsonPrimitive(str(o, "user_mail") != null ? str(o, "user_mail") : str(o, "user_uuid"));
            case "receipt_positions":
                return o;
            case "accounts_access":
            case "loan_status":
            case "budget_period_categories": {
                JsonObject d = new JsonObject();
                for (String f : keyFields(list)) if (o.has(f)) d.add(f, o.get(f));
                return d;
            }
            default:
                return new JsonPrimitive(str(o, "uuid"));
        }
    }

    // ---- writing

    void put(String list, JsonObject o, long rev) {
        lists.get(list).put(key(list, o), new Entry(o, rev));
        revision = Math.max(revision, rev);
    }

    boolean remove(String list, String key, long rev, Store st) {
        Entry e = lists.get(list).get(key);
        if (e == null || e.deleted) return false;
        e.deleted = true;
        e.rev = rev;
        revision = Math.max(revision, rev);
        if (list.equals("images")) {
            String url = str(e.obj, "url");
            if (url != null) st.media.remove(url.substring(url.lastIndexOf('/') + 1));
        }
        if (list.equals("participants")) {
            Store.User u = st.userByMail(str(e.obj, "user_mail"));
            if (u != null) u.revision = st.nextRevision();
        }
        for (String[] c : CASCADE) {
            if (!c[0].equals(list)) continue;
            for (Map.Entry<String, Entry> child : new ArrayList<>(lists.get(c[1]).entrySet())) {
                if (!child.getValue().deleted && key.equals(str(child.getValue().obj, c[2]))) remove(c[1], child.getKey(), rev, st);
            }
        }
        return true;
    }

    /** Fills the participant's mail and user from what the server knows. */
    void normalize(String list, JsonObject o, Store st) {
        if (!list.equals("participants") && !list.equals("accounts_access")) return;
        Store.User u = st.userByMail(str(o, "user_mail"));
        if (u == null && str(o, "user_uuid") != null) u = st.users.get(str(o, "user_uuid"));
        if (str(o, "user_mail") != null) o.addProperty("user_mail", lower(str(o, "user_mail")));
        if (u != null) {
            o.addProperty("user_mail", lower(u.mail));
            o.addProperty("user_uuid", u.uuid);
            if (list.equals("participants")) {
                JsonObject user = new JsonObject();
                user.addProperty("uuid", u.uuid);
                user.addProperty("username", u.mail);
                o.add("user", user);
            }
        }
    }

    void relinkParticipant(Store.User u, Store st) {
        JsonObject p = get("participants", lower(u.mail));
        if (p == null) return;
        JsonObject n = p.deepCopy();
        normalize("participants", n, st);
        put("participants", n, st.nextRevision());
    }

    void renameParticipant(String oldMail, Store.User u, Store st) {
        JsonObject p = get("participants", lower(oldMail));
        if (p == null) return;
        long rev = st.nextRevision();
        JsonObject n = p.deepCopy();
        lists.get("participants").get(lower(oldMail)).deleted = true;
        lists.get("participants").get(lower(oldMail)).rev = rev;
        n.addProperty("user_mail", lower(u.mail));
        normalize("participants", n, st);
        put("participants", n, rev);
    }

    /** Server-side fields of a transaction: author, rights, currencies and amounts in the team currency. */
    void fillTransaction(JsonObject o, Store.User user, Store st) {
        if (user != null && blank(str(o, "user_uuid"))) o.addProperty("user_uuid", user.uuid);
        o.addProperty("canDelete", true);
        o.addProperty("canUpdate", true);
        o.addProperty("can_join", !"transfer".equals(str(o, "type")) && !"loan_history".equals(str(o, "link_type")));
        o.addProperty("can_split", "transfer".equals(str(o, "type")));
        JsonObject account = get("accounts", str(o, "account_uuid"));
        if (blank(str(o, "currency_code")) && account != null) o.addProperty("currency_code", str(account, "currency_code"));
        if (num(o, "amount_native") == null) {
            Double n = st.convert(num(o, "amount"), str(o, "currency_code"), currency());
            if (n != null) o.addProperty("amount_native", Store.round2(n));
        }
        if ("transfer".equals(str(o, "type"))) {
            JsonObject account2 = get("accounts", str(o, "account2_uuid"));
            if (blank(str(o, "currency_code2")) && account2 != null) o.addProperty("currency_code2", str(account2, "currency_code"));
            if (num(o, "amount2") == null) {
                Double a2 = st.convert(num(o, "amount"), str(o, "currency_code"), str(o, "currency_code2"));
                if (a2 != null) o.addProperty("amount2", Store.round2(a2));
            }
            if (num(o, "amount2_native") == null) {
                Double n2 = st.convert(num(o, "amount2"), str(o, "currency_code2"), currency());
                if (n2 != null) o.addProperty("amount2_native", Store.round2(n2));
            }
        }
    }

    /** New team settings from TeamJson / Team; only an admin may change them. */
    boolean updateInfo(JsonObject posted, boolean admin, Store st, long rev, JsonArray errors) {
        JsonObject p = new JsonObject();
        p.addProperty("uuid", uuid);
        if (!admin) {
            errors.add(Store.error("objects", "info", p, null, "forbidden", "Only an admin of the team can change its settings"));
            return false;
        }
        if (posted.has("title") && blank(str(posted, "title"))) {
            errors.add(Store.error("objects", "info", p, "title", "required", "A team needs a title"));
            return false;
        }
        String currency = str(posted, "default_currency_code");
        if (currency != null && !st.currencyKnown(currency)) {
            errors.add(Store.error("objects", "info", p, "default_currency_code", "unknown_currency", "Unknown currency " + currency));
            return false;
        }
        Double monthStart = num(posted, "month_start");
        if (monthStart != null && (monthStart < 0 || monthStart > 31)) {
            errors.add(Store.error("objects", "info", p, "month_start", "invalid", "month_start must be 0 (a sliding month) or a day of the month"));
            return false;
        }
        JsonObject n = info.deepCopy();
        for (String f : new String[]{"title", "default_currency_code", "week_start", "month_start", "time_zone", "colors"}) {
            if (posted.has(f) && !posted.get(f).isJsonNull()) n.add(f, posted.get(f).deepCopy());
        }
        if (n.equals(info)) return false;
        info = n;
        revision = Math.max(revision, rev);
        return true;
    }

    /** The work of a posted TeamDataJson; per-object errors go to errors, the rest is applied. Returns whether anything changed. */
    boolean apply(JsonObject body, Store.User user, Store st, JsonArray errors) {
        long rev = st.nextRevision();
        boolean changed = false;
        boolean admin = "admin".equals(role(user));
        JsonObject objects = Store.obj(body, "objects");
        JsonObject del = Store.obj(body, "deleted_objects");
        Long postedSerial = Store.lng(body, "serial");
        if (postedSerial != null) serial = postedSerial;

        JsonObject postedInfo = Store.obj(objects, "info");
        if (postedInfo != null) changed |= updateInfo(postedInfo, admin, st, rev, errors);

        Map<String, List<JsonObject>> posted = new LinkedHashMap<>();
        Map<String, Set<String>> gone = new HashMap<>();
        for (String list : LISTS) {
            posted.put(list, new ArrayList<>());
            gone.put(list, new LinkedHashSet<>());
            JsonArray items = Store.arr(objects, list);
            if (items != null) for (JsonElement el : items) {
                if (!el.isJsonObject()) {
                    errors.add(Store.error("objects", list, null, null, "invalid", "An entry of " + list + " is not an object"));
                    continue;
                }
                JsonObject o = el.getAsJsonObject().deepCopy();
                normalize(list, o, st);
                if (Store.bool(o, "is_deleted")) {
                    if (key(list, o) != null) gone.get(list).add(key(list, o));
                } else {
                    posted.get(list).add(o);
                }
            }
            JsonArray deletions = Store.arr(del, list);
            if (deletions != null) for (JsonElement el : deletions) gone.get(list).addAll(findKeys(list, el));
        }

        // objects that point at something missing are refused; refusing one may refuse those pointing at it
        Map<String, Set<String>> known = new HashMap<>();
        for (String list : LISTS) {
            Set<String> keys = new HashSet<>();
            for (Map.Entry<String, Entry> e : lists.get(list).entrySet()) if (!e.getValue().deleted) keys.add(e.getKey());
            for (JsonObject o : posted.get(list)) if (key(list, o) != null) keys.add(key(list, o));
            keys.removeAll(gone.get(list));
            known.put(list, keys);
        }
        Map<JsonObject, JsonObject> refused = new IdentityHashMap<>();
        boolean again = true;
        while (again) {
            again = false;
            for (String list : LISTS) {
                for (JsonObject o : posted.get(list)) {
                    if (refused.containsKey(o)) continue;
                    JsonObject error = check(list, o, known, admin, st);
                    if (error == null) continue;
                    refused.put(o, error);
                    again = true;
                    String k = key(list, o);
                    if (k != null && get(list, k) == null) known.get(list).remove(k);
                }
            }
        }
        for (JsonObject e : refused.values()) errors.add(e);

        List<JsonObject> newBankAccounts = new ArrayList<>();
        for (String list : APPLY_ORDER) {
            for (JsonObject o : posted.get(list)) {
                if (refused.containsKey(o)) continue;
                boolean isNew = get(list, key(list, o)) == null;
                if (upsert(list, o, user, st, rev)) {
                    changed = true;
                    if (list.equals("accounts") && isNew && !blank(str(o, "auth_uuid"))) newBankAccounts.add(o);
                }
            }
        }

        for (String list : LISTS) {
            for (String k : gone.get(list)) {
                if (list.equals("participants") && !admin && !k.equals(lower(user.mail))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("user_mail", k);
                    errors.add(Store.error("deleted_objects", list, p, "user_mail", "forbidden", "Only an admin can remove other participants"));
                    continue;
                }
                changed |= remove(list, k, rev, st);
            }
        }

        if (del != null && del.has("info") && !del.get("info").isJsonNull()) {
            if (admin) {
                deleted = true;
                for (JsonObject p : live("participants")) {
                    Store.User u = st.userByMail(str(p, "user_mail"));
                    if (u != null) u.revision = st.nextRevision();
                }
            } else {
                remove("participants", lower(user.mail), rev, st);
            }
            changed = true;
        }

        for (JsonObject account : newBankAccounts) st.banks.importFor(this, account, rev);
        if (changed) revision = Math.max(revision, rev);
        return changed;
    }

    private List<String> findKeys(String list, JsonElement el) {
        List<String> keys = new ArrayList<>();
        if (el.isJsonPrimitive()) {
            String v = el.getAsString();
            if (lists.get(list).containsKey(v) || lists.get(list).containsKey(lower(v))) {
                keys.add(lists.get(list).containsKey(v) ? v : lower(v));
                return keys;
            }
            for (Map.Entry<String, Entry> e : lists.get(list).entrySet()) {
                for (String f : keyFields(list)) if (v.equalsIgnoreCase(str(e.getValue().obj, f))) keys.add(e.getKey());
            }
        } else if (el.isJsonObject()) {
            JsonObject d = el.getAsJsonObject();
            String k = key(list, d);
            if (k != null && lists.get(list).containsKey(k)) keys.add(k);
            else for (Map.Entry<String, Entry> e : lists.get(list).entrySet()) {
                boolean match = false;
                for (String f : keyFields(list)) {
                    String want = str(d, f), have = str(e.getValue().obj, f);
                    if (want == null || have == null) continue;
                    if (!want.equalsIgnoreCase(have)) {
                        match = false;
                        break;
                    }
                    match = true;
                }
                if (match) keys.add(e.getKey());
            }
        }
        return keys;
    }

    private JsonObject check(String list, JsonObject o, Map<String, Set<String>> known, boolean admin, Store st) {
        JsonObject p = pairs(list, o);
        if (key(list, o) == null)
            return Store.error("objects", list, p, keyFields(list)[0], "required", "The object has no " + String.join("/", keyFields(list)));
        switch (list) {
            case "accounts":
                if (blank(str(o, "name"))) return Store.error("objects", list, p, "name", "required", "An account needs a name");
                if (!st.currencyKnown(str(o, "currency_code")))
                    return Store.error("objects", list, p, "currency_code", "unknown_currency", "Unknown currency " + str(o, "currency_code"));
                break;
            case "categories":
                if (blank(str(o, "name"))) return Store.error("objects", list, p, "name", "required", "A category needs a name");
                if (!CATEGORY_TYPES.contains(String.valueOf(str(o, "type"))))
                    return Store.error("objects", list, p, "type", "invalid", "A category type is income, expense or both, not " + str(o, "type"));
                break;
            case "transactions": {
                String type = str(o, "type");
                if (!TRANSACTION_TYPES.contains(String.valueOf(type)))
                    return Store.error("objects", list, p, "type", "invalid", "Unknown operation type " + type);
                Double amount = num(o, "amount");
                if (amount == null || amount < 0 || amount.isNaN())
                    return Store.error("objects", list, p, "amount", "invalid", "An operation needs an amount of 0 or more");
                if ("transfer".equals(type) && blank(str(o, "account2_uuid")))
                    return Store.error("objects", list, p, "account2_uuid", "required", "A transfer needs the account it goes to");
                for (String f : new String[]{"currency_code", "currency_code2"}) {
                    if (str(o, f) != null && !st.currencyKnown(str(o, f)))
                        return Store.error("objects", list, p, f, "unknown_currency", "Unknown currency " + str(o, f));
                }
                break;
            }
            case "participants":
                if (!admin) return Store.error("objects", list, p, "role_name", "forbidden", "Only an admin can add participants or change roles");
                if (str(o, "user_mail") == null || !str(o, "user_mail").contains("@"))
                    return Store.error("objects", list, p, "user_mail", "invalid", "A participant needs a mail address");
                if (!ROLES.contains(String.valueOf(str(o, "role_name"))))
                    return Store.error("objects", list, p, "role_name", "invalid", "A role is admin or user, not " + str(o, "role_name"));
                break;
            case "accounts_mentions":
                if (blank(str(o, "name"))) return Store.error("objects", list, p, "name", "required", "A mention needs the text to look for");
                break;
            default:
                break;
        }
        for (String[] r : REFS) {
            if (!r[0].equals(list)) continue;
            String v = str(o, r[1]);
            if (blank(v)) {
                if (r[3].equals("1")) return Store.error("objects", list, p, r[1], "required", r[1] + " is required");
                continue;
            }
            if (!known.get(r[2]).contains(v))
                return Store.error("objects", list, p, r[1], "not_found", r[1] + " " + v + " names no " + r[2] + " entry of this team");
        }
        return null;
    }

    private boolean upsert(String list, JsonObject o, Store.User user, Store st, long rev) {
        String k = key(list, o);
        JsonObject prev = get(list, k);
        o.remove("is_deleted");
        o.remove("needToUpdate");
        if (list.equals("transactions")) fillTransaction(o, user, st);
        if (list.equals("receipts")) st.receipts.fill(o);
        if (list.equals("images")) {
            if (prev != null && Store.bool(prev, "has_body")) {
                for (String f : new String[]{"url", "has_body", "file_size", "file_type", "width", "height"}) {
                    if (prev.has(f)) o.add(f, prev.get(f));
                }
            } else {
                o.remove("url");
                o.addProperty("has_body", false);
            }
            if (blank(str(o, "created_at"))) o.addProperty("created_at", Store.iso(System.currentTimeMillis()));
        }
        if (list.equals("drafts")) {
            // image_blob is the upload address the photo was put to; image is where the server serves it
            Store.Upload upload = st.upload(str(o, "image_blob"));
            o.remove("image");
            if (upload != null && upload.teamUuid.equals(uuid) && upload.url != null) o.addProperty("image", upload.url);
            String created = prev == null ? null : str(prev, "created_at");
            if (blank(str(o, "created_at"))) o.addProperty("created_at", created != null ? created : Store.iso(System.currentTimeMillis()));
        }
        if (prev != null && prev.equals(o)) return false;
        put(list, o, rev);
        if (list.equals("participants")) {
            Store.User u = st.userByMail(str(o, "user_mail"));
            if (u != null) u.revision = st.nextRevision();
        }
        return true;
    }
}
