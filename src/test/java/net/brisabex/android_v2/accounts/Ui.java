package net.brisabex.android_v2.accounts;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

/** What the tests of this package do on the screens and ask the server replacement. */
final class Ui {
    private Ui() {
    }

    /** Waits until the fragment of that class is shown and returns it. */
    static <T> T await(MainActivity activity, Class<T> type) {
        if (!AppHarness.waitUntil(() -> AppHarness.shown(activity, type) != null, 20000)) {
            throw new AssertionError("not shown: " + type.getSimpleName());
        }
        return AppHarness.shown(activity, type);
    }

    /** The row of a list at that position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The position of the first row that shows the text, or -1. */
    static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (AppHarness.texts(row(list, i)).contains(text)) return i;
        }
        return -1;
    }

    /** Waits for the row that shows the text and clicks the view of that id in it (or the row). */
    static void clickRow(RecyclerView list, String text, int viewId) {
        if (!AppHarness.waitUntil(() -> rowWith(list, text) >= 0, 10000)) throw new AssertionError("no row " + text);
        View row = row(list, rowWith(list, text));
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of an alert dialog and lets the dialog deliver the click. */
    static void press(Dialog dialog, int which) {
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    /** Types the text into the shown input dialog (AlertDialogHelper's) and confirms it. */
    static void answer(String text) {
        Dialog dialog = dialog();
        ((android.widget.EditText) dialog.findViewById(net.brisabex.android_v2.R.id.editText)).setText(text);
        press(dialog, android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits until the activity's window shows the text (a snackbar's, for one). */
    static boolean showsText(android.app.Activity activity, String text) {
        return AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView()).contains(text), 10000);
    }

    /** Lets the main looper run what is due (and background work finish) for a short while. */
    static void idle() {
        AppHarness.waitUntil(() -> false, 200);
    }

    /** Waits until nothing of the team is left to post: the syncs have come back with the server's copies. */
    static boolean synced() {
        return AppHarness.waitUntil(() -> DataManager.getInstance().countNonSynchronizedData() == 0, 20000);
    }

    /** Adds an account as the account screen does; returns its uuid. */
    static String addAccount(String name, String currency, double initialAmount) {
        DataManager dm = DataManager.getInstance();
        dm.addAccount(name, dm.getCurrency(dm.getGlobal(), currency), dm.getCountry("DEU"), null, initialAmount,
                null, false, false, null, null, null, null, null);
        return dm.getTeamData().realmGet$accounts().where().equalTo("name", name).findFirst().realmGet$uuid();
    }

    /** The team's data as the server holds it now (objects of info, accounts, ...). */
    static JsonObject serverTeam() {
        DataManager dm = DataManager.getInstance();
        String team = dm.getTeamData().realmGet$info().realmGet$uuid();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.server().baseUrl() + "api/v3/sync/team/" + team).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + DataManager.getAuthData().access_token);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("objects");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The object of that list with that uuid in the server's team data, or null. */
    static JsonObject find(JsonObject team, String list, String uuid) {
        for (JsonElement e : team.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("uuid") && uuid.equals(o.get("uuid").getAsString())) return o;
        }
        return null;
    }

    /**
     * Waits (letting the app sync) until the server's object of that list and uuid, or null when
     * the server holds none, answers the check.
     */
    static boolean awaitServer(String list, String uuid, Predicate<JsonObject> check) {
        return AppHarness.waitUntil(() -> {
            JsonObject team = serverTeam();
            return team != null && check.test(find(team, list, uuid));
        }, 20000);
    }
}
