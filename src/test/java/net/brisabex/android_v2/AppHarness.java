package net.brisabex.android_v2;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the program as its host does: the server replacement in this JVM (the app's setting
 * api.base.url points at it), the manifest's App, and MainActivity launched by Robolectric.
 */
public final class AppHarness {
    private static StubServer server;

    private AppHarness() {
    }

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    public static MainActivity launch() throws IOException {
        server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Lets the work a test started in the background finish: the syncs the app runs, Realm's async
     * transactions and the serial AsyncTask queue; work left running would write into the next
     * test's fresh process.
     */
    public static void settle() {
        if (App.getInstance() == null) return;
        AtomicBoolean synced = new AtomicBoolean();
        DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> synced.set(true));
        waitUntil(synced::get, 30000);
        AtomicBoolean written = new AtomicBoolean();
        Realm.getDefaultInstance().executeTransactionAsync(realm -> { }, () -> written.set(true));
        waitUntil(written::get, 10000);
        AtomicBoolean drained = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> drained.set(true));
        waitUntil(drained::get, 30000);
    }

    /**
     * Robolectric keeps one class loader for the tests of a run, so the app's static state would
     * outlive the Application of a test; after each test it is cleared, so that the next test's
     * Application starts as a new process would.
     */
    public static void endProcess() {
        try {
            Field instance = DataManager.class.getDeclaredField("instanceDataManager");
            Field haveMain = DataManager.class.getDeclaredField("haveMainDataContainer");
            instance.setAccessible(true);
            haveMain.setAccessible(true);
            instance.set(null, null);
            haveMain.set(null, false);
            // androidx FileProvider keeps the roots it read (this Application's folders)
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // material's SnackbarManager would keep a snackbar of the ended Activity as the one
            // shown, whose dismissal never comes, and queue every later snackbar behind it
            Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            Method getInstance = snackbars.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            Object manager = getInstance.invoke(null);
            for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
                Field record = snackbars.getDeclaredField(name);
                record.setAccessible(true);
                record.set(manager, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Launches the app and logs in through the login screen as a user the server holds; returns
     * once the main page shows the team's data.
     */
    public static MainActivity loggedIn(String mail, String password) throws IOException {
        MainActivity activity = launch();
        if (!waitUntil(() -> screen(activity) instanceof LoginFragment, 60000)) {
            throw new AssertionError("no login screen");
        }
        View login = screen(activity).getView();
        ((EditText) login.findViewById(R.id.editTextLogin)).setText(mail);
        ((EditText) login.findViewById(R.id.editTextPass)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        if (!waitUntil(() -> shown(activity, MainPageFragment.class) != null
                && DataManager.getInstance().getTeamData() != null, 60000)) {
            throw new AssertionError("no main page");
        }
        return activity;
    }

    public static MainActivity loggedIn() throws IOException {
        return loggedIn("demo@example.com", "demo12345");
    }

    /**
     * Runs the main looper (and lets background work finish) until the condition holds. The
     * timeouts the tests give are a quiet machine's; a busy one (2 cores) gets three times as long.
     * The looper's clock moves on about as fast as real time, so a snackbar shown is still there
     * for as long as it would be on a device.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + 3 * millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * The fragment of that class among the activity's fragments and their children (an overlay may
     * be on top, and the main page lives in the pager), or null.
     */
    public static <T> T shown(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            if (fragment.isAdded()) {
                T child = find(fragment.getChildFragmentManager().getFragments(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews (buttons and fields included) under a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** A finger's tap at the middle of where the view shows, dispatched to the activity. */
    public static void tap(MainActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.waitUntil(() -> false, 300);
    }

    /** A plain HTTP call to the server replacement, as another client of it makes one; an error answer throws. */
    public static JsonElement call(String method, String path, String token, JsonObject body) throws IOException {
        Answer answer = answer(method, path, token, body);
        if (answer.code >= 400) throw new IOException(method + " " + path + ": " + answer.code + " " + answer.text);
        return answer.text.isEmpty() ? null : JsonParser.parseString(answer.text);
    }

    /** The server replacement's answer to a plain HTTP call: its status code and text. */
    public static final class Answer {
        public final int code;
        public final String text;

        Answer(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    /** A plain HTTP call to the server replacement, whatever it answers. */
    public static Answer answer(String method, String path, String token, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHarness.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        return new Answer(code, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** An access token of that user (password grant), as another client of the server gets it. */
    public static String token(String mail, String password) throws IOException {
        JsonObject req = new JsonObject();
        req.addProperty("grant_type", "password");
        req.addProperty("client_id", "test-client");
        req.addProperty("username", mail);
        req.addProperty("password", password);
        return call("POST", "oauth2/token", null, req).getAsJsonObject().get("access_token").getAsString();
    }
}
