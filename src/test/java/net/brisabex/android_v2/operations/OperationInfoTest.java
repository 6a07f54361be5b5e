/*
 * Drives a history row's info panel end to end. Each test seeds an operation dated after all
 * others so that it heads the history, and opens its panel through openInfoOfNewest. It then taps
 * edit, copy or delete, and polls the server's transaction list until the change has synced.
 * Operations are told apart by a random UUID in their note. The last test has another client post
 * an initial balance, and checks that edit shows a refusal dialog instead of the operation screen.
 */
package net.brisabex.android_v2.operations;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.operations.operationInfo.TransactionInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 4: a history row's info panel and its edit, copy and delete. */
@RunWith(RobolectricTestRunner.class)
public class OperationInfoTest extends OperationsTestCase {

    @Test
    public void editFromTheInfoPanelSavesTheNewAmountAndSyncsIt() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String note = "edit " + UUID.randomUUID();
        // Ops.newestDay dates the seed after every operation the team holds, so it becomes row 0,
        // the row openInfoOfNewest taps.
        TransactionInfo seeded = Ops.addOperation("expense", "Cash", "Transport", 5, note, Ops.newestDay());
        View info = openInfoOfNewest(activity);
        // The unique note on the panel shows that the opened row is the seeded operation and not
        // an older one.
        assertTrue(AppHarness.texts(info).contains(note));

        info.findViewById(R.id.editIcon).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewOperationFragment, 5000));
        View screen = AppHarness.screen(activity).getView();
        // The seed holds 5 and the server must end at exactly 8.0, so this long press must leave
        // no digit of the old amount for the typed 8 to join.
        screen.findViewById(R.id.buttonDelete).performLongClick();
        Ops.type(screen, "8");
        screen.findViewById(R.id.buttonOk).performClick();

        assertTrue(AppHarness.waitUntil(() -> {
            // The seed first syncs with amount 5, so finding its uuid is not enough; the condition
            // keeps re-reading the server until the amount has become 8.
            JsonObject synced = Ops.awaitOnServer("transactions", "uuid", seeded.realmGet$uuid());
            return synced != null && synced.get("amount").getAsDouble() == 8.0;
        }, 20000));
    }

    @Test
    public void copyFromTheInfoPanelAddsASecondOperation() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String note = "copy " + UUID.randomUUID();
        Ops.addOperation("income", "Card", "Gifts", 30, note, Ops.newestDay());
        View info = openInfoOfNewest(activity);

        info.findViewById(R.id.copyIcon).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewOperationFragment, 5000));
        // OK is tapped with no changes; countOnServer matches on the note, so the test relies on
        // the copy carrying the same note.
        AppHarness.screen(activity).getView().findViewById(R.id.buttonOk).performClick();

        // The note is unique to this run, so exactly two matches means the original plus one copy.
        assertTrue(AppHarness.waitUntil(() -> countOnServer(note) == 2, 20000));
    }

    @Test
    public void deleteFromTheInfoPanelAsksThenRemovesItFromTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String note = "delete " + UUID.randomUUID();
        TransactionInfo seeded = Ops.addOperation("expense", "Cash", "Home", 12, note, Ops.newestDay());
        // Waiting for the seed to reach the server first gives the final check meaning, since
        // awaitGoneFromServer would also pass for a uuid that was never uploaded.
        assertNotNull(Ops.awaitOnServer("transactions", "uuid", seeded.realmGet$uuid()));
        View info = openInfoOfNewest(activity);

        info.findViewById(R.id.deleteIcon).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppHarness.texts(confirm.getWindow().getDecorView()).contains(activity.getString(R.string.confirm_delete)));
        // The delete only goes ahead through the confirm dialog's positive button.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(Ops.awaitGoneFromServer("transactions", "uuid", seeded.realmGet$uuid()));
    }

    @Test
    public void anInitialBalanceOperationIsNotOpenedForEditing() throws Exception {
        // Posted as another client would, before the app logs in, and dated after every server
        // transaction, so it heads the history opened below.
        Ops.postInitialBalance();

        MainActivity activity = AppHarness.loggedIn();
        View info = openInfoOfNewest(activity);
        info.findViewById(R.id.editIcon).performClick();

        AlertDialog refusal = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refusal.isShowing());
        // The refusal dialog carries the edit_transaction string.
        assertTrue(AppHarness.texts(refusal.getWindow().getDecorView()).contains(activity.getString(R.string.edit_transaction)));
        // The condition is never true, so this only idles the app for 500 ms, giving an operation
        // screen time to appear before the check below.
        AppHarness.waitUntil(() -> false, 500);
        assertTrue(AppHarness.shown(activity, v2NewOperationFragment.class) == null);
    }

    /** Opens the history and taps its first row; returns the info panel's view. */
    static View openInfoOfNewest(MainActivity activity) {
        RecyclerView rec = HistoryTest.openHistory(activity);
        // Tapping the row's dc view is what opens the info panel.
        HistoryTest.row(rec, 0).findViewById(R.id.dc).performClick();
        // Both the fragment and its view are checked, because getView is read right after and a
        // found fragment need not have its view yet.
        assertTrue(AppHarness.waitUntil(() -> {
            TransactionInfoFragment f = AppHarness.shown(activity, TransactionInfoFragment.class);
            return f != null && f.getView() != null;
        }, 5000));
        return AppHarness.shown(activity, TransactionInfoFragment.class).getView();
    }

    /**
     * Counts the server's transactions for the current team whose description equals the given
     * text, skipping objects without a description field. An IOException is rethrown unchecked, so
     * the waitUntil condition that calls this needs no handler.
     */
    static int countOnServer(String description) {
        try {
            int n = 0;
            for (JsonElement e : Ops.serverList("transactions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("description") && description.equals(o.get("description").getAsString())) n++;
            }
            return n;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
