package net.brisabex.android_v2.debts_budgets;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.fragments.debts.agent_and_currency.DebtsDetailsFragment;
import net.brisabex.android_v2.view.fragments.debts.agent_and_currency_details.DebtsOperationsFragment;
import net.brisabex.android_v2.view.fragments.debts.all_debts.DebtsFragment;
import net.brisabex.android_v2.view.fragments.settings.premium.OfferPremiumFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Debts: the premium gate, lending and borrowing, the overview, the details and the history of a debt. */
@RunWith(RobolectricTestRunner.class)
public class DebtsTest extends AppTestCase {

    @After
    public void letSyncsEnd() {
        Steps.endOfTest();
    }

    @Test
    public void unpaidTeamGetsThePremiumOfferForDebtsAndBudgets() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        activity.getMainHolder().debts.performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof OfferPremiumFragment, 10000));
        activity.getMainHolder().budget.performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof OfferPremiumFragment
                && AppHarness.shown(activity, DebtsFragment.class) == null, 10000));
    }

    @Test
    public void lendingToANewAgentBooksTheDebtAndItsOperationAndSyncsThem() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);

        String name = "Bob " + UUID.randomUUID();
        lend(activity, name, "120");

        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        assertNotNull(agent);
        LoanHistory loan = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findFirst();
        assertEquals("debit", loan.type);
        assertEquals(120.0, loan.amount, 0.0);
        assertEquals("EUR", loan.currency_code);
        TransactionInfo operation = DataManager.getInstance().getTransaction(loan.deal_uuid);
        assertEquals("minus", operation.type);
        assertEquals(120.0, operation.amount, 0.0);
        assertEquals(cashUuid(team), operation.account_uuid);

        // back on the overview, the agent owes me 120 €
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        RecyclerView owesMe = screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me);
        View cell = Steps.row(owesMe, name);
        assertNotNull(cell);
        assertTrue(AppHarness.texts(cell).toString(), AppHarness.texts(cell).stream().anyMatch(t -> t.contains("120")));

        assertTrue(Steps.onServer(team.info.uuid, objects -> {
            JsonObject history = Steps.find(objects, "loan_history", "uuid", loan.uuid);
            JsonObject deal = Steps.find(objects, "transactions", "uuid", loan.deal_uuid);
            return Steps.find(objects, "loan_agents", "name", name) != null && history != null
                    && history.get("amount").getAsDouble() == 120.0 && deal != null;
        }));
    }

    @Test
    public void borrowingFromANewAgentBooksAnIncomeAndListsTheAgentUnderIOwe() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Gina " + UUID.randomUUID();
        View form = openForm(activity, R.id.rvDebts_i_owe);
        assertEquals("I borrow", Steps.text(form, R.id.header));
        ((EditText) form.findViewById(R.id.agentName)).setText(name);
        ((EditText) form.findViewById(R.id.debtsSum)).setText("300");
        chooseAccount(activity, "Card").findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));

        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        LoanHistory loan = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findFirst();
        assertEquals("credit", loan.type);
        TransactionInfo operation = DataManager.getInstance().getTransaction(loan.deal_uuid);
        assertEquals("plus", operation.type);
        assertEquals(300.0, operation.amount, 0.0);
        assertEquals("loan_credit", DataManager.getInstance().getCategory(team, operation.category_uuid).system_code);
        View cell = Steps.row(screen(activity).getView().findViewById(R.id.rvDebts_i_owe), name);
        assertNotNull(cell);
        assertTrue(AppHarness.texts(cell).toString(), AppHarness.texts(cell).stream().anyMatch(t -> t.contains("300")));
        assertEquals(null, Steps.row(screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me), name));
    }

    @Test
    public void repayingPartOfADebtLeavesTheRestAndTheHistoryShowsRunningRemainders() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Carl " + UUID.randomUUID();
        lend(activity, name, "120");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));

        openDetails(activity, name);
        View form = onTheDebt(activity, R.id.icon_minus, "50");
        assertEquals("Pay back", Steps.text(form, R.id.header));
        assertEquals(name, Steps.text(form, R.id.agentName));

        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        LoanHistory repayment = team.loan_history.where().equalTo("agent_uuid", agent.uuid).equalTo("type", "credit").findFirst();
        assertEquals(50.0, repayment.amount, 0.0);
        assertEquals("plus", DataManager.getInstance().getTransaction(repayment.deal_uuid).type);
        View rest = Steps.rowAt(screen(activity).getView().findViewById(R.id.rvDebtsDetails), 0);
        assertTrue(Steps.text(rest, R.id.debtSum), Steps.text(rest, R.id.debtSum).contains("70"));

        rest.findViewById(R.id.icon_show_operations).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsOperationsFragment, 10000));
        View history = screen(activity).getView();
        RecyclerView list = history.findViewById(R.id.list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        String newest = Steps.text(Steps.rowAt(list, 0), R.id.remains);
        String oldest = Steps.text(Steps.rowAt(list, 1), R.id.remains);
        assertTrue(newest, newest.contains("70"));
        assertTrue(oldest, oldest.contains("120"));
        String total = Steps.text(history, R.id.total_debt_amount_text);
        assertTrue(total, total.startsWith("Owes me") && total.contains("70"));
    }

    @Test
    public void aDebtOfCentsPaidBackInFullShowsAsPaidBackInItsHistory() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Ida " + UUID.randomUUID();
        lend(activity, name, "1.10");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        openDetails(activity, name);
        onTheDebt(activity, R.id.icon_plus, "2.20");
        onTheDebt(activity, R.id.icon_minus, "3.30");

        // the paid-back debt is under "done" of the overview; its history says paid back
        activity.onBackPressed();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        screen(activity).getView().findViewById(R.id.buttonDone_he_owes_to_me).performClick();
        RecyclerView owesMe = screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me);
        assertTrue(waitUntil(() -> Steps.row(owesMe, name) != null, 10000));
        View details = openDetails(activity, name);
        Steps.rowAt(details.findViewById(R.id.rvDebtsDetails), 0).findViewById(R.id.icon_show_operations).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsOperationsFragment, 10000));
        View history = screen(activity).getView();
        RecyclerView list = history.findViewById(R.id.list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        assertEquals("Paid back", Steps.text(history, R.id.total_debt_amount_text));
        assertEquals(View.VISIBLE, Steps.rowAt(list, 0).findViewById(R.id.debt_closed).getVisibility());
    }

    @Test
    public void refundDateAndCommentAreKeptInTheDebtStatusAndShownInItsHistory() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Dora " + UUID.randomUUID();
        lend(activity, name, "40");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        View details = openDetails(activity, name);
        RecyclerView rows = details.findViewById(R.id.rvDebtsDetails);

        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        Steps.rowAt(rows, 0).findViewById(R.id.refundDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2031, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> "2031-03-15".equals(status(team, agent).deadline), 5000));
        Steps.rowAt(rows, 0).findViewById(R.id.comment).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.editText)).setText("after the holidays");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> "after the holidays".equals(status(team, agent).comment), 5000));
        assertEquals("2031-03-15", status(team, agent).deadline);

        View row = Steps.rowAt(rows, 0);
        assertTrue(Steps.text(row, R.id.refundDate), Steps.text(row, R.id.refundDate).startsWith("15.03.2031 (days left"));
        assertEquals("after the holidays", Steps.text(row, R.id.comment));

        row.findViewById(R.id.icon_show_operations).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsOperationsFragment, 10000));
        View history = screen(activity).getView();
        assertEquals("Refund date 15.03.2031", Steps.text(history, R.id.date_refund));
        assertEquals("after the holidays", Steps.text(history, R.id.comment));

        assertTrue(Steps.onServer(team.info.uuid, objects -> {
            JsonObject onServer = Steps.find(objects, "loan_status", "agent_uuid", agent.uuid);
            return "2031-03-15".equals(Steps.str(onServer, "deadline"))
                    && "after the holidays".equals(Steps.str(onServer, "comment"));
        }));
    }

    @Test
    public void deletingAnOperationOfADebtDeletesItsAccountOperationAndUpdatesTheRest() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Emil " + UUID.randomUUID();
        lend(activity, name, "30");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        openDetails(activity, name);
        onTheDebt(activity, R.id.icon_plus, "45");
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        assertEquals(1, team.loan_agents.where().equalTo("name", name).count());
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        LoanHistory second = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findAll().stream()
                .filter(l -> l.amount == 45.0).findFirst().get();

        Steps.rowAt(screen(activity).getView().findViewById(R.id.rvDebtsDetails), 0).findViewById(R.id.icon_show_operations).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsOperationsFragment, 10000));
        View history = screen(activity).getView();
        RecyclerView list = history.findViewById(R.id.list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        assertTrue(Steps.text(history, R.id.total_debt_amount_text).contains("75"));

        View newest = Steps.rowAt(list, 0);
        newest.findViewById(R.id.whole_item).performClick();
        newest.findViewById(R.id.delete_icon).performClick();
        Steps.confirmDialog();

        assertTrue(deleted(team, second));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        String total = Steps.text(history, R.id.total_debt_amount_text);
        assertTrue(total, total.contains("30") && !total.contains("75"));
        assertTrue(Steps.onServer(team.info.uuid, objects -> Steps.find(objects, "loan_history", "uuid", second.uuid) == null
                && Steps.find(objects, "transactions", "uuid", second.deal_uuid) == null
                && Steps.find(objects, "loan_history", "agent_uuid", agent.uuid) != null));
    }

    @Test
    public void deletingADebtRemovesItsOperationsAndTheAgentLeavesTheOverview() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Fritz " + UUID.randomUUID();
        lend(activity, name, "25");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        LoanHistory loan = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findFirst();

        View details = openDetails(activity, name);
        View row = Steps.rowAt(details.findViewById(R.id.rvDebtsDetails), 0);
        row.findViewById(R.id.spoiler).performClick();
        row.findViewById(R.id.icon_delete).performClick();
        Steps.confirmDialog();

        assertTrue(deleted(team, loan));
        LoanStatus status = DataManager.getInstance().getLoanStatus(team, agent.uuid, "EUR");
        assertTrue(status == null || status.is_deleted);
        activity.onBackPressed();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        RecyclerView owesMe = screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me);
        assertEquals(null, Steps.row(owesMe, name));
        assertTrue(Steps.onServer(team.info.uuid, objects -> Steps.find(objects, "loan_history", "uuid", loan.uuid) == null
                && Steps.find(objects, "transactions", "uuid", loan.deal_uuid) == null));
    }

    /**
     * On the details screen: the debt's action (lend/borrow more, pay back), the amount, the account
     * Cash, OK; returns the form that was filled, once the details show again.
     */
    static View onTheDebt(MainActivity activity, int action, String amount) {
        View row = Steps.rowAt(screen(activity).getView().findViewById(R.id.rvDebtsDetails), 0);
        row.findViewById(R.id.spoiler).performClick();
        row.findViewById(action).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsTransactionFragment, 10000));
        View form = screen(activity).getView();
        ((EditText) form.findViewById(R.id.debtsSum)).setText(amount);
        chooseAccount(activity, "Cash").findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsDetailsFragment, 10000));
        return form;
    }

    /** Taps the agent's cell on the overview and returns the details screen. */
    static View openDetails(MainActivity activity, String name) {
        RecyclerView owesMe = screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me);
        Steps.clickRow(owesMe, name, R.id.rlAccount);
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsDetailsFragment, 10000));
        return screen(activity).getView();
    }

    @Test
    public void deletingAnAgentDeletesTheAgentWithAllItsDebts() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openDebts(activity);
        String name = "Hugo " + UUID.randomUUID();
        lend(activity, name, "35");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        LoanHistory loan = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findFirst();

        openDetails(activity, name).findViewById(R.id.delete_icon).performClick();
        Steps.confirmDialog();

        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        assertTrue(deleted(team, loan));
        LoanAgent now = DataManager.getInstance().getLoanAgent(team, agent.uuid);
        assertTrue(now == null || now.is_deleted);
        assertEquals(null, Steps.row(screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me), name));
        assertTrue(Steps.onServer(team.info.uuid, objects -> Steps.find(objects, "loan_agents", "uuid", agent.uuid) == null
                && Steps.find(objects, "loan_history", "uuid", loan.uuid) == null
                && Steps.find(objects, "transactions", "uuid", loan.deal_uuid) == null));
    }

    /** On the overview: "+" of "owes me", a new agent, the amount, the account Cash, OK. */
    static void lend(MainActivity activity, String name, String amount) {
        View form = openForm(activity, R.id.rvDebts_he_owes_to_me);
        assertEquals("I lend", Steps.text(form, R.id.header));
        ((EditText) form.findViewById(R.id.agentName)).setText(name);
        ((EditText) form.findViewById(R.id.debtsSum)).setText(amount);
        chooseAccount(activity, "Cash");
        screen(activity).getView().findViewById(R.id.buttonOk).performClick();
    }

    /** Taps "+" at the end of a grid of the overview and returns the new debt's form. */
    static View openForm(MainActivity activity, int grid) {
        RecyclerView cells = screen(activity).getView().findViewById(grid);
        Steps.rowAt(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.rlAccount).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsTransactionFragment, 10000));
        return screen(activity).getView();
    }

    /** From the debt's form, picks the account in the account list and returns the form. */
    static View chooseAccount(MainActivity activity, String account) {
        screen(activity).getView().findViewById(R.id.account_icon).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof AccountList, 10000));
        Steps.clickRow(screen(activity).getView().findViewById(R.id.accountList), account, R.id.rlAccount);
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsTransactionFragment, 10000));
        return screen(activity).getView();
    }

    /** Opens the debts overview of a paid team. */
    static void openDebts(MainActivity activity) {
        Steps.makePaid();
        activity.getMainHolder().debts.performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
    }

    /** Whether the debt operation and its account operation are gone (flagged, or already dropped after a sync). */
    static boolean deleted(TeamDataContainer team, LoanHistory loan) {
        LoanHistory now = DataManager.getInstance().getLoanHistory(team, loan.uuid);
        return (now == null || now.is_deleted) && DataManager.getInstance().getTransaction(loan.deal_uuid) == null;
    }

    static LoanStatus status(TeamDataContainer team, LoanAgent agent) {
        return DataManager.getInstance().getLoanStatus(team, agent.uuid, "EUR");
    }

    static String cashUuid(TeamDataContainer team) {
        return team.accounts.where().equalTo("name", "Cash").findFirst().uuid;
    }
}
