package net.brisabex.android_v2.operations;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;
import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.call;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the tests of this package do on the screens and on the server replacement. */
final class Ops {

    private Ops() {
    }

    /**
     * Waits until the syncs the app started, and the background tasks they queued, have finished,
     * so that none of this test's background work runs on into the next test's process (which
     * shares the JVM and the app's statics).
     */
    static void settle() {
        for (int round = 0; round < 2; round++) {
            boolean[] synced = {false};
            DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> synced[0] = true);
            AppHarness.waitUntil(() -> synced[0], 30000);
            AtomicBoolean drained = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> drained.set(true));
            AppHarness.waitUntil(drained::get, 30000);
        }
    }

    /** The row of a list whose shown texts include that text, scrolled into view, or null. */
    static View row(RecyclerView list, String text) {
        AppHarness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHarness.waitUntil(() -> !list.isLayoutRequested(), 1000);
            View row = find(list, text);
            if (row != null) return row;
        }
        return null;
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppHarness.texts(child).contains(text)) return child;
        }
        return null;
    }

    /** Taps the row of a main-page list (accounts, categories, dates) that shows that name. */
    static void pick(RecyclerView list, String name) {
        View row = row(list, name);
        if (row == null) throw new AssertionError("no row " + name + " in " + AppHarness.texts(list));
        row.findViewById(R.id.rlAccount).performClick();
    }

    /** Taps the keys of a keypad in order: digits, '.', '+', '-', '*', '/', '='. */
    static void type(View screen, String keys) {
        for (char c : keys.toCharArray()) {
            int id;
            switch (c) {
                case '+': id = R.id.calcButtonPlus; break;
                case '-': id = R.id.calcButtonMinus; break;
                case '*': id = R.id.calcButtonMulti; break;
                case '/': id = R.id.calcButtonDevide; break;
                case '=': id = R.id.calcButtonEqual; break;
                case '.': id = R.id.calcButtonDot; break;
                default: id = DIGITS[c - '0'];
            }
            screen.findViewById(id).performClick();
        }
    }

    private static final int[] DIGITS = {R.id.calcButton0, R.id.calcButton1, R.id.calcButton2, R.id.calcButton3,
            R.id.calcButton4, R.id.calcButton5, R.id.calcButton6, R.id.calcButton7, R.id.calcButton8, R.id.calcButton9};

    /** The number a sum label shows ("4 131.70  €" is 4131.7). */
    static double amount(CharSequence shown) {
        return Double.parseDouble(shown.toString().replaceAll("[^0-9.\\-]", ""));
    }

    /**
     * An income or expense stored the way the operation screen stores it (DataManager.addTransaction,
     * then a sync), for tests whose job starts from operations already there.
     */
    static TransactionInfo addOperation(String type, String account, String category, double amount, String note, DateTime date) {
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        return dm.addTransaction(team, account(account).realmGet$uuid(), amount, type, category(category).realmGet$uuid(),
                note, date.getMillis(), null, false, null, null, null, null, null);
    }

    /** A day after every operation the team holds, so that what is dated then opens the history. */
    static DateTime newestDay() {
        DateTime day = DateTime.now().withMillisOfDay(0);
        for (TransactionInfo t : DataManager.getInstance().getTeamData().realmGet$transactions()) {
            DateTime date = new DateTime(t.realmGet$date()).withMillisOfDay(0);
            if (!date.isBefore(day)) day = date.plusDays(1);
        }
        return day.plusDays(1);
    }

    static Account account(String name) {
        return DataManager.getInstance().getTeamData().realmGet$accounts().where().equalTo("name", name).findFirst();
    }

    static Category category(String name) {
        return DataManager.getInstance().getTeamData().realmGet$categories().where().equalTo("name", name).findFirst();
    }

    /** The app's current team, or before a login the demo user's team. */
    static String teamUuid() {
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        return team == null ? DEMO_TEAM : team.realmGet$info().realmGet$uuid();
    }

    /** An access token of the demo user (password grant), as another client of the server gets it. */
    static String demoToken() throws IOException {
        return AppHarness.token("demo@example.com", "demo12345");
    }

    /** The objects of one list of the current team as the server holds them now. */
    static JsonArray serverList(String list) throws IOException {
        JsonObject answer = call("GET", "api/v3/sync/team/" + teamUuid(), demoToken(), null).getAsJsonObject();
        // while a posted change is being applied the server answers with its ticket instead
        if (!answer.has("data")) return new JsonArray();
        return answer.getAsJsonObject("data").getAsJsonObject("objects").getAsJsonArray(list);
    }

    /** The object of that server list with that field value, or null. */
    static JsonObject onServer(String list, String field, String value) throws IOException {
        for (JsonElement e : serverList(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** Waits (idling the app) until the server's list holds an object with that field value. */
    static JsonObject awaitOnServer(String list, String field, String value) {
        JsonObject[] found = new JsonObject[1];
        AppHarness.waitUntil(() -> {
            try {
                found[0] = onServer(list, field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return found[0] != null;
        }, 20000);
        return found[0];
    }

    /** Waits (idling the app) until the server's list no longer holds an object with that field value. */
    static boolean awaitGoneFromServer(String list, String field, String value) {
        return AppHarness.waitUntil(() -> {
            try {
                return onServer(list, field, value) == null;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }, 20000);
    }

    /** Posts team objects as another client of the server would, and waits for its ticket to finish. */
    static void postTeam(JsonObject objects) throws IOException {
        String token = demoToken();
        JsonObject body = new JsonObject();
        body.add("objects", objects);
        JsonObject answer = call("POST", "api/v3/sync/team/" + DEMO_TEAM, token, body).getAsJsonObject();
        String ticket = answer.getAsJsonObject("ticket").get("uuid").getAsString();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            JsonObject t = call("GET", "api/v3/sync/team/" + DEMO_TEAM + "/ticket/" + ticket, token, null)
                    .getAsJsonObject().getAsJsonObject("ticket");
            String status = t.get("status").getAsString();
            if (status.equals("done") && t.getAsJsonArray("errors").size() == 0) return;
            if (!status.equals("new") && !status.equals("work")) throw new IOException("ticket " + t);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        throw new IOException("ticket not done");
    }

    /**
     * An initial balance operation (no category) of the account Cash, recorded by another client of
     * the server and dated after every operation the server holds; returns its uuid.
     */
    static String postInitialBalance() throws IOException {
        DateTime day = DateTime.now().withMillisOfDay(0);
        for (JsonElement e : serverList("transactions")) {
            DateTime date = new DateTime(e.getAsJsonObject().get("date").getAsString()).withMillisOfDay(0);
            if (!date.isBefore(day)) day = date.plusDays(1);
        }
        JsonObject initial = new JsonObject();
        String uuid = UUID.randomUUID().toString();
        initial.addProperty("uuid", uuid);
        initial.addProperty("type", "initial");
        initial.addProperty("date", ISODateTimeFormat.dateTimeNoMillis().print(day.plusDays(1)));
        initial.addProperty("account_uuid", CASH);
        initial.addProperty("amount", 10.0);
        initial.addProperty("currency_code", "EUR");
        JsonArray transactions = new JsonArray();
        transactions.add(initial);
        JsonObject objects = new JsonObject();
        objects.add("transactions", transactions);
        postTeam(objects);
        return uuid;
    }

    /** The account Cash of the server's data. */
    static final String CASH = "01bf776c-de12-4d15-8d1c-1ac0cdc27ecd";

    /** The demo user's team, "Demo household" of the server's data (stubs/data/server-data.json). */
    static final String DEMO_TEAM = "4f0f8e12-56d0-4b51-9278-c7c2aa3468bf";

    /** Whether a text (a snackbar's message) comes on screen. */
    static boolean shows(android.app.Activity activity, String text) {
        return AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView()).contains(text), 3000);
    }
}
