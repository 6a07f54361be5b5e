package net.brisabex.android_v2.operations;

import android.widget.TextSwitcher;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

/** The period the main page's sums cover, as the team's month start gives it (CategoryCalcTask). */
@RunWith(RobolectricTestRunner.class)
public class PeriodRulesTest extends OperationsTestCase {

    private static final int MONTH_START = 10;

    @Test
    public void theMainPageCountsFromTheMonthStartDayToTheDayBeforeItAMonthLater() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DateTime today = DateTime.now().withMillisOfDay(0);
        DateTime begin = (today.getDayOfMonth() >= MONTH_START ? today : today.minusMonths(1)).withDayOfMonth(MONTH_START);
        DateTime end = begin.plusMonths(1).minusDays(1);
        Ops.settle();
        double before = expenseOfThePeriod(activity);

        // one amount per day, each a power of two, so the sum tells which days were counted
        Ops.addOperation("expense", "Cash", "Transport", 1, "", begin.minusDays(1));
        Ops.addOperation("expense", "Cash", "Transport", 2, "", begin);
        Ops.addOperation("expense", "Cash", "Transport", 4, "", end);
        Ops.addOperation("expense", "Cash", "Transport", 8, "", end.plusDays(1));
        Ops.settle();

        assertEquals(2 + 4, expenseOfThePeriod(activity) - before, 0.001);
    }

    /**
     * Gives the team the month start (as its settings would; every sync brings the server's back),
     * opens the main page anew and reads its expense sum.
     */
    private static double expenseOfThePeriod(MainActivity activity) {
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        Realm realm = team.getRealm();
        realm.beginTransaction();
        team.realmGet$info().realmSet$month_start(MONTH_START);
        realm.commitTransaction();
        MainPageFragment old = AppHarness.shown(activity, MainPageFragment.class);
        activity.getMainHolder().main.performClick();
        AppHarness.waitUntil(() -> {
            MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
            return page != null && page != old && page.getView() != null
                    && !AddOperationTest.current(page.tvExpenseSum).isEmpty();
        }, 10000);
        TextSwitcher sum = AppHarness.shown(activity, MainPageFragment.class).tvExpenseSum;
        return Ops.amount(AddOperationTest.current(sum));
    }
}
