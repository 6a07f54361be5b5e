/*
 * Drives the main page of a logged-in app through adding one expense and one income. Each test
 * picks an account, a category and a date on the main page's lists, waits for the operation
 * screen, enters an amount on its keypad and a unique note, and presses OK. The note then finds
 * the operation in the local Realm data and, through Ops.awaitOnServer, on the server, where its
 * type, amount and account are checked. The Cash balance is read before anything is picked, and
 * each test ends by waiting for the main page to show it moved by the amount: down for the
 * expense, up for the income.
 */
package net.brisabex.android_v2.operations;

import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1: an expense and an income entered from the main page on the operation screen's keypad; the account's balance there follows. */
@RunWith(RobolectricTestRunner.class)
public class AddOperationTest extends OperationsTestCase {

    @Test
    public void expenseTypedOnTheKeypadIsSavedSyncedAndCountedOnTheMainPage() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        // The balance is read only after Ops.settle returns, so the final comparison starts from
        // the figure shown then.
        Ops.settle();
        double cashBefore = cashBalance(activity);

        // Account, then expense category, then date: after these three picks the operation screen
        // is expected within five seconds.
        Ops.pick(page.mainFragmentAccountList, "Cash");
        Ops.pick(page.mainFragmentCategoryExpense, "Food");
        Ops.pick(page.mainFragmentDates, "Today");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewOperationFragment, 5000));
        android.view.View screen = AppHarness.screen(activity).getView();

        // The keypad takes an expression. 12+3= must leave 15 in the amount switcher, and 15 is
        // the value later checked both locally and on the server.
        Ops.type(screen, "12+3=");
        assertEquals("15", current(screen.findViewById(R.id.transaction_amount)));
        // A random UUID makes the note unique, so the lookups by description below match only this
        // run's operation even when the team holds earlier ones.
        String note = "keypad " + UUID.randomUUID();
        ((EditText) screen.findViewById(R.id.editTextNote)).setText(note);
        screen.findViewById(R.id.buttonOk).performClick();

        // The team's local transactions are queried right after OK with no wait, so the test
        // expects the save to be in Realm by the time the click returns.
        TransactionInfo saved = DataManager.getInstance().getTeamData().realmGet$transactions().where()
                .equalTo("description", note).findFirst();
        assertNotNull(saved);
        assertEquals("minus", saved.realmGet$type());
        assertEquals(15.0, saved.realmGet$amount(), 0.001);

        JsonObject synced = Ops.awaitOnServer("transactions", "description", note);
        assertNotNull("the server has the expense", synced);
        assertEquals(15.0, synced.get("amount").getAsDouble(), 0.001);
        assertEquals("minus", synced.get("type").getAsString());
        // The server's account_uuid must equal the local one, tying the synced expense to the same
        // account as the saved row.
        assertEquals(saved.realmGet$account_uuid(), synced.get("account_uuid").getAsString());

        // Allows 0.001 of rounding. For example, a Cash balance of 100 must reach 85 within ten
        // seconds.
        assertTrue(AppHarness.waitUntil(() -> Math.abs(cashBalance(activity) - (cashBefore - 15)) < 0.001, 10000));
    }

    @Test
    public void incomeFromTheIncomeListIsSavedAsIncome() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        Ops.settle();
        double cashBefore = cashBalance(activity);

        // The flip comes first, so the category pick below is made from the income list.
        page.catFlipButton.performClick();
        Ops.pick(page.mainFragmentAccountList, "Cash");
        Ops.pick(page.mainFragmentCategoryIncome, "Salary");
        Ops.pick(page.mainFragmentDates, "Today");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewOperationFragment, 5000));
        android.view.View screen = AppHarness.screen(activity).getView();
        // the category's type is read in the background; the header follows it
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(screen).contains(activity.getString(R.string.add_income)), 5000));

        // No = this time: plain digits 250 are expected to reach the server as 250.
        Ops.type(screen, "250");
        String note = "income " + UUID.randomUUID();
        ((EditText) screen.findViewById(R.id.editTextNote)).setText(note);
        screen.findViewById(R.id.buttonOk).performClick();

        JsonObject synced = Ops.awaitOnServer("transactions", "description", note);
        assertNotNull("the server has the income", synced);
        assertEquals("plus", synced.get("type").getAsString());
        assertEquals(250.0, synced.get("amount").getAsDouble(), 0.001);
        // For example, a Cash balance of 100 must reach 350.
        assertTrue(AppHarness.waitUntil(() -> Math.abs(cashBalance(activity) - (cashBefore + 250)) < 0.001, 10000));
    }

    /**
     * Reads the view the TextSwitcher shows now, which is where the keypad's result is checked;
     * the switcher's other child is not looked at.
     */
    static String current(TextSwitcher switcher) {
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    /** The balance the main page shows for the account Cash once it has been calculated, or NaN. */
    private static double cashBalance(MainActivity activity) {
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        // NaN fails every balance comparison, since Math.abs(NaN - x) < 0.001 is false, so the
        // callers' waitUntil keeps polling while the main page is not shown.
        if (page == null || page.getView() == null) return Double.NaN;
        android.view.View row = Ops.row(page.mainFragmentAccountList, "Cash");
        // The row's sum may still be empty when first laid out. The result of this wait is
        // ignored, and Ops.amount parses whatever text is there afterwards.
        AppHarness.waitUntil(() -> ((TextView) row.findViewById(R.id.summ)).getText().length() > 0, 10000);
        return Ops.amount(((TextView) row.findViewById(R.id.summ)).getText());
    }
}
