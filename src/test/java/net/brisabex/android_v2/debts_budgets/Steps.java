package net.brisabex.android_v2.debts_budgets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

import static net.brisabex.android_v2.AppHarness.call;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of debts, budgets and photos do on the running app and ask of its server. */
final class Steps {

    private Steps() {
    }

    /**
     * Makes the current team paid the way a granted subscription would: a premium Subscription that
     * runs for a year is stored in the team's data. Test-only; the server keeps the team free, so
     * the next team sync takes it back, and a test calls this again before another premium check.
     */
    static void makePaid() {
        syncsSettled();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        Realm realm = DataManager.getRealm();
        realm.beginTransaction();
        Subscription subscription = new Subscription();
        subscription.type = "premium";
        subscription.since = new DateTime().minusDays(1).toString();
        subscription.until = new DateTime().plusYears(1).toDateTimeISO().toInstant().toString();
        team.realmSet$subscription(realm.copyToRealm(subscription));
        realm.commitTransaction();
    }

    /** Waits until no sync the app started is running any more. */
    static void syncsSettled() {
        AtomicBoolean done = new AtomicBoolean();
        DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> done.set(true));
        if (!AppHarness.waitUntil(done::get, 30000)) throw new AssertionError("sync still running");
    }

    /**
     * Lets the work a test started end before its process does: a sync, or the image exchange that
     * follows it on AsyncTask's serial executor, still running would reach for the app's data after
     * the next test's Application has started.
     */
    static void endOfTest() {
        if (DataManager.getInstance().getTeamData() == null) return;
        syncsSettled();
        AtomicBoolean drained = new AtomicBoolean();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                drained.set(true);
                return null;
            }
        }.execute();
        if (!AppHarness.waitUntil(drained::get, 60000)) throw new AssertionError("background work still running");
    }

    /**
     * androidx FileProvider keeps the roots it read (the app's cache dirs) in a static map, which
     * would outlive this test's Application and point at the last test's folders; a new process
     * starts without it.
     */
    static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view with that id in the shown row of the list whose texts include text. */
    static void clickRow(RecyclerView list, String text, int id) {
        View row = row(list, text);
        if (row == null) throw new AssertionError("no row " + text + " in " + AppHarness.texts(list));
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The row whose texts include text, after laying the list out tall enough to hold every row; or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppHarness.texts(child).contains(text)) return child;
        }
        return null;
    }

    /** The row of the list at that adapter position, laid out. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row at " + position);
        return holder.itemView;
    }

    /** Answers the dialog shown last with its positive button. */
    static void confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lets the main looper run what is due (a dialog's button answer, say). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a snackbar (or any view) on the screen shows that text. */
    static boolean showsText(MainActivity activity, int resId) {
        String text = activity.getString(resId);
        return AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView()).contains(text), 3000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- the server, as another client of it sees it ----

    static String token() throws IOException {
        return AppHarness.token("demo@example.com", "demo12345");
    }

    /** The team's objects as the server holds them once the changes it is working on are done. */
    static JsonObject teamObjects(String token, String teamUuid) throws IOException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            JsonObject answer = call("GET", "api/v3/sync/team/" + teamUuid, token, null).getAsJsonObject();
            if (answer.has("data")) return answer.getAsJsonObject("data").getAsJsonObject("objects");
            if (System.currentTimeMillis() > deadline) throw new IOException("team data still pending: " + answer);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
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

    /** A field's text, or null when the object has no such field or it is null. */
    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    /** Waits until the server's team data holds what the check looks for. */
    static boolean onServer(String teamUuid, java.util.function.Predicate<JsonObject> check) throws IOException {
        String token = token();
        return AppHarness.waitUntil(() -> {
            try {
                return check.test(teamObjects(token, teamUuid));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }, 20000);
    }

    static byte[] download(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
