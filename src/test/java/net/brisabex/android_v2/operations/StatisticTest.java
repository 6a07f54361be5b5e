/*
 * Checks the statistics page's expense and income totals and its per-category expense list for a
 * chosen period. The first test seeds operations in a month seven months back and opens that month
 * from the page's month list. The second seeds two consecutive days and narrows the period to the
 * first through the filter screen. Both read totals from the second text line of the type buttons
 * via total, and pickDate drives the date pickers that the filter screen and the plan editor use.
 */
package net.brisabex.android_v2.operations;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;
import net.brisabex.android_v2.view.fragments.statistic.V2StatisticFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: the statistics page's totals and category sums for a period. */
@RunWith(RobolectricTestRunner.class)
public class StatisticTest extends OperationsTestCase {

    @Test
    public void aMonthOfTheListShowsItsTotalsAndSumsPerCategory() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // a month of the list that no other operation falls in
        DateTime day = DateTime.now().withMillisOfDay(0).minusMonths(7).withDayOfMonth(13);
        // Groceries 20 and Food 5 must both appear under Food as 25, and Card's 7 is counted along
        // with the Cash operations, so the month's expenses total 20 + 5 + 7 = 32.
        Ops.addOperation("expense", "Cash", "Groceries", 20, "", day);
        Ops.addOperation("expense", "Cash", "Food", 5, "", day);
        Ops.addOperation("expense", "Card", "Transport", 7, "", day);
        // The only income inside the month, so the income total must be 300.
        Ops.addOperation("income", "Cash", "Salary", 300, "", day);
        // The 1 falls on the first day of the next month; the income total stays 300 only if the
        // period ends before it.
        Ops.addOperation("income", "Cash", "Salary", 1, "", day.plusMonths(1).withDayOfMonth(1));

        View screen = openStatistic(activity);
        RecyclerView months = screen.findViewById(R.id.monthRecyclerView);
        // month3 is indexed directly with Joda's month number, which runs 1 to 12.
        String monthName = activity.getResources().getStringArray(R.array.month3)[day.getMonthOfYear()];
        for (int i = 0; i < months.getAdapter().getItemCount(); i++) {
            View month = HistoryTest.row(months, i);
            // A month row matches only when its texts are exactly its name and then its year; the
            // loop clicks the first match and stops.
            if (AppHarness.texts(month).equals(Arrays.asList(monthName, String.valueOf(day.getYear())))) {
                month.performClick();
                break;
            }
        }

        // Totals are shown with two spaces before the euro sign, as total reads them from the
        // buttons' second line.
        assertTrue(AppHarness.waitUntil(() -> total(screen, R.id.buttonExpense).equals("32  €")
                && total(screen, R.id.buttonIncome).equals("300  €"), 10000));
        // Only expense categories are listed here, so the salary income does not appear.
        assertEquals(Arrays.asList("Food", "25  €", "Transport", "7  €"), AppHarness.texts(screen.findViewById(R.id.rvCategoriesExpense)));
    }

    @Test
    public void aPeriodChosenOnTheFilterScreenCountsOnlyItsOperations() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DateTime day = Ops.newestDay();
        // newestDay puts both days after every other operation, so a one-day period on day holds
        // only the 17.
        Ops.addOperation("expense", "Cash", "Transport", 17, "", day);
        Ops.addOperation("expense", "Cash", "Home", 4, "", day.plusDays(1));

        View screen = openStatistic(activity);
        screen.findViewById(R.id.filter_icon).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof StatisticFilterParams, 5000));
        View filter = AppHarness.screen(activity).getView();
        // Begin and end are the same day, and the end is set first.
        pickDate(filter.findViewById(R.id.endPeriodButton), day);
        pickDate(filter.findViewById(R.id.beginPeriodButton), day);
        filter.findViewById(R.id.buttonOk).performClick();

        assertTrue(AppHarness.waitUntil(() -> {
            V2StatisticFragment f = AppHarness.shown(activity, V2StatisticFragment.class);
            // 17 alone means that Home's 4 on the next day was left out; the fragment is looked up
            // again rather than reusing screen.
            return f != null && f.isResumed() && f.getView() != null && total(f.getView(), R.id.buttonExpense).equals("17  €");
        }, 10000));
        View shown = AppHarness.shown(activity, V2StatisticFragment.class).getView();
        assertEquals(Arrays.asList("Transport", "17  €"), AppHarness.texts(shown.findViewById(R.id.rvCategoriesExpense)));
    }

    /** The drawer's statistics entry; returns the page's view once it is on screen. */
    static View openStatistic(MainActivity activity) {
        activity.getMainHolder().statistic.performClick();
        assertTrue(AppHarness.waitUntil(() -> {
            V2StatisticFragment f = AppHarness.shown(activity, V2StatisticFragment.class);
            // isResumed is also required, so the page must be resumed and not merely created.
            return f != null && f.isResumed() && f.getView() != null;
        }, 10000));
        return AppHarness.shown(activity, V2StatisticFragment.class).getView();
    }

    /** The sum a type button shows under its name. */
    static String total(View screen, int button) {
        // The button text is split on newlines; a single-line button gives an empty total.
        String[] lines = ((Button) screen.findViewById(button)).getText().toString().split("\n");
        return lines.length > 1 ? lines[1] : "";
    }

    /** Opens a date button's picker and sets that day. */
    static void pickDate(View button, DateTime day) {
        button.performClick();
        // The latest dialog is taken to be the picker the button just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Joda months run 1 to 12 and DatePicker months 0 to 11, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits up to 2 seconds for the picker to close; the outcome of the wait is not checked.
        AppHarness.waitUntil(() -> !picker.isShowing(), 2000);
    }
}
