/*
 * Builds the dataset for the budget analytics screen for one chosen year and gives the same result
 * list to both receivers it was built with. startCalculate cancels any earlier run. It then
 * fetches budget entries for four fixed type/loop combinations from DataManager and expands
 * monthly entries into twelve month periods and yearly entries into one. It requests turnovers for
 * each period and collects everything into one list, which is delivered on the Android main
 * thread. selectedYear is shared state, read both for the year bounds and inside
 * convertMonthNumberToPeriodInclusive, so it must be set before startCalculate. disposeOperations
 * cancels a run whose results are no longer wanted.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.util.Pair;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.months_utils.SlidePeriodUtil;

import org.joda.time.DateTime;

public class BudgetAnalyticsDataProcessor {

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();

    /**
     * Fixed-size list holding exactly the two receivers passed to the constructor; each gets the
     * same result list, in that order.
     */
    private final List<BudgetDataSetReceiver> dataSetReceivers;
    private Integer selectedYear;

    /**
     * Handle of the latest calculation, replaced on every startCalculate and cancelled by
     * disposeOperations.
     */
    private Disposable calculateDisposable;

    public BudgetAnalyticsDataProcessor(
            Integer selectedYear,
            BudgetDataSetReceiver dataSetReceiver,
            BudgetDataSetReceiver additionalReceiver
    ) {
        dataSetReceivers = Arrays.asList(dataSetReceiver, additionalReceiver);
        this.selectedYear = selectedYear;
    }

    /**
     * Only stores the year; nothing is recalculated until startCalculate runs. Month periods read
     * this field while a run is in progress, so changing it mid-run changes the periods that run
     * still has to build.
     */
    public void setSelectedYear(Integer selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void startCalculate() {
        // Cancels the previous run so an older, slower calculation cannot overwrite the receivers
        // with results for a year no longer selected.
        disposeOperations();

        // The order of these four is kept by concatMapSingle and concatMap, so the result list
        // holds monthly income, yearly income, monthly expense, then yearly expense.
        List<TypeAndLoop> params = Arrays.asList(
                new TypeAndLoop("income", "m"),
                new TypeAndLoop("income", "y"),
                new TypeAndLoop("expense", "m"),
                new TypeAndLoop("expense", "y")
        );

        // Midnight of January 1 of selectedYear, built from the current date with time and day of
        // year reset; for selectedYear N this is the first day of N at 00:00.
        DateTime yearBeginDate = DateTime.now()
                .withMillisOfDay(0)
                .withDayOfYear(1)
                .withYear(selectedYear);
        // Start of the last day of the year, not its end of day, because only whole days are
        // subtracted from the next January 1.
        DateTime yearEndDate = yearBeginDate
                .plusYears(1)
                .minusDays(1); // December 31

        // Entry lists are fetched one after another. Each list is then expanded into month
        // numbers: rangeClosed(1, 1) for loop "y" and rangeClosed(1, 12) otherwise, so a monthly
        // list makes twelve turnover requests and a yearly list one, for the period built from
        // month 1. Every request also gets the full-year bounds. toList waits for all requests
        // before anything is delivered. If any step fails, the stack trace is printed and the
        // receivers are not called.
        calculateDisposable = Observable.fromIterable(params)
                // Fetch budget entries
                .concatMapSingle(pair -> dataManager
                        .getBudgetEntriesSingle(teamData, pair.type, pair.loop)
                        .map(budgetEntries ->
                                BudgetEntryListDTO.create(pair.type, pair.loop, budgetEntries))
                )
                // Calculate info for budget entries
                .concatMap(budgetEntryListDto -> Observable.fromIterable(
                        IntStream
                                .rangeClosed(1, "y".equals(budgetEntryListDto.loop) ?
                                        1 : 12)
                                .boxed()
                                .toList()
                        )
                        .map(this::convertMonthNumberToPeriodInclusive)
                        .concatMap(beginAndEndPair -> dataManager
                                .getBudgetEntriesTurnovers(
                                        teamData,
                                        budgetEntryListDto.type,
                                        budgetEntryListDto.budgetEntries,
                                        yearBeginDate,
                                        yearEndDate,
                                        beginAndEndPair.first,
                                        beginAndEndPair.second
                                )
                        )
                )
                .toList() // Complete
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Stream.of(dataSetReceivers).forEach(receiver ->
                        receiver.setDataSet(result)), Throwable::printStackTrace);
    }

    /**
     * @param monthNumber 1-12
     * @return Pair of begin and end dates of the month period
     */
    private Pair<DateTime, DateTime> convertMonthNumberToPeriodInclusive(Integer monthNumber) {
        // Midnight on the first day of monthNumber in selectedYear; Joda throws if monthNumber is
        // outside 1..12.
        DateTime dateTimeWithProperMonth = new DateTime(
                selectedYear,
                monthNumber,
                1,
                0,
                0
        );
        // The begin and end of the period are whatever SlidePeriodUtil with argument 1 computes
        // from that first day.
        SlidePeriodUtil period = new SlidePeriodUtil(1)
                .calcNewPeriod(dateTimeWithProperMonth);
        return Pair.create(
                period.getBeginDate(),
                period.getEndDate()
        );
    }

    /**
     * Does nothing before the first startCalculate; the fragment calls it from onDestroyView.
     */
    public void disposeOperations() {
        if (calculateDisposable != null)
            calculateDisposable.dispose();
    }

    /**
     * One fetched entry list kept together with the type and loop it was fetched for, so the
     * turnover step knows which type to request and how many months to expand.
     */
    private static class BudgetEntryListDTO {
        final String type;
        final String loop;
        final List<BudgetEntry> budgetEntries;

        private BudgetEntryListDTO(String type, String loop, List<BudgetEntry> budgetEntries) {
            this.type = type;
            this.loop = loop;
            this.budgetEntries = budgetEntries;
        }

        public static BudgetEntryListDTO create(String type, String loop, List<BudgetEntry> budgetEntries) {
            return new BudgetEntryListDTO(type, loop, budgetEntries);
        }
    }

    /**
     * One fetch request: type is "income" or "expense" and loop is "m" or "y", as built in
     * startCalculate.
     */
    private static class TypeAndLoop {

        String type;

        String loop;

        public TypeAndLoop(String type, String loop) {
            this.type = type;
            this.loop = loop;
        }
    }
}
