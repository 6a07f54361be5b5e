/*
 * Checks the history's join and split screens end to end. Each test first creates its operations
 * in the app's data. awaitServerFlag then waits until the server holds each one with can_join or
 * can_split true and the app has the flag back. Only then does the test open the screen from the
 * history's split icon, fill its slots through the chooser and press OK. Results are read from the
 * server's transaction list: in the join and split tests the originals must be gone, and the new
 * operations must carry the expected types, accounts and amounts, found by the tag or note in
 * their description. The remaining test checks that a join whose expense is below the income is
 * refused and both originals stay.
 */
package net.brisabex.android_v2.operations;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.join.JoinOperationsFragment;
import net.brisabex.android_v2.view.fragments.join.SplitOperationsFragment;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 5: an income and an expense joined into a transfer, and a transfer split into them. */
@RunWith(RobolectricTestRunner.class)
public class JoinSplitTest extends OperationsTestCase {

    @Test
    public void incomeAndLargerExpenseBecomeATransferAndACommission() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // The tag ties this run's operations together; the transfer is later looked up by it in
        // its description.
        String tag = UUID.randomUUID().toString();
        DateTime day = Ops.newestDay();
        // An income of 100 on Card and an expense of 103 on Cash on the same day. The 3 between
        // them is what the test expects to become a commission.
        TransactionInfo income = Ops.addOperation("income", "Card", "Gifts", 100, "in " + tag, day);
        TransactionInfo expense = Ops.addOperation("expense", "Cash", "Home", 103, "out " + tag, day);
        String incomeUuid = income.realmGet$uuid();
        String expenseUuid = expense.realmGet$uuid();
        // Both flags are awaited before the join screen opens. Each chooser then takes its top
        // row, and the test expects that row to be the operation just added.
        awaitServerFlag(incomeUuid, "can_join");
        awaitServerFlag(expenseUuid, "can_join");

        View screen = openFromHistory(activity, R.id.join_two_operations_layout, JoinOperationsFragment.class);
        choose(activity, screen.findViewById(R.id.choose_income_hint), JoinOperationsFragment.class);
        // The screen's view is fetched again after choosing, rather than reusing the one found
        // before the chooser opened.
        screen = AppHarness.screen(activity).getView();
        choose(activity, screen.findViewById(R.id.choose_expense_hint), JoinOperationsFragment.class);
        AppHarness.screen(activity).getView().findViewById(R.id.buttonOk).performClick();

        // Both originals must disappear from the server once joined.
        assertTrue(Ops.awaitGoneFromServer("transactions", "uuid", incomeUuid));
        assertTrue(Ops.awaitGoneFromServer("transactions", "uuid", expenseUuid));
        JsonObject transfer = find("transfer", tag);
        assertNotNull("the server has the transfer", transfer);
        // The transfer runs from the expense's account, Cash, in account_uuid, to the income's
        // account, Card, in account2_uuid.
        assertEquals(Ops.account("Cash").realmGet$uuid(), transfer.get("account_uuid").getAsString());
        assertEquals(Ops.account("Card").realmGet$uuid(), transfer.get("account2_uuid").getAsString());
        // Both sides carry 100, the income's amount, not the expense's 103.
        assertEquals(100.0, transfer.get("amount").getAsDouble(), 0.001);
        assertEquals(100.0, transfer.get("amount2").getAsDouble(), 0.001);
        // The commission is a minus operation with the app's commission description on the same
        // day, and 103 - 100 leaves 3.
        JsonObject commission = find("minus", activity.getString(R.string.commission_transaction_description), day);
        assertNotNull("the server has the commission", commission);
        assertEquals(3.0, commission.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void anExpenseSmallerThanTheIncomeInItsCurrencyIsNotTaken() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DateTime day = Ops.newestDay();
        // The notes are empty here because nothing is looked up by description; the UUIDs are kept
        // instead.
        String incomeUuid = Ops.addOperation("income", "Card", "Gifts", 100, "", day).realmGet$uuid();
        // An expense of 90 is below the income of 100, which the screen reports with
        // join_amounts_error as soon as the expense is chosen.
        String expenseUuid = Ops.addOperation("expense", "Cash", "Home", 90, "", day).realmGet$uuid();
        awaitServerFlag(incomeUuid, "can_join");
        awaitServerFlag(expenseUuid, "can_join");

        View screen = openFromHistory(activity, R.id.join_two_operations_layout, JoinOperationsFragment.class);
        choose(activity, screen.findViewById(R.id.choose_income_hint), JoinOperationsFragment.class);
        choose(activity, AppHarness.screen(activity).getView().findViewById(R.id.choose_expense_hint), JoinOperationsFragment.class);
        assertTrue(Ops.shows(activity, activity.getString(R.string.join_amounts_error)));
        // OK is still pressed to check the refusal: the screen must stay, show
        // empty_required_fields, and keep both originals in the local data.
        AppHarness.screen(activity).getView().findViewById(R.id.buttonOk).performClick();

        assertTrue(Ops.shows(activity, activity.getString(R.string.empty_required_fields)));
        assertTrue(AppHarness.screen(activity) instanceof JoinOperationsFragment);
        assertNotNull(DataManager.getInstance().getTransaction(incomeUuid));
        assertNotNull(DataManager.getInstance().getTransaction(expenseUuid));
    }

