package net.brisabex.android_v2.startup_settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.brisabex.android_v2.AppHarness;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * What these tests ask the server replacement directly, with plain HTTP as any client would: a
 * token for a login, the stored user and team data, and new users to work with (so that changes
 * made in a test leave the shared demo data alone).
 */
final class ServerCalls {

    private ServerCalls() {
    }

    /** A new user the server holds, with its first team; returns its mail (password {@link #PASSWORD}). */
    static String newUser() throws IOException {
        String mail = "b1-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        JsonObject client = new JsonObject();
        client.addProperty("grant_type", "client_credentials");
        client.addProperty("client_id", "android_v2");
        client.addProperty("client_secret", "android-v2-local-secret");
        String clientToken = call("POST", "oauth2/token", null, client).body.get("access_token").getAsString();
        JsonObject signUp = new JsonObject();
        signUp.addProperty("mail", mail);
        signUp.addProperty("password", PASSWORD);
        signUp.addProperty("name", "Test");
        signUp.addProperty("family", "User");
        Answer answer = call("POST", "api/v1/sign-up", clientToken, signUp);
        if (answer.code != 201) throw new IOException("sign-up answered " + answer.code);
        return mail;
    }

    static final String PASSWORD = "secret123";

    /** The user's token for a login, or null when the server refuses the login. */
    static String token(String mail, String password) throws IOException {
        JsonObject grant = new JsonObject();
        grant.addProperty("grant_type", "password");
        grant.addProperty("client_id", "android_v2");
        grant.addProperty("username", mail);
        grant.addProperty("password", password);
        Answer answer = call("POST", "oauth2/token", null, grant);
        return answer.code == 200 ? answer.body.get("access_token").getAsString() : null;
    }

    /** The user's own record as the server holds it. */
    static JsonObject me(String token) throws IOException {
        return call("GET", "api/v2/sync/user", token, null).body
                .getAsJsonObject("data").getAsJsonObject("objects").getAsJsonObject("me");
    }

    /** Makes one more team for the user (as the app's user sync does); returns its uuid once the server holds it. */
    static String addTeam(String token, String title, String currency) throws IOException, InterruptedException {
        String uuid = UUID.randomUUID().toString();
        JsonObject info = new JsonObject();
        info.addProperty("uuid", uuid);
        info.addProperty("title", title);
        info.addProperty("default_currency_code", currency);
        JsonObject container = new JsonObject();
        container.addProperty("team_uuid", uuid);
        container.add("team", info);
        com.google.gson.JsonArray teams = new com.google.gson.JsonArray();
        teams.add(container);
        JsonObject objects = new JsonObject();
        objects.add("teams", teams);
        JsonObject body = new JsonObject();
        body.add("objects", objects);
        call("POST", "api/v2/sync/user", token, body);
        for (int i = 0; i < 100 && team(token, uuid) == null; i++) Thread.sleep(50);
        if (team(token, uuid) == null) throw new IOException("the server made no team " + title);
        return uuid;
    }

    /** The whole team as the server holds it (data.objects), or null when it is unknown or deleted. */
    static JsonObject team(String token, String teamUuid) throws IOException {
        Answer answer = call("GET", "api/v3/sync/team/" + teamUuid, token, null);
        return answer.code == 200 ? answer.body.getAsJsonObject("data").getAsJsonObject("objects") : null;
    }

    /** Whether the team's participants (as the server holds them) include the mail. */
    static boolean hasParticipant(String token, String teamUuid, String mail) throws IOException {
        JsonObject team = team(token, teamUuid);
        if (team == null) return false;
        for (JsonElement p : team.getAsJsonArray("participants")) {
            if (mail.equals(p.getAsJsonObject().get("user_mail").getAsString())) return true;
        }
        return false;
    }

    /** The password reset requests the server has recorded (it offers no endpoint to list them). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> passwordResets() throws IOException, ReflectiveOperationException {
        Object server = AppHarness.server();
        Field storeField = server.getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field resets = store.getClass().getDeclaredField("passwordResets");
        resets.setAccessible(true);
        return (List<JsonObject>) resets.get(store);
    }

    /** Reads a page of the server (or any address) as text. */
    static String page(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    static final class Answer {
        final int code;
        final JsonObject body;

        Answer(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    static Answer call(String method, String path, String token, JsonObject body) throws IOException {
        AppHarness.Answer answer = AppHarness.answer(method, path, token, body);
        JsonElement element = answer.text.isEmpty() ? null : JsonParser.parseString(answer.text);
        return new Answer(answer.code, element != null && element.isJsonObject() ? element.getAsJsonObject() : null);
    }
}
