// Stand-in for the banks behind the app's own server (/api/v2/bank/auth/**): each handler's form,
// logins, second steps, accounts and operations come from the data file; operations of connected
// accounts are imported into the teams as transactions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

final class Banks {

    static final class Login {
        String uuid, userUuid, handler;
        JsonObject bankLogin;
        boolean awaitingStep, needsReconnect;
        int refreshes;
        long lastRefresh;
    }

    private final Store st;
    private final JsonObject handlers;
    private final long minRefreshMillis;
    final Map<String, Login> logins = new LinkedHashMap<>();

    Banks(Store st, JsonObject config) {
        this.st = st;
        this.handlers = obj(config, "handlers") == null ? new JsonObject() : obj(config, "handlers");
        Long interval = Store.lng(config, "min_refresh_interval_seconds");
        this.minRefreshMillis = (interval == null ? 60 : interval) * 1000;
    }

    private JsonObject handler(String name) {
        JsonObject h = obj(handlers, name);
        if (h == null) throw StubServer.HttpError.of(404, "unknown_handler", "No bank handler " + name);
        return h;
    }

    /** GET /api/v2/bank/auth/init/{handler}: HandlerDetails {type, form}. */
    JsonObject details(String handlerName) {
        JsonObject h = handler(handlerName);
        JsonObject o = new JsonObject();
        o.addProperty("type", str(h, "type"));
        o.add("form", obj(h, "form"));
        return o;
    }

    /** POST /api/v2/bank/auth/{handler}: signs in with the form values. */
    JsonObject connect(Store.User u, String handlerName, JsonObject fields) {
        JsonObject h = handler(handlerName);
        if (!"form".equals(str(h, "type")))
            throw StubServer.HttpError.of(409, "not_a_form", "This bank signs in through its own web page, not a form");
        Login l = new Login();
        l.uuid = UUID.randomUUID().toString();
        l.userUuid = u.uuid;
        l.handler = handlerName;
        l.bankLogin = match(h, fields);
        logins.put(l.uuid, l);
        return step(l);
    }

    /** POST /api/v2/bank/auth/{login}/reconnect: signs the same login in again. */
    JsonObject reconnect(Store.User u, String loginUuid, JsonObject fields) {
        Login l = own(u, loginUuid);
        if (match(handler(l.handler), fields) != l.bankLogin)
            throw StubServer.HttpError.of(403, "other_login", "These credentials belong to another bank login");
        return step(l);
    }

    /** GET /api/v2/bank/auth/{login}/interactive: the form of the waiting second step. */
    JsonObject interactiveForm(Store.User u, String loginUuid) {
        Login l = own(u, loginUuid);
        if (!l.awaitingStep) throw StubServer.HttpError.of(404, "no_step", "No step is waiting for this login");
        return obj(obj(l.bankLogin, "second_step"), "form");
    }

    /** POST /api/v2/bank/auth/{login}/interactive: the answer to the second step. */
    JsonObject interactive(Store.User u, String loginUuid, JsonObject fields) {
        Login l = own(u, loginUuid);
        if (!l.awaitingStep) throw StubServer.HttpError.of(409, "no_step", "No step is waiting for this login");
        JsonObject answer = obj(obj(l.bankLogin, "second_step"), "answer");
        for (Map.Entry<String, JsonElement> e : answer.entrySet()) {
            String given = str(fields, e.getKey());
            if (given == null || !given.trim().equals(e.getValue().getAsString()))
                throw StubServer.HttpError.of(403, "wrong_answer", "The bank did not accept the " + e.getKey());
        }
        return connected(l);
    }

    /** POST /api/v2/bank/auth/{login}/refresh: fetches new operations (409 too early, 410 sign in again). */
    JsonObject refresh(Store.User u, String loginUuid) {
        Login l = own(u, loginUuid);
        if (l.awaitingStep || l.needsReconnect)
            throw StubServer.HttpError.of(410, "reconnect", "The bank session has ended; connect again");
        long now = System.currentTimeMillis();
        if (now - l.lastRefresh < minRefreshMillis)
            throw StubServer.HttpError.of(409, "too_early", "The last refresh was less than " + minRefreshMillis / 1000 + " s ago");
        l.lastRefresh = now;
        l.refreshes++;
        importAll(l);
        Long allowed = Store.lng(l.bankLogin, "session_refreshes");
        if (allowed != null && l.refreshes >= allowed) l.needsReconnect = true;
        JsonObject o = new JsonObject();
        o.addProperty("scheduled", true);
        return o;
    }

    private Login own(Store.User u, String loginUuid) {
        Login l = logins.get(loginUuid);
        if (l == null || !l.userUuid.equals(u.uuid)) throw StubServer.HttpError.of(404, "unknown_login", "No bank login " + loginUuid);
        return l;
    }

