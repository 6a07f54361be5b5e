package net.brisabex.android_v2.debts_budgets;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.budgets.BudgetHintFragment;
import net.brisabex.android_v2.view.fragments.budgets.BudgetsViewPagerFragment;
import net.brisabex.android_v2.view.fragments.budgets.analytics.BudgetAnalyticsFragment;
import net.brisabex.android_v2.view.fragments.budgets.entry_analytics.BudgetEntryAnalyticFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditBudgetEntryFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditBudgetPeriodCategoriesFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.EditSingleBudgetPeriodCategory;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Budgets: an entry with category limits, the list of entries against their turnover, analytics, deleting. */
@RunWith(RobolectricTestRunner.class)
public class BudgetsTest extends AppTestCase {

    @After
    public void letSyncsEnd() {
        Steps.endOfTest();
    }

    @Test
    public void aNewBudgetWithACategoryLimitIsListedAgainstItsTurnover() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        // an expense of this year in Groceries (a subcategory of Food), so the budget has a turnover
        DataManager.getInstance().addTransaction(team, cash(team), 37.5, "expense", category(team, "Groceries").uuid,
                "budget test", DateTime.now().getMillis(), null, false, null, null, null, null, null);
        openBudgets(activity);
        String name = "Food budget " + UUID.randomUUID();
        createEntry(activity, name, true);
        BudgetEntry entry = team.budget_entries.where().equalTo("name", name).findFirst();
        assertEquals("expense", entry.type);
        assertEquals("y", entry.loop);

        setLimit(activity, "Groceries", "200");
        RecyclerView limits = screen(activity).getView().findViewById(R.id.categoryRecyclerView);
        assertTrue(Steps.text(Steps.row(limits, "Groceries"), R.id.tvAmount).contains("200"));
        // the parent's limit grows to cover its subcategories; the total counts the top rows
        assertTrue(Steps.text(Steps.row(limits, "Food"), R.id.tvAmount).contains("200"));
        assertTrue(Steps.text(screen(activity).getView(), R.id.tvTotalAmount).contains("200"));

