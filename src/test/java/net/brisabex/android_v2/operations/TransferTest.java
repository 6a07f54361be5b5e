/*
 * Drives the transfer screen under Robolectric, reaching it from the main page by picking a date,
 * then a From account and then a To account. openTransfer is the shared entry for both tests, and
 * each test then waits on the screen's own views before using them. The first test follows a
 * cross-currency transfer from the typed amount and rate to the record the server stores. The
 * second checks where keystrokes land after the To account is chosen again.
 */
package net.brisabex.android_v2.operations;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewTransferFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 2: a transfer between two accounts of the main page. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends OperationsTestCase {

    @Test
    public void transferToAnotherCurrencyTakesTheTypedRateAndIsSynced() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View screen = openTransfer(activity, "Card", "Savings USD");
        // the accounts' currencies differ, so the second amount and the rate are shown
        assertTrue(AppHarness.waitUntil(() -> screen.findViewById(R.id.currencyRate).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.summTo).getVisibility() == View.VISIBLE, 5000));

        Ops.type(screen, "100");
        screen.findViewById(R.id.currencyRate).performClick();
        // The rate dialog is the latest alert Robolectric recorded, so it has to be read right
        // after the click that opens it.
        AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rate.findViewById(R.id.editText)).setText("1.1");
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextSwitcher to = screen.findViewById(R.id.summTo);
        // Worked example: 100 typed into the From amount, times the rate 1.1 entered in the
        // dialog, must show 110 in the To amount.
        assertTrue(AppHarness.waitUntil(() -> AddOperationTest.current(to).equals("110"), 5000));

        // A random suffix makes the description unique, so the server lookup below finds this
        // transfer and not one left by an earlier run.
        String note = "transfer " + UUID.randomUUID();
        ((EditText) screen.findViewById(R.id.editTextNote)).setText(note);
        screen.findViewById(R.id.buttonOk).performClick();

        // Looks on the server for the transaction whose description equals the note, and gets null
        // if it never arrived. The From side keeps the typed 100 in EUR, and the To side keeps the
        // derived 110 in USD.
        JsonObject synced = Ops.awaitOnServer("transactions", "description", note);
        assertNotNull("the server has the transfer", synced);
        assertEquals("transfer", synced.get("type").getAsString());
        assertEquals(100.0, synced.get("amount").getAsDouble(), 0.001);
        assertEquals("EUR", synced.get("currency_code").getAsString());
        assertEquals(110.0, synced.get("amount2").getAsDouble(), 0.001);
        assertEquals("USD", synced.get("currency_code2").getAsString());
    }

    /** The To amount was being edited when its account was chosen again; back on the screen, keys type into the From amount shown as edited. */
    @Test
    public void afterChoosingAnAccountTheKeysTypeIntoTheFromAmount() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View screen = openTransfer(activity, "Card", "Savings USD");
        assertTrue(AppHarness.waitUntil(() -> screen.findViewById(R.id.summTo).getVisibility() == View.VISIBLE, 5000));
        Ops.type(screen, "100");
        // Clicking the To amount makes it the field being edited before its account is chosen
        // again.
        screen.findViewById(R.id.summTo).performClick();

        screen.findViewById(R.id.rlAccountTo).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof AccountList, 5000));
        RecyclerView accounts = AppHarness.screen(activity).getView().findViewById(R.id.accountList);
        Ops.row(accounts, "Savings USD").findViewById(R.id.rlAccount).performClick();
        // The screen's view must be a different object from the one held before, which shows that
        // the fragment rebuilt it. The old view would not take the keys.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewTransferFragment
                && AppHarness.screen(activity).getView() != null && AppHarness.screen(activity).getView() != screen, 5000));
        View rebuilt = AppHarness.screen(activity).getView();
        // The From amount still holds 100, so the key 5 appends to it and gives 1005.
        Ops.type(rebuilt, "5");
        assertEquals("1005", AddOperationTest.current(rebuilt.findViewById(R.id.summFrom)));
    }

    /** Picks today and two accounts on the main page; returns the transfer screen's view. */
    static View openTransfer(MainActivity activity, String from, String to) {
        // The wait comes only after the second account pick, which is the point where the transfer
        // screen is expected to open.
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        Ops.pick(page.mainFragmentDates, "Today");
        Ops.pick(page.mainFragmentAccountList, from);
        Ops.pick(page.mainFragmentAccountList, to);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof v2NewTransferFragment, 5000));
        return AppHarness.screen(activity).getView();
    }
}
