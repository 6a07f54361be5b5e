package net.brisabex.android_v2.startup_settings;

import android.app.Dialog;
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

import static org.junit.Assert.assertTrue;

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
