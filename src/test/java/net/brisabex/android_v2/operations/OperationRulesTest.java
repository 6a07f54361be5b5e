/*
 * Checks that the entry screens refuse bad input before saving. An operation with no amount, a
 * transfer whose destination is its source, and a multiple expense with a row left at zero each
 * show a message, stay on their screen and add no local uuid. One test drives the keypad's
 * arithmetic instead, covering rounding to cents and division by zero. Screens are opened from the
 * main page through openOperation or the helpers of the package's other tests.
 */
package net.brisabex.android_v2.operations;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewTransferFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the entry screens check before they save: amounts, the keypad's arithmetic, accounts. */
@RunWith(RobolectricTestRunner.class)
public class OperationRulesTest extends OperationsTestCase {

    @Test
    public void anOperationWithoutAnAmountIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // Snapshot of the local operation uuids; comparing it at the end shows that the refused
        // save stored nothing.
        Set<String> before = MultipleExpenseTest.localUuids();
        View screen = openOperation(activity);

        // OK with nothing typed, so the amount is empty.
        screen.findViewById(R.id.buttonOk).performClick();

        assertTrue(Ops.shows(activity, activity.getString(R.string.check_correct_input_amount)));
        // Still on the entry screen, so the refusal did not close it.
        assertTrue(AppHarness.screen(activity) instanceof v2NewOperationFragment);
        assertEquals(before, MultipleExpenseTest.localUuids());
    }

    @Test
    public void theKeypadRoundsToCentsAndADivisionByZeroClearsTheAmount() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View screen = openOperation(activity);
        TextSwitcher amount = screen.findViewById(R.id.transaction_amount);

        // 7 divided by 3 is 2.333…, shown to two decimals as 2.33.
        Ops.type(screen, "7/3=");
        assertEquals("2.33", AddOperationTest.current(amount));
        // Dividing the shown 2.33 by 0 empties the amount instead of showing a number.
        Ops.type(screen, "/0=");
        assertEquals("", AddOperationTest.current(amount));
        // nothing of the failed division is left pending
        Ops.type(screen, "5=");
        assertEquals("5", AddOperationTest.current(amount));
    }

    @Test
    public void aTransferToTheAccountItComesFromIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        Set<String> before = MultipleExpenseTest.localUuids();
        // The transfer is opened with Card and Cash; below, Card is picked again as the account
        // to, the same account the transfer comes from.
        View screen = TransferTest.openTransfer(activity, "Card", "Cash");
        Ops.type(screen, "10");

        // The account-to row opens the AccountList screen; choosing Card there returns to the
        // transfer screen.
        screen.findViewById(R.id.rlAccountTo).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof AccountList, 5000));
        RecyclerView accounts = AppHarness.screen(activity).getView().findViewById(R.id.accountList);
        Ops.row(accounts, "Card").findViewById(R.id.rlAccount).performClick();
        // The transfer screen's view is awaited too, because OK is looked up on it right after.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewTransferFragment
                && AppHarness.screen(activity).getView() != null, 5000));
        AppHarness.screen(activity).getView().findViewById(R.id.buttonOk).performClick();

        assertTrue(Ops.shows(activity, activity.getString(R.string.check_correct_input_account2)));
        assertTrue(AppHarness.screen(activity) instanceof v2NewTransferFragment);
        assertEquals(before, MultipleExpenseTest.localUuids());
    }

    @Test
    public void multipleExpenseWithARowLeftAtZeroIsRefusedNamingItsCategory() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        Set<String> before = MultipleExpenseTest.localUuids();
        MultipleExpenseFragment screen = MultipleExpenseTest.open(activity, "Cash");
        // Two category rows are selected and only row 0 gets an amount of 9, so one row stays at
        // zero; the expected message shows that it is Home.
        Ops.row(screen.categoryList, "Transport").performClick();
        Ops.row(screen.categoryList, "Home").performClick();
        MultipleExpenseTest.amount(screen, 0, "9");

        screen.btnDone.performClick();

        // The expected message is the zero-row string followed by a space and the category's name.
        assertTrue(Ops.shows(activity, activity.getString(R.string.check_correct_input_multiexpense_zero) + " Home"));
        assertTrue(AppHarness.screen(activity) instanceof MultipleExpenseFragment);
        assertEquals(before, MultipleExpenseTest.localUuids());
    }

    /** Cash, Food and today on the main page; returns the operation screen's view. */
    private static View openOperation(MainActivity activity) {
        // Once an account, an expense category and a date are picked on the main page, the
        // operation screen is expected within 5 seconds.
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        Ops.pick(page.mainFragmentAccountList, "Cash");
        Ops.pick(page.mainFragmentCategoryExpense, "Food");
        Ops.pick(page.mainFragmentDates, "Today");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewOperationFragment, 5000));
        return AppHarness.screen(activity).getView();
    }
}
