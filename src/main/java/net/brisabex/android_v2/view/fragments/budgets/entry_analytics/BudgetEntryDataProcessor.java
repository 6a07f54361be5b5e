/*
 * Loads turnovers and budget limits for one budget entry over a month or a year, then passes the
 * result to the category list, the graph and the totals plate. startCalculate first cancels any
 * running load. A monthly entry viewed by year is fetched as twelve monthly queries run one after
 * another. Every other case is a single query over the period. On the main thread, the graph gets
 * the loop first, then both adapters get the data set, then the plate gets totals computed from
 * it.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

import android.util.Pair;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.fragments.budgets.analytics.BudgetDataSetReceiver;
import net.brisabex.android_v2.view.fragments.budgets.edit.PeriodsAdapter;
import net.brisabex.android_v2.view.utils.months_utils.SlidePeriodUtil;

import org.joda.time.DateTime;

public class BudgetEntryDataProcessor {
    private final List<BudgetDataSetReceiver> dataSetReceivers;
    private final List<BudgetTotalPlateDataReceiver> totalPlateDataReceivers;
    /**
     * The graph adapter appears both here and among the data set receivers, so it gets the loop
     * before the data.
     */
    private final List<BudgetEntryGraphAdapter> chartParamsReceivers;

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();

    private Disposable calculateDisposable;

    public BudgetEntryDataProcessor(BudgetEntryCategoriesAdapter spendingsAdapter,
                                    BudgetEntryGraphAdapter graphAdapter,
                                    BudgetTotalPlateDataReceiver totalPlateDataReceiver) {
        dataSetReceivers = Arrays.asList(spendingsAdapter, graphAdapter);
        chartParamsReceivers = Collections.singletonList(graphAdapter);
        totalPlateDataReceivers = Collections.singletonList(totalPlateDataReceiver);
    }

    public void startCalculate(BudgetEntry budgetEntry, PeriodsAdapter.PeriodItem periodItem, EntryLoop loop) {
        // Cancelling the previous load stops an older, slower result from arriving after this one
        // and overwriting it.
        disposeOperations();

        Single<List<DataManager.TurnoverWithBudgetEntryDTO>> calculate;
        // This branch applies only when the entry's own loop is "m" and the view loop is yearly.
        // The result is then one data set per month, January to December, in order.
        if ("m".equals(budgetEntry.realmGet$loop()) && loop == EntryLoop.Y) {
            calculate = Observable.fromIterable(IntStream.rangeClosed(1, 12).boxed().toList())
                    .map((monthNumber) -> convertMonthNumberToPeriodInclusive(new PeriodsAdapter.PeriodItem(periodItem.year, monthNumber), EntryLoop.M))
                    .concatMapSingle((periodInclusive) -> dataManager.getBudgetLimitWithTurnovers(teamData, budgetEntry, periodInclusive.first, periodInclusive.second))
                    .toList();
        } else {
            Pair<DateTime, DateTime> periodInclusive = convertMonthNumberToPeriodInclusive(periodItem, loop);
            // The single result is wrapped in a one-item list, so both branches give the same type
            // to the receivers.
            calculate = dataManager.getBudgetLimitWithTurnovers(teamData, budgetEntry, periodInclusive.first, periodInclusive.second)
                    .toObservable().toList();
        }

        calculateDisposable = calculate
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dataSet) -> {
                    Stream.of(chartParamsReceivers).forEach((el) -> el.setChartLoop(loop));
                    Stream.of(dataSetReceivers).forEach((el) -> el.setDataSet(dataSet));
                    Stream.of(totalPlateDataReceivers).forEach((el) -> notifyPlateReceiver(el, dataSet));
                }, Throwable::printStackTrace);
    }

    private void notifyPlateReceiver(BudgetTotalPlateDataReceiver el, List<DataManager.TurnoverWithBudgetEntryDTO> dataSet) {
        // Turnover sums every value of every element's turnover map. Budget sums the amount of
        // every budget period category.
        Double turnoverSum = Stream.of(dataSet).flatMapToDouble((turnover) -> Stream.of(turnover.turnovers.values()).mapToDouble(Double::doubleValue)).sum();
        Double budgetSum = Stream.of(dataSet).flatMapToDouble((budget) -> Stream.of(budget.budgetPeriodCategories).mapToDouble(BudgetPeriodCategory::realmGet$amount)).sum();
        // For example, turnover 150 over budget 200 gives 75. A zero budget gives 0.
        int ratio = budgetSum == 0 ? 0 : (int) Math.round(turnoverSum / budgetSum * 100);
        el.setTotalPlateData(ratio, turnoverSum, budgetSum);
    }

    private Pair<DateTime, DateTime> convertMonthNumberToPeriodInclusive(PeriodsAdapter.PeriodItem periodItem, EntryLoop loop) {
        if (loop == EntryLoop.M) {
            // The month starts at midnight on its first day. SlidePeriodUtil then supplies the
            // begin and end dates that are used.
            DateTime initDateTime = new DateTime(periodItem.year, periodItem.month, 1, 0, 0);
            SlidePeriodUtil calculate = new SlidePeriodUtil(1).calcNewPeriod(initDateTime);
            return Pair.create(calculate.getBeginDate(), calculate.getEndDate());
        } else {
            // Setting day-of-year 1 before the year gives January 1 of the chosen year at
            // midnight. The end is one year later minus a day, which is December 31 of that year.
            DateTime initDateTime = DateTime.now().withMillisOfDay(0).withDayOfYear(1).withYear(periodItem.year);
            return Pair.create(initDateTime, initDateTime.plusYears(1).minusDays(1));
        }
    }

    public void disposeOperations() {
        // Safe to call before any load has started, because the field is only disposed when it is
        // set.
        if (calculateDisposable != null) calculateDisposable.dispose();
    }
}