        screen(activity).getView().findViewById(R.id.bClose).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof BudgetsViewPagerFragment, 10000));
        View list = screen(activity).getView();
        RecyclerView expenses = list.findViewById(R.id.rvCategoriesExpense);
        pressType(list.findViewById(R.id.buttonExpense));
        assertTrue(waitUntil(() -> Steps.row(expenses, name) != null, 10000));
        double turnover = foodTurnoverThisYear(team);
        assertTrue(turnover >= 37.5);
        String expected = activity.getString(R.string.budget_entry_count_with_limit, euros(turnover), euros(200.0),
                (int) Math.min(100, Math.round(turnover / 200 * 100)));
        assertEquals(expected, Steps.text(Steps.row(expenses, name), R.id.amount));
        assertEquals(activity.getString(R.string.budget_entry_remainder, euros(Math.max(0, 200 - turnover))),
                Steps.text(Steps.row(expenses, name), R.id.remainder));
    }

    @Test
    public void analyticsShowTheTurnoverAgainstTheLimitOfTheYearAndOfTheMonth() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        DataManager.getInstance().addTransaction(team, cash(team), 12.0, "expense", category(team, "Cafes").uuid,
                "budget analytics test", DateTime.now().getMillis(), null, false, null, null, null, null, null);
        openBudgets(activity);
        String name = "Eating out " + UUID.randomUUID();
        createEntry(activity, name, true);
        setLimit(activity, "Cafes", "400");
        screen(activity).getView().findViewById(R.id.bClose).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof BudgetsViewPagerFragment, 10000));
        double year = foodTurnoverThisYear(team);
        double month = foodTurnoverThisMonth(team);
        assertTrue(month >= 12.0);

        // the analytics page: one row per budget, this year's turnover of its limit
        ((ViewPager) screen(activity).getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView rows = shown(activity, BudgetAnalyticsFragment.class).getView().findViewById(R.id.categoryRecyclerView);
        assertTrue(waitUntil(() -> Steps.row(rows, name) != null, 10000));
        View row = Steps.row(rows, name);
        assertEquals(euros(year), Steps.text(row, R.id.tvTurnover));
        assertEquals("of " + euros(400.0), Steps.text(row, R.id.tvBudgetAmount));
        assertEquals(Math.round(year / 400 * 100) + "%", Steps.text(row, R.id.tvRatio));

        // the budget's own analytics: this month by default, then the year
        ((ViewPager) screen(activity).getView().findViewById(R.id.viewPager)).setCurrentItem(0, false);
        RecyclerView expenses = shown(activity, BudgetsViewPagerFragment.class).getView().findViewById(R.id.rvCategoriesExpense);
        pressType(shown(activity, BudgetsViewPagerFragment.class).getView().findViewById(R.id.buttonExpense));
        assertTrue(waitUntil(() -> Steps.row(expenses, name) != null, 10000));
        Steps.clickRow(expenses, name, 0);
        assertTrue(waitUntil(() -> screen(activity) instanceof BudgetEntryAnalyticFragment, 10000));
        View entry = screen(activity).getView();
        assertTrue(waitUntil(() -> entry.findViewById(R.id.totalPlate).getVisibility() == View.VISIBLE, 10000));
        assertEquals(activity.getString(R.string.budget_entry_count_with_limit, euros(month), euros(400.0),
                (int) Math.round(month / 400 * 100)), Steps.text(entry, R.id.amount));
        pressType(entry.findViewById(R.id.buttonYear));
        String ofTheYear = activity.getString(R.string.budget_entry_count_with_limit, euros(year), euros(400.0),
                (int) Math.round(year / 400 * 100));
        assertTrue(waitUntil(() -> ofTheYear.equals(Steps.text(entry, R.id.amount)), 10000));
    }

    // ---- steps on the budget screens ----

    /** The drawer's budget item for a paid team; the first visit's hint is tapped away. */
    static void openBudgets(MainActivity activity) {
        Steps.makePaid();
        activity.getMainHolder().budget.performClick();
        assertTrue(waitUntil(() -> shown(activity, BudgetsViewPagerFragment.class) != null, 10000));
        BudgetHintFragment hint = shown(activity, BudgetHintFragment.class);
        if (hint != null) hint.getView().performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof BudgetsViewPagerFragment, 10000));
    }

    /** "+" on the budgets screen, the type, the name, OK; ends on the screen of its limits. */
    static void createEntry(MainActivity activity, String name, boolean expense) {
        screen(activity).getView().findViewById(R.id.addButton).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof EditBudgetEntryFragment, 10000));
        View form = screen(activity).getView();
        if (expense) pressType(form.findViewById(R.id.buttonExpense));
        ((EditText) form.findViewById(R.id.entryName)).setText(name);
        form.findViewById(R.id.okButton).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof EditBudgetPeriodCategoriesFragment, 10000));
    }

    /** On the limits screen: taps the category, types the limit and OKs; returns the limit's screen. */
    static View setLimit(MainActivity activity, String category, String limit) {
        RecyclerView limits = shown(activity, EditBudgetPeriodCategoriesFragment.class).getView().findViewById(R.id.categoryRecyclerView);
        Steps.clickRow(limits, category, 0);
        assertTrue(waitUntil(() -> shown(activity, EditSingleBudgetPeriodCategory.class) != null, 10000));
        View single = shown(activity, EditSingleBudgetPeriodCategory.class).getView();
        ((EditText) single.findViewById(R.id.etCurrentLimit)).setText(limit);
        single.findViewById(R.id.buttonOk).performClick();
        Steps.idle();
        return single;
    }

    /** The type buttons answer a touch, not a click. */
    static void pressType(View button) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        button.dispatchTouchEvent(down);
        down.recycle();
    }

    static String euros(double amount) {
        DataManager dm = DataManager.getInstance();
        return dm.formatAmountWithStore(dm.getGlobal(), amount, "EUR", null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
    }

    /** The rule a yearly expense budget on Food counts: this year's expenses in Food and its subcategories. */
    static double foodTurnoverThisYear(TeamDataContainer team) {
        DateTime year = DateTime.now().withDayOfYear(1).withMillisOfDay(0);
        return foodTurnover(team, year.getMillis(), year.plusYears(1).getMillis());
    }

    static double foodTurnoverThisMonth(TeamDataContainer team) {
        DateTime month = DateTime.now().withDayOfMonth(1).withMillisOfDay(0);
        return foodTurnover(team, month.getMillis(), month.plusMonths(1).getMillis());
    }

    /** Expenses in Food and its subcategories from (inclusive) to (exclusive), debts' operations aside. */
    static double foodTurnover(TeamDataContainer team, long from, long to) {
        String food = category(team, "Food").uuid;
        double sum = 0;
        for (TransactionInfo t : team.transactions) {
            Category c = DataManager.getInstance().getCategory(team, t.category_uuid);
            boolean inFood = c != null && (food.equals(c.uuid) || food.equals(c.parent_uuid));
            if (!t.is_deleted && "minus".equals(t.type) && inFood && t.date >= from && t.date < to
                    && !"loan_history".equals(t.link_type)) {
                sum += t.amount_native;
            }
        }
        return sum;
    }

    static Category category(TeamDataContainer team, String name) {
        Category category = team.categories.where().equalTo("name", name).findFirst();
        assertNotNull(category);
        return category;
    }

    static String cash(TeamDataContainer team) {
        return team.accounts.where().equalTo("name", "Cash").findFirst().uuid;
    }
}
