package net.brisabex.android_v2.startup_settings;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What several of these tests do on the app's screens. */
final class Screens {

    private Screens() {
    }

    /** Logs in through the login screen shown in the activity and waits for the main page. */
    static void logIn(MainActivity activity, String mail, String password) {
        assertTrue("no login screen", AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof LoginFragment, 30000));
        View login = AppHarness.screen(activity).getView();
        ((EditText) login.findViewById(R.id.editTextLogin)).setText(mail);
        ((EditText) login.findViewById(R.id.editTextPass)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        assertTrue("no main page", AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null
                && DataManager.getInstance().getTeamData() != null, 30000));
    }

    /** Waits until no sync the app started is running any more. */
    static boolean awaitSyncs(long millis) {
        boolean[] done = {false};
        DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> done[0] = true);
        return AppHarness.waitUntil(() -> done[0], millis);
    }

    /**
     * Waits until, for a second and a half, no other thread has run the app's code or one of its
     * HTTP calls (syncs, AsyncTasks, the splash screen's queue, workers of DataManager and Realm)
     * and the main looper has had nothing left to run that they posted to it.
     */
    static boolean awaitBackgroundWork(long millis) {
        Thread self = Thread.currentThread();
        long[] quietSince = {0};
        return AppHarness.waitUntil(() -> {
            boolean quiet = !backgroundWorkRuns(self)
                    && shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (!quiet) quietSince[0] = 0;
            else if (quietSince[0] == 0) quietSince[0] = now;
            return quiet && now - quietSince[0] >= 1500;
        }, millis);
    }

    private static boolean backgroundWorkRuns(Thread self) {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == self) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if ((name.startsWith("net.brisabex.android_v2.") && !name.startsWith("net.brisabex.android_v2.startup_settings."))
                        || name.startsWith("android.os.AsyncTask") || name.startsWith("io.realm.")
                        || name.startsWith("retrofit2.") || name.endsWith("$AsyncCall")) return true;
            }
        }
        return false;
    }

    /** Whether a snackbar (or any shown text) in the activity's window reads the string. */
    static boolean showsText(MainActivity activity, int stringRes) {
        return AppHarness.texts(activity.getWindow().getDecorView()).contains(App.getInstance().getString(stringRes));
    }

    /** The dialog shown last (a platform or AppCompat dialog, not a dialog fragment's own window). */
    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lays a list out at screen size, so that its rows exist as views. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row view of a recycler list at a position, once the list is laid out. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
