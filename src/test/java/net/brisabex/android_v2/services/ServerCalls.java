package net.brisabex.android_v2.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;

import java.io.IOException;

import static net.brisabex.android_v2.AppHarness.call;

/** Plain HTTP calls to the server replacement, as another client of the same server would make them. */
final class ServerCalls {

    private ServerCalls() {
    }

    static final String PASSWORD = "secret123";

    /** Signs up a new user (with a team of its own, "My budget") and returns the mail to log in with. */
    static String newUser() throws IOException {
        return newUser("DEU");
    }

    /** Signs up a new user of that country. */
    static String newUser(String country) throws IOException {
        String mail = "user-" + java.util.UUID.randomUUID() + "@example.com";
        JsonObject req = new JsonObject();
        req.addProperty("mail", mail);
        req.addProperty("password", PASSWORD);
        req.addProperty("name", "Test");
        req.addProperty("family", "User");
        req.addProperty("country_code", country);
        call("POST", "api/v1/sign-up", null, req);
        return mail;
    }

    /** The team's objects as the server holds them now. */
    static JsonObject teamObjects(String token, String teamUuid) throws IOException {
        return call("GET", "api/v3/sync/team/" + teamUuid, token, null).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("objects");
    }

    /** The object of that list with that field value, or null. */
    static JsonObject find(JsonObject objects, String list, String field, String value) {
        JsonArray items = objects.getAsJsonArray(list);
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** Posts team data and waits for its ticket to finish. */
    static void postTeam(String token, String teamUuid, JsonObject objects) throws IOException {
        JsonObject body = new JsonObject();
        body.add("objects", objects);
        JsonObject ticket = call("POST", "api/v3/sync/team/" + teamUuid, token, body).getAsJsonObject();
        String uuid = ticket.has("ticket") ? ticket.getAsJsonObject("ticket").get("uuid").getAsString()
                : ticket.get("uuid").getAsString();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            JsonObject t = call("GET", "api/v3/sync/team/" + teamUuid + "/ticket/" + uuid, token, null).getAsJsonObject();
            JsonObject status = t.has("ticket") ? t.getAsJsonObject("ticket") : t;
            String s = status.get("status").getAsString();
            if (s.equals("done")) return;
            if (s.equals("failed") || s.equals("aborted")) throw new IOException("ticket " + s + ": " + t);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        throw new IOException("ticket not done");
    }
}