    @Test
    public void transferSplitsIntoAnExpenseAndAnIncome() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String note = "split " + UUID.randomUUID();
        DataManager dm = DataManager.getInstance();
        // The transfer is made directly through DataManager.addTransfer, from Card to Cash for 50
        // with the note; the remaining arguments are null or false.
        TransactionInfo transfer = dm.addTransfer(dm.getTeamData(), Ops.account("Card").realmGet$uuid(),
                Ops.account("Cash").realmGet$uuid(), note, 50d, null, Ops.newestDay(), null, null, false);
        String transferUuid = transfer.realmGet$uuid();
        awaitServerFlag(transferUuid, "can_split");

        View screen = openFromHistory(activity, R.id.split_operation_layout, SplitOperationsFragment.class);
        choose(activity, screen.findViewById(R.id.choose_transfer_hint), SplitOperationsFragment.class);
        AppHarness.screen(activity).getView().findViewById(R.id.buttonOk).performClick();

        // Splitting must remove the transfer on the server and leave a minus on Card and a plus on
        // Cash, each for 50 with the note in its description.
        assertTrue(Ops.awaitGoneFromServer("transactions", "uuid", transferUuid));
        JsonObject expense = find("minus", note);
        JsonObject income = find("plus", note);
        assertNotNull("the server has the expense", expense);
        assertNotNull("the server has the income", income);
        assertEquals(Ops.account("Card").realmGet$uuid(), expense.get("account_uuid").getAsString());
        assertEquals(50.0, expense.get("amount").getAsDouble(), 0.001);
        assertEquals(Ops.account("Cash").realmGet$uuid(), income.get("account_uuid").getAsString());
        assertEquals(50.0, income.get("amount").getAsDouble(), 0.001);
    }

    /** Waits until the server holds the operation, with its join/split right set, and the app has it back. */
    private static void awaitServerFlag(String uuid, String flag) {
        // The server's copy is checked first, with its flag true. After that, the wait turns to
        // the app's own copy for up to 20 seconds.
        JsonObject synced = Ops.awaitOnServer("transactions", "uuid", uuid);
        assertNotNull(synced);
        assertTrue(synced.get(flag).getAsBoolean());
        assertTrue(AppHarness.waitUntil(() -> {
            TransactionInfo local = DataManager.getInstance().getTransaction(uuid);
            // Only two flag names are used: any value other than can_join reads the field
            // can_split.
            return local != null && ("can_join".equals(flag) ? local.realmGet$can_join() : local.can_split);
        }, 20000));
    }

    /** The history's split icon, then one option of its dialog; returns the screen it opens. */
    private static View openFromHistory(MainActivity activity, int option, Class<?> screenType) {
        HistoryTest.openHistory(activity);
        // The split icon opens a dialog holding both choices, and option is the id of the layout
        // clicked in it.
        AppHarness.shown(activity, OperationsFragment.class).getView().findViewById(R.id.split_icon).performClick();
        // The latest AlertDialog Robolectric recorded is taken as the one the icon just opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(option).performClick();
        assertTrue(AppHarness.waitUntil(() -> screenType.isInstance(AppHarness.screen(activity)), 5000));
        return AppHarness.screen(activity).getView();
    }

    /** Taps a "choose" hint, then the newest operation the chooser lists; waits for the screen to come back. */
    private static void choose(MainActivity activity, View hint, Class<?> screenType) {
        hint.performClick();
        assertTrue(AppHarness.waitUntil(() -> {
            // The hint is expected to open the history list as a chooser. The wait lasts until
            // that list is the shown screen and has items.
            if (!(AppHarness.screen(activity) instanceof OperationsFragment)) return false;
            RecyclerView rec = AppHarness.screen(activity).getView().findViewById(R.id.rec);
            return rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0;
        }, 10000));
        RecyclerView rec = AppHarness.screen(activity).getView().findViewById(R.id.rec);
        // Clicks the dc view of row 0. The screen must then return to screenType with a view
        // before the caller reads it.
        HistoryTest.row(rec, 0).findViewById(R.id.dc).performClick();
        assertTrue(AppHarness.waitUntil(() -> screenType.isInstance(AppHarness.screen(activity))
                && AppHarness.screen(activity).getView() != null, 5000));
    }

    /** The server's operation of that type whose description contains the text (and dated that day). */
    private static JsonObject find(String type, String text) throws IOException {
        return find(type, text, null);
    }

    private static JsonObject find(String type, String text, DateTime day) throws IOException {
        // Scans the server's whole transaction list and returns the first operation matching type,
        // description text and, when given, day.
        for (JsonElement e : Ops.serverList("transactions")) {
            JsonObject o = e.getAsJsonObject();
            if (type.equals(o.get("type").getAsString()) && o.has("description") && !o.get("description").isJsonNull()
                    && o.get("description").getAsString().contains(text)
                    && (day == null || new DateTime(o.get("date").getAsString()).withMillisOfDay(0).equals(day))) return o;
        }
        return null;
    }
}