    private JsonObject match(JsonObject h, JsonObject fields) {
        JsonArray formFields = arr(obj(h, "form"), "fields");
        for (JsonElement f : formFields) {
            String name = str(f.getAsJsonObject(), "name");
            if (Store.blank(str(fields, name))) throw StubServer.HttpError.of(422, "required", "The field " + name + " is required");
        }
        for (JsonElement e : arr(h, "logins")) {
            JsonObject candidate = e.getAsJsonObject();
            boolean same = true;
            for (Map.Entry<String, JsonElement> c : obj(candidate, "credentials").entrySet()) {
                String given = str(fields, c.getKey());
                if (given == null || !given.trim().equals(c.getValue().getAsString())) same = false;
            }
            if (same) return candidate;
        }
        throw StubServer.HttpError.of(403, "rejected", "The bank rejected these credentials");
    }

    private JsonObject step(Login l) {
        if (obj(l.bankLogin, "second_step") != null) {
            l.awaitingStep = true;
            return response(l, true, new JsonArray());
        }
        return connected(l);
    }

    private JsonObject connected(Login l) {
        l.awaitingStep = false;
        l.needsReconnect = false;
        l.refreshes = 0;
        JsonArray accounts = new JsonArray();
        for (JsonElement e : arr(l.bankLogin, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("auth_uuid", authUuid(l, a));
            o.addProperty("title", str(a, "title") == null ? "" : str(a, "title"));
            o.addProperty("currency_code", str(a, "currency_code"));
            accounts.add(o);
        }
        importAll(l);
        return response(l, false, accounts);
    }

    private static JsonObject response(Login l, boolean interactive, JsonArray accounts) {
        JsonObject o = new JsonObject();
        o.addProperty("is_interactive", interactive);
        o.addProperty("login_uuid", l.uuid);
        o.add("accounts", accounts);
        return o;
    }

    /** The same bank account of the same user keeps its auth_uuid across connections. */
    private static String authUuid(Login l, JsonObject bankAccount) {
        return Store.nameUuid(l.userUuid + "|" + l.handler + "|" + obj(l.bankLogin, "credentials") + "|" + str(bankAccount, "id"));
    }

    /** A team account that arrived with an auth_uuid gets the operations of its bank account. */
    void importFor(Team t, JsonObject account, long rev) {
        for (Login l : logins.values()) {
            if (l.awaitingStep || l.needsReconnect || t.role(st.users.get(l.userUuid)) == null) continue;
            for (JsonElement e : arr(l.bankLogin, "accounts")) {
                if (authUuid(l, e.getAsJsonObject()).equals(str(account, "auth_uuid"))) importOps(t, account, e.getAsJsonObject(), l, rev);
            }
        }
    }

    private void importAll(Login l) {
        Store.User u = st.users.get(l.userUuid);
        long rev = st.nextRevision();
        for (Team t : st.teamsOf(u)) {
            for (JsonObject account : t.live("accounts")) {
                for (JsonElement e : arr(l.bankLogin, "accounts")) {
                    if (authUuid(l, e.getAsJsonObject()).equals(str(account, "auth_uuid"))) importOps(t, account, e.getAsJsonObject(), l, rev);
                }
            }
        }
    }

    private void importOps(Team t, JsonObject account, JsonObject bankAccount, Login l, long rev) {
        String authUuid = str(account, "auth_uuid");
        for (JsonElement e : arr(bankAccount, "operations")) {
            JsonObject op = e.getAsJsonObject();
            String importedUuid = Store.nameUuid(authUuid + "|" + str(op, "id"));
            boolean known = false;
            for (Team.Entry entry : t.lists.get("transactions").values()) {
                if (importedUuid.equals(str(entry.obj, "imported_data_uuid"))) known = true;
            }
            if (known) continue;
            double amount = num(op, "amount");
            JsonObject category = t.categoryBySystemCode(amount < 0 ? "unassigned_out" : "unassigned_in");
            JsonObject tx = new JsonObject();
            tx.addProperty("uuid", Store.nameUuid(t.uuid + "|" + importedUuid));
            tx.addProperty("type", amount < 0 ? "minus" : "plus");
            tx.addProperty("date", str(op, "date"));
            tx.addProperty("description", str(op, "description"));
            tx.addProperty("account_uuid", str(account, "uuid"));
            tx.addProperty("amount", Math.abs(amount));
            tx.addProperty("currency_code", str(account, "currency_code"));
            if (category != null) tx.addProperty("category_uuid", str(category, "uuid"));
            tx.addProperty("is_imported", true);
            tx.addProperty("imported_data_uuid", importedUuid);
            tx.addProperty("user_uuid", l.userUuid);
            t.fillTransaction(tx, null, st);
            t.put("transactions", tx, rev);
        }
        JsonObject updated = account.deepCopy();
        updated.addProperty("last_sync_date", Store.iso(System.currentTimeMillis()));
        updated.addProperty("is_sync_lost", false);
        t.put("accounts", updated, rev);
    }
}
