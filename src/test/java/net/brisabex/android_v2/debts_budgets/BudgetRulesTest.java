/*
 * Checks the rules of budget limits and of deleting budgets by driving the budget screens through
 * the helpers of BudgetsTest and Steps. A category's limit may not be set below the sum of its
 * subcategories' limits, while a subcategory limit that pushes that sum higher raises the
 * category's limit. The tests assume a team with the categories Food, Groceries, Cafes and Salary,
 * and they check both the screens and the stored or server data. letSyncsEnd runs Steps.endOfTest
 * after each test.
 */
package net.brisabex.android_v2.debts_budgets;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.budgets.BudgetsViewPagerFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditBudgetEntryFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditBudgetPeriodCategoriesFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditSingleBudgetPeriodCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import io.realm.Realm;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of budget limits (a category's limit and its subcategories') and of deleting budgets. */
@RunWith(RobolectricTestRunner.class)
public class BudgetRulesTest extends AppTestCase {

    @After
    public void letSyncsEnd() {
        Steps.endOfTest();
    }

    @Test
    public void aCategoryLimitBelowItsSubcategoriesIsRefusedAndASubcategoryLimitRaisesItsCategory() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        BudgetsTest.openBudgets(activity);
        BudgetsTest.createEntry(activity, "Limits " + UUID.randomUUID(), true);
        // With Groceries at 200, Food's limit becomes 200, as the later check shows.
        BudgetsTest.setLimit(activity, "Groceries", "200");

        // 150 is below the 200 of Food's subcategories, so it is refused: the message shows, the
        // single-category screen stays open and Food keeps 200.
        View single = BudgetsTest.setLimit(activity, "Food", "150");
        assertTrue(Steps.showsText(activity, R.string.check_correct_limit_childs));
        assertNotNull(shown(activity, EditSingleBudgetPeriodCategory.class));
        assertEquals("200", limit(activity, "Food"));

        // corrected on the same screen
        ((EditText) single.findViewById(R.id.etCurrentLimit)).setText("250");
        // 250 is not below 200, so it is accepted and the screen closes.
        single.findViewById(R.id.buttonOk).performClick();
        Steps.idle();
        assertNull(shown(activity, EditSingleBudgetPeriodCategory.class));
        assertEquals("250", limit(activity, "Food"));
        BudgetsTest.setLimit(activity, "Cafes", "100");
        // Cafes at 100 brings the subcategories to 200 + 100 = 300, above Food's 250, so Food is
        // raised to 300 and the subcategories keep their own limits.
        assertEquals("300", limit(activity, "Food"));
        assertEquals("200", limit(activity, "Groceries"));
        assertEquals("100", limit(activity, "Cafes"));
    }

    @Test
    public void okTappedTwiceMakesOneBudget() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        BudgetsTest.openBudgets(activity);
        String name = "Twice " + UUID.randomUUID();
        screen(activity).getView().findViewById(R.id.addButton).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof EditBudgetEntryFragment, 10000));
        View form = screen(activity).getView();
        ((EditText) form.findViewById(R.id.entryName)).setText(name);
        // a double tap: both land before the screen changes
        form.findViewById(R.id.okButton).performClick();
        // The second click lands before the screen changes, yet only one entry with this name may
        // be stored.
        form.findViewById(R.id.okButton).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof EditBudgetPeriodCategoriesFragment, 10000));
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        assertEquals(1, team.budget_entries.where().equalTo("name", name).count());
    }

    @Test
    public void aDeletedBudgetLeavesTheListAndTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        BudgetsTest.openBudgets(activity);
        String name = "To delete " + UUID.randomUUID();
        BudgetsTest.createEntry(activity, name, false);
        BudgetsTest.setLimit(activity, "Salary", "1000");
        screen(activity).getView().findViewById(R.id.bClose).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof BudgetsViewPagerFragment, 10000));
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        // The uuid is kept so that the entry can still be looked up after its row is gone.
        String uuid = team.budget_entries.where().equalTo("name", name).findFirst().uuid;

        RecyclerView incomes = screen(activity).getView().findViewById(R.id.rvCategoriesIncome);
        assertTrue(waitUntil(() -> Steps.row(incomes, name) != null, 10000));
        // A long click selects the row, and rlDelete deletes the selection.
        Steps.row(incomes, name).performLongClick();
        screen(activity).getView().findViewById(R.id.rlDelete).performClick();
        Steps.confirmDialog();

        BudgetEntry entry = DataManager.getInstance().getBudgetEntry(team, uuid);
        // Locally the entry may be either removed or flagged as deleted.
        assertTrue(entry == null || entry.is_deleted);
        assertTrue(waitUntil(() -> Steps.row(incomes, name) == null, 10000));
        // Polls the server's team data until no budget entry with this uuid is left.
        assertTrue(Steps.onServer(team.info.uuid, objects -> Steps.find(objects, "budget_entries", "uuid", uuid) == null));
    }

    @Test
    public void theMainBudgetCannotBeDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        String name = "Main " + UUID.randomUUID();
        // the main budget of a team comes from its server; here it is put in place as the app holds it
        Realm realm = DataManager.getRealm();
        // Realm writes need a transaction, and adding the entry to team.budget_entries ties it to
        // the team.
        realm.beginTransaction();
        BudgetEntry main = realm.createObject(BudgetEntry.class, UUID.randomUUID().toString());
        main.name = name;
        main.type = "expense";
        main.loop = "m";
        main.start_date = "2025-01-01";
        main.is_old = true;
        team.budget_entries.add(main);
        realm.commitTransaction();

        BudgetsTest.openBudgets(activity);
        View list = screen(activity).getView();
        RecyclerView expenses = list.findViewById(R.id.rvCategoriesExpense);
        // The entry's type is expense, so the expense list is switched in before its row is looked
        // for.
        BudgetsTest.pressType(list.findViewById(R.id.buttonExpense));
        assertTrue(waitUntil(() -> Steps.row(expenses, name) != null, 10000));
        Steps.row(expenses, name).performLongClick();
        list.findViewById(R.id.rlDelete).performClick();

        assertTrue(Steps.showsText(activity, R.string.unable_delete_main_budget));
        assertFalse(main.is_deleted);
        // The refusal shows the unable_delete_main_budget message, and the entry stays neither
        // deleted nor removed from the list.
        assertNotNull(Steps.row(expenses, name));
    }

    /** The limit the limits screen shows for a category, as typed (the currency sign left out). */
    static String limit(MainActivity activity, String category) {
        RecyclerView rows = shown(activity, EditBudgetPeriodCategoriesFragment.class).getView().findViewById(R.id.categoryRecyclerView);
        // Keeps only digits, dots and commas, so a shown "250 €" becomes "250" and a "1,000" keeps
        // its comma.
        return Steps.text(Steps.row(rows, category), R.id.tvAmount).replaceAll("[^0-9.,]", "");
    }
}
