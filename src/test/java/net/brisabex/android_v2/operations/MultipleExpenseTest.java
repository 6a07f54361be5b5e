/*
 * Enters several expenses at once on the multiple expense screen and checks that each one is saved
 * and synced. The test records the uuids of the team's local transactions first. It then opens the
 * screen from the Cash account's long-press popup, ticks two categories, types an amount in each
 * row and presses done. The new operations are those whose uuids were not there before. Each must
 * reach the server as a minus operation with its category's amount, and the app must return to the
 * main page.
 */
package net.brisabex.android_v2.operations;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: several expenses of one account entered at once. */
@RunWith(RobolectricTestRunner.class)
public class MultipleExpenseTest extends OperationsTestCase {

    @Test
    public void expensesOfSeveralCategoriesAreSavedTogetherAndSynced() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // The snapshot is taken before the screen opens, so the operations this test adds are
        // exactly those missing from this set.
        Set<String> before = localUuids();
        MultipleExpenseFragment screen = open(activity, "Cash");

        // The test expects these clicks to put Transport in row 0 and Home in row 1, and the
        // per-category amounts checked below depend on that order.
        Ops.row(screen.categoryList, "Transport").performClick();
        Ops.row(screen.categoryList, "Home").performClick();
        amount(screen, 0, "7.5");
        amount(screen, 1, "20");
        // 7.5 + 20 gives 27.50, shown with two decimals after an equals sign.
        assertEquals("= 27.50", screen.tvTotalAmount.getText().toString());
        screen.btnDone.performClick();

        List<TransactionInfo> added = new ArrayList<>();
        for (TransactionInfo t : DataManager.getInstance().getTeamData().realmGet$transactions()) {
            if (!before.contains(t.realmGet$uuid())) added.add(t);
        }
        // Exactly two new local operations are expected, one per category.
        assertEquals(2, added.size());
        for (TransactionInfo t : added) {
            JsonObject synced = Ops.awaitOnServer("transactions", "uuid", t.realmGet$uuid());
            assertNotNull("the server has each expense", synced);
            assertEquals("minus", synced.get("type").getAsString());
            // The amount follows the category: 7.5 for Transport, 20.0 for any other.
            assertEquals(t.realmGet$category_Realm().realmGet$name().equals("Transport") ? 7.5 : 20.0,
                    synced.get("amount").getAsDouble(), 0.001);
        }
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 5000));
    }

    static Set<String> localUuids() {
        Set<String> uuids = new HashSet<>();
        for (TransactionInfo t : DataManager.getInstance().getTeamData().realmGet$transactions()) uuids.add(t.realmGet$uuid());
        return uuids;
    }

    /** Long-presses the account on the main page and takes "multiple expense" from its popup. */
    static MultipleExpenseFragment open(MainActivity activity, String account) {
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        // The long-press lands on the row's rlAccount view. The popup is taken as the latest
        // PopupWindow on the application's Robolectric shadow, and its item is found by the tag
        // tag_multiexpense.
        Ops.row(page.mainFragmentAccountList, account).findViewById(R.id.rlAccount).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewWithTag("tag_multiexpense").performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof MultipleExpenseFragment, 5000));
        return (MultipleExpenseFragment) AppHarness.screen(activity);
    }

    /** Types an amount into a row of the screen's list. */
    static void amount(MultipleExpenseFragment screen, int row, String text) {
        // The wait's result is ignored, so a row that never appears fails with a
        // NullPointerException on the next line.
        AppHarness.waitUntil(() -> screen.transactionList.findViewHolderForAdapterPosition(row) != null, 5000);
        View item = screen.transactionList.findViewHolderForAdapterPosition(row).itemView;
        ((EditText) item.findViewById(R.id.summ)).setText(text);
    }
}
