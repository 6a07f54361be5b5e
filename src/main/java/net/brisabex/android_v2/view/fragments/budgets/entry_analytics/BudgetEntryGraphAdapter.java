/*
 * Draws a bar chart of budget entries as a RecyclerView list with one row per month. setDataSet
 * sums each entry's turnovers and planned period amounts, scales every value against the single
 * largest budget or turnover, groups the results by month in ascending order and refreshes the
 * list. Each row shows a label plus one progress bar per entry, with turnover as primary and
 * budget as secondary progress. Tapping a row moves the shared hint position there, so that row
 * also lists formatted amounts under its bars; setChartLoop and the entries' own loop decide
 * between year and month labels.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.budgets.analytics.BudgetDataSetReceiver;

import org.joda.time.DateTime;

public class BudgetEntryGraphAdapter extends RecyclerView.Adapter<BudgetEntryGraphAdapter.ViewHolder> implements BudgetDataSetReceiver, BudgetChartParamsReceiver {

    private final DataManager dataManager = DataManager.getInstance();
    private final GlobalDataContainer global = dataManager.getGlobal();
    private final String currencyCode = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * Shared by every amount formatting call in this adapter; passed to formatAmountWithStore on
     * each bind.
     */
    private final Map<String, Currency> toStore = new HashMap<>();
    private final List<AdapterDataItem> values = new ArrayList<>();
    /**
     * Adapter position whose row shows the amount hints; it starts at no position, so no row shows
     * them until one is tapped.
     */
    private int hintShownPosition = RecyclerView.NO_POSITION;
    /**
     * Loop of the first entry in the last data set, or "m" when there is none; compared with
     * usedChartLoop to choose year labels.
     */
    private String entryLoop = "m";
    private EntryLoop usedChartLoop = EntryLoop.M;

    private final String[] monthsNames;
    private final String hintSeparator;
    private final int dpToPix5;
    private final int dpToPix20;


    public BudgetEntryGraphAdapter(Resources resources) {
        monthsNames = resources.getStringArray(R.array.month);
        hintSeparator = resources.getString(R.string.from_word);
        // Thirteen names are needed because rows index this array by Joda's month of year, which
        // runs from 1 to 12, so slot 0 is never read here.
        if (monthsNames.length != 13) throw new IllegalArgumentException("Provided month names array has wrong size");

        //charts utils init
        Utils.init(App.getInstance());

        //convert dp to pixels
        dpToPix5 = (int) com.github.mikephil.charting.utils.Utils.convertDpToPixel(5);
        dpToPix20 = (int) com.github.mikephil.charting.utils.Utils.convertDpToPixel(20);
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.budget_analytic_graph_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdapterDataItem item = getItem(position);
        // A single row switches to the wide layout: thick bars and 20 dp hint margins instead of 5
        // dp.
        boolean mergeViewMode = getItemCount() == 1;
        // Year labels need both the chart set to yearly and yearly entries; any other combination
        // shows the month name.
        boolean showYearLabel = usedChartLoop == EntryLoop.Y && "y".equals(entryLoop);
        boolean showHintTexts = hintShownPosition == position;

        //if hint is showing on this item, show texts under bars
        holder.llTextHints.setVisibility(showHintTexts ? View.VISIBLE : View.GONE);

        holder.text.setText(showYearLabel ? String.valueOf(item.year) : item.monthName);

        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());

        //start from zero
        holder.llProgressBars.removeAllViews();
        // Both containers are cleared because a recycled holder still carries the views added for
        // its previous item.
        holder.llTextHints.removeAllViews();

        //set margins
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.llTextHints.getLayoutParams();
        // Margins are set on every bind because the same holder may switch between single-row and
        // multi-row mode.
        layoutParams.leftMargin = mergeViewMode ? dpToPix20 : dpToPix5;
        layoutParams.rightMargin = mergeViewMode ? dpToPix20 : dpToPix5;
        holder.llTextHints.setLayoutParams(layoutParams);

        // one progress bar per bar item, with optional hint text
        for (GraphBarItem bar : item.bars) {
            ProgressBar progressBar = (ProgressBar) inflater.inflate(mergeViewMode ? R.layout.budget_combined_progressbar_thick : R.layout.budget_combined_progressbar, holder.llProgressBars, false);
            progressBar.setProgress(bar.turnoverProgress);
            progressBar.setSecondaryProgress(bar.budgetProgress);
            // Selected is true only for "income" entries; any other type leaves the bar
            // unselected.
            progressBar.setSelected(bar.type);
            holder.llProgressBars.addView(progressBar);

            if (showHintTexts) {
                TextView text = (TextView) inflater.inflate(R.layout.budget_analytics_hint_text, holder.llTextHints, false);
                String turnoverFormatted = dataManager.formatAmountWithStore(global, bar.turnover, currencyCode, toStore, DataManager.TrimZeroesEnum.TRIM);
                String budgetFormatted = dataManager.formatAmountWithStore(global, bar.budget, currencyCode, toStore, DataManager.TrimZeroesEnum.TRIM);
                // The hint puts turnover on the first line and the separator word followed by the
                // budget on the second.
                text.setText(String.format("%s\n%s %s", turnoverFormatted, hintSeparator, budgetFormatted));
                holder.llTextHints.addView(text);
            }
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    private AdapterDataItem getItem(int position) {
        return values.get(position);
    }

    @Override
    public void setDataSet(List<DataManager.TurnoverWithBudgetEntryDTO> entriesWithTurnoverAndBudget) {
        // Taken from the first entry only; an empty list falls back to "m".
        entryLoop = Stream.of(entriesWithTurnoverAndBudget)
                .map(e -> e.budgetEntry.realmGet$loop())
                .findFirst().orElse("m");

        // One SummingDTO per entry: all its turnover values summed into one turnover, and all its
        // period category amounts summed into the budget.
        List<SummingDTO> sourceList = Stream.of(entriesWithTurnoverAndBudget)
                .map(e -> new SummingDTO(
                        e.budgetEntry.realmGet$type(),
                        e.beginOfMonth,
                        Stream.of(e.turnovers.values()).collect(Collectors.summingDouble(Double::doubleValue)),
                        Stream.of(e.budgetPeriodCategories).collect(Collectors.summingDouble(BudgetPeriodCategory::realmGet$amount))
                ))
                .toList();


        //maximum on the chart, including turnover on select period
        Double biggestBudget = Stream.of(sourceList)
                .flatMap(s -> Stream.of(s.budget, s.turnover))
                .max(Double::compareTo).orElse(0D);

        // Entries sharing the same beginOfMonth form one row; rows are ordered earliest month
        // first, and every row receives the same maximum so bars across rows share one scale.
        List<AdapterDataItem> newValues = Stream.of(sourceList)
                .groupBy(s -> s.month)
                .sorted(ComparatorCompat.comparing(Map.Entry::getKey))
                .map(e -> new AdapterDataItem(e.getKey(), e.getValue(), biggestBudget, monthsNames))
                .toList();

        // The list object is kept and only its contents are replaced before the whole list is
        // redrawn.
        values.clear();
        values.addAll(newValues);

        notifyDataSetChanged();
    }

    @Override
    public void setChartLoop(EntryLoop chartLoop) {
        // Only stores the mode; rows pick it up on their next bind, since nothing is refreshed
        // here.
        usedChartLoop = chartLoop;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.llProgressBars)
        LinearLayout llProgressBars;
        @BindView(R.id.llTextHints)
        LinearLayout llTextHints;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                //hide previously unhidden hint to avoid two hints on the screen at the same time
                int previousPosition = hintShownPosition;
                // The position is read at click time, so it reflects the row's current place;
                // tapping the row already showing hints keeps them shown, as both notifications
                // hit the same row.
                hintShownPosition = getAdapterPosition();

                // Rebinding the previous row hides its hints and rebinding the new one shows them,
                // so at most one row lists amounts.
                notifyItemChanged(previousPosition);
                notifyItemChanged(hintShownPosition);
            });
        }
    }

    //intermediate dto for all income/expense months summing
    private static class SummingDTO {
        String type;
        DateTime month;
        Double turnover;
        Double budget;

        public SummingDTO(String type, DateTime beginOfMonth, Double turnover, Double budget) {
            this.type = type;
            this.month = beginOfMonth;
            this.turnover = turnover;
            this.budget = budget;
        }
    }


    private static class AdapterDataItem {

        String monthName;
        int year;

        List<GraphBarItem> bars;

        /**
         * The month name comes from monthsNames indexed 1 to 12, the year is kept for yearly
         * labels, and each source entry of the month becomes one bar in list order.
         */
        public AdapterDataItem(DateTime month, List<SummingDTO> sourceList, Double biggestBudget, String[] monthsNames) {
            this.monthName = monthsNames[month.monthOfYear().get()];
            this.year = month.year().get();
            this.bars = Stream.of(sourceList)
                    .map(s -> new GraphBarItem(s, biggestBudget))
                    .toList();
        }
    }


    private static class GraphBarItem {

        Double turnover;
        Double budget;
        Integer turnoverProgress;
        Integer budgetProgress;
        Boolean type;

        public GraphBarItem(SummingDTO dto, Double biggestBudget) {
            turnover = dto.turnover;
            budget = dto.budget;

            // A zero maximum occurs when every sum is zero or there is no data; the guard skips
            // the division so all bars stay empty.
            if (biggestBudget == 0) {
                turnoverProgress = 0;
                budgetProgress = 0;
            } else {
                // Both values become percentages of the shared maximum, rounded and capped at 100.
                // Example: maximum 250, turnover 250 and budget 200 give 100 and 80.
                turnoverProgress = Math.min((int) Math.round((turnover/ biggestBudget) * 100), 100);
                budgetProgress = Math.min((int) Math.round((budget / biggestBudget) * 100), 100);
            }

            // True only for the exact string "income".
            type = "income".equals(dto.type);
        }
    }

}
