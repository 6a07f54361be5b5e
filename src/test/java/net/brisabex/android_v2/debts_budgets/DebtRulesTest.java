package net.brisabex.android_v2.debts_budgets;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.fragments.debts.all_debts.DebtsFragment;
import net.brisabex.android_v2.view.fragments.debts.agent_and_currency.DebtsDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules a debt entry rests on: what the form refuses, debts outside the accounts, currencies, over- and exact repayment. */
@RunWith(RobolectricTestRunner.class)
public class DebtRulesTest extends AppTestCase {

    @After
    public void letSyncsEnd() {
        Steps.endOfTest();
    }

    @Test
    public void aDebtWithoutAgentOrWithAZeroAmountIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DebtsTest.openDebts(activity);
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        long before = team.loan_history.size();
        View form = DebtsTest.openForm(activity, R.id.rvDebts_he_owes_to_me);

        ((EditText) form.findViewById(R.id.debtsSum)).setText("10");
        form = DebtsTest.chooseAccount(activity, "Cash");
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(Steps.showsText(activity, R.string.check_correct_loan_agent));

        String name = "Hans " + UUID.randomUUID();
        ((EditText) form.findViewById(R.id.agentName)).setText(name);
        ((EditText) form.findViewById(R.id.debtsSum)).setText("0");
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(Steps.showsText(activity, R.string.check_correct_input_amount));

        assertTrue(screen(activity) instanceof DebtsTransactionFragment);
        assertEquals(before, team.loan_history.size());
        assertNull(team.loan_agents.where().equalTo("name", name).findFirst());
    }

    @Test
    public void withoutAnAccountADebtIsRefusedUnlessItIsKeptOutOfTheAccounts() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DebtsTest.openDebts(activity);
        String name = "Ida " + UUID.randomUUID();
        View form = DebtsTest.openForm(activity, R.id.rvDebts_he_owes_to_me);
        ((EditText) form.findViewById(R.id.agentName)).setText(name);
        ((EditText) form.findViewById(R.id.debtsSum)).setText("15");
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(Steps.showsText(activity, R.string.check_correct_input_account));
        assertTrue(screen(activity) instanceof DebtsTransactionFragment);

        form.findViewById(R.id.switch_dont_totalize).performClick();
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        LoanHistory loan = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findFirst();
        assertEquals(15.0, loan.amount, 0.0);
        assertEquals("EUR", loan.currency_code);
        assertNull(loan.account_uuid);
        assertNull(loan.deal_uuid);
        assertNotNull(Steps.row(screen(activity).getView().findViewById(R.id.rvDebts_he_owes_to_me), name));
    }

    @Test
    public void aNewDebtTakesItsAccountsCurrencyAndMoreOfADebtFromAnotherCurrencyTakesTheSecondAmount() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DebtsTest.openDebts(activity);
        String name = "Jan " + UUID.randomUUID();
        View form = DebtsTest.openForm(activity, R.id.rvDebts_he_owes_to_me);
        ((EditText) form.findViewById(R.id.agentName)).setText(name);
        ((EditText) form.findViewById(R.id.debtsSum)).setText("50");
        form = DebtsTest.chooseAccount(activity, "Savings USD");
        assertEquals(View.GONE, form.findViewById(R.id.rlSecondSums).getVisibility());
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        LoanAgent agent = team.loan_agents.where().equalTo("name", name).findFirst();
        assertEquals("USD", team.loan_history.where().equalTo("agent_uuid", agent.uuid).findFirst().currency_code);

        // more of this USD debt, paid from the EUR account Card
        DebtsTest.openDetails(activity, name);
        View row = Steps.rowAt(screen(activity).getView().findViewById(R.id.rvDebtsDetails), 0);
        row.findViewById(R.id.spoiler).performClick();
        row.findViewById(R.id.icon_plus).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsTransactionFragment, 10000));
        ((EditText) screen(activity).getView().findViewById(R.id.debtsSum)).setText("100");
        form = DebtsTest.chooseAccount(activity, "Card");
        assertEquals(View.VISIBLE, form.findViewById(R.id.rlSecondSums).getVisibility());
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(Steps.showsText(activity, R.string.check_correct_input_amount));
        assertEquals(1, team.loan_history.where().equalTo("agent_uuid", agent.uuid).count());

        ((EditText) form.findViewById(R.id.debtsSecondSum)).setText("92");
        form.findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsDetailsFragment, 10000));
        LoanHistory more = team.loan_history.where().equalTo("agent_uuid", agent.uuid).findAll().stream()
                .filter(l -> l.amount == 100.0).findFirst().get();
        assertEquals("USD", more.currency_code);
        assertEquals("EUR", more.account_currency_code);
        assertEquals(92.0, more.account_amount, 0.0);
        TransactionInfo operation = DataManager.getInstance().getTransaction(more.deal_uuid);
        assertEquals(92.0, operation.amount, 0.0);
        assertEquals("EUR", operation.currency_code);
    }

    @Test
    public void payingBackMoreThanOwedTurnsTheDebtAround() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DebtsTest.openDebts(activity);
        String name = "Kai " + UUID.randomUUID();
        DebtsTest.lend(activity, name, "100");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        DebtsTest.openDetails(activity, name);
        DebtsTest.onTheDebt(activity, R.id.icon_minus, "150");

        RecyclerView rows = screen(activity).getView().findViewById(R.id.rvDebtsDetails);
        assertEquals(0, rows.getAdapter().getItemCount());
        String total = Steps.text(screen(activity).getView(), R.id.total_debt);
        assertTrue(total, total.contains("50") && total.contains("I owe"));
        activity.onBackPressed();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        View overview = screen(activity).getView();
        assertNull(Steps.row(overview.findViewById(R.id.rvDebts_he_owes_to_me), name));
        View cell = Steps.row(overview.findViewById(R.id.rvDebts_i_owe), name);
        assertNotNull(cell);
        assertTrue(AppHarness.texts(cell).toString(), AppHarness.texts(cell).stream().anyMatch(t -> t.contains("50")));
    }

    @Test
    public void aDebtPaidBackInFullMovesToDone() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DebtsTest.openDebts(activity);
        String name = "Lea " + UUID.randomUUID();
        DebtsTest.lend(activity, name, "60");
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));
        DebtsTest.openDetails(activity, name);
        DebtsTest.onTheDebt(activity, R.id.icon_minus, "60");
        assertTrue(screen(activity) instanceof DebtsDetailsFragment);
        activity.onBackPressed();
        assertTrue(waitUntil(() -> screen(activity) instanceof DebtsFragment, 10000));

        View overview = screen(activity).getView();
        RecyclerView owesMe = overview.findViewById(R.id.rvDebts_he_owes_to_me);
        assertNull(Steps.row(owesMe, name));
        overview.findViewById(R.id.buttonDone_he_owes_to_me).performClick();
        assertTrue(waitUntil(() -> Steps.row(owesMe, name) != null, 5000));
    }
}
