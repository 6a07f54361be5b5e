/*
 * Turns the processor's turnover results into one graph column per month, with one bar per monthly
 * budget entry, all scaled against one shared maximum. setDataSet keeps only monthly ("m")
 * entries, sums turnovers and budget amounts per entry and finds the largest amount overall. It
 * then groups the sums by month start, sorts them by that date and replaces the list.
 * onBindViewHolder inflates one progress bar per sum. For the one column last tapped, it also
 * inflates a text hint with the formatted turnover and budget. hintShownPosition is the only click
 * state, written by the view holders and read while binding.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;

import org.joda.time.DateTime;

public class BudgetAnalyticsGraphAdapter extends RecyclerView.Adapter<BudgetAnalyticsGraphAdapter.ViewHolder> implements
        BudgetDataSetReceiver {

    private final DataManager dataManager = DataManager.getInstance();
    private final GlobalDataContainer global = dataManager.getGlobal();

    /**
     * Read once when the adapter is built; amounts are formatted in this currency for the
     * adapter's whole life.
     */
    private final String currencyCode = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);

    /**
     * The same map is passed to every formatAmountWithStore call across all bindings.
     */
    private final Map<String, Currency> toStore = new HashMap<>();

    private final List<AdapterDataItem> values = new ArrayList<>();

    /**
     * Indexed by Joda month of year 1..12, which is why the constructor requires 13 entries; index
     * 0 is never read here.
     */
    private final String[] monthsNames;

    private final String hintSeparator;

    /**
     * -1 means no column shows hints; a tap on a column sets it to that column's position.
     */
    private int hintShownPosition = -1;

    public BudgetAnalyticsGraphAdapter(Resources resources) {
        this.monthsNames = resources.getStringArray(R.array.month);
        this.hintSeparator = resources.getString(R.string.from_word);
        if (monthsNames.length != 13) {
            throw new IllegalArgumentException("Provided month names array has wrong size");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.budget_analytic_graph_item,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdapterDataItem item = getItem(position);

        // Only the tapped column shows hints; every other column skips hint inflation and
        // formatting.
        final boolean showHints = hintShownPosition == position;
        holder.llTextHints.setVisibility(showHints ? View.VISIBLE : View.GONE);

        holder.text.setText(item.monthName);

        final LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());

        // Holders are recycled, so bars and hints left from an earlier position must be removed
        // before new ones are added.
        holder.llProgressBars.removeAllViews();
        holder.llTextHints.removeAllViews();

        for (GraphBarItem graphBarItem : item.bars) {
            ProgressBar progressBar = (ProgressBar) inflater.inflate(
                    R.layout.budget_combined_progressbar,
                    holder.llProgressBars,
                    false
            );
            // Primary progress is the turnover and secondary progress the budget, both already
            // scaled to 0..100 against the largest amount in the data set.
            progressBar.setProgress(graphBarItem.turnoverProgress);
            progressBar.setSecondaryProgress(graphBarItem.budgetProgress);
            // The selected state carries the income flag (true for income) to the inflated bar.
            progressBar.setSelected(graphBarItem.type);
            holder.llProgressBars.addView(progressBar);

            if (!showHints)
                continue;

            TextView textView = (TextView) inflater.inflate(
                    R.layout.budget_analytics_hint_text,
                    holder.llTextHints,
                    false
            );

            String turnoverString = dataManager.formatAmountWithStore(
                    global,
                    graphBarItem.turnover,
                    currencyCode,
                    toStore,
                    DataManager.TrimZeroesEnum.TRIM
            );
            String budgetString = dataManager.formatAmountWithStore(
                    global,
                    graphBarItem.budget,
                    currencyCode,
                    toStore,
                    DataManager.TrimZeroesEnum.TRIM
            );

            // Two-line hint: the turnover, then the separator word followed by the budget.
            textView.setText(String.format("%s\n%s %s",
                    turnoverString,
                    hintSeparator,
                    budgetString
            ));

            holder.llTextHints.addView(textView);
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
    public void setDataSet(List<DataManager.TurnoverWithBudgetEntryDTO> data) {
        // Yearly entries are dropped, so only "m" rows become bars. For each row, the values of
        // its turnovers map are added up, and so are its budget period category amounts. Example:
        // turnovers 30 and 20 with one category amount of 100 give turnover 50 and budget 100.
        List<SummingDTO> summingData = Stream.of(Stream.of(data)
                .filter(o -> "m".equals(o.budgetEntry.realmGet$loop()))
                .toList())
                .map(budgetEntry -> new SummingDTO(
                        budgetEntry.budgetEntry.realmGet$type(),
                        budgetEntry.beginOfMonth,
                        Stream.of(budgetEntry.turnovers.values()).collect(Collectors.summingDouble(o -> o)),
                        Stream.of(budgetEntry.budgetPeriodCategories)
                                .collect(Collectors.summingDouble(BudgetPeriodCategory::realmGet$amount))
                ))
                .toList();

        // One maximum over every budget and turnover of every month, so all columns share one
        // scale; 0.0 when there is no monthly data.
        Double maxVisibleAmount = Stream.of(summingData).flatMap(o ->
                        Stream.of(o.budget, o.turnover)
                )
                .max(Double::compareTo)
                .orElse(0.0);

        // One item per distinct beginOfMonth, sorted ascending by that date. Within a month,
        // entries keep the processor's order, so income bars come before expense bars.
        List<AdapterDataItem> newValues = Stream.of(summingData)
                .groupBy(o -> o.month)
                .sorted(ComparatorCompat.comparing(Map.Entry::getKey))
                .map(map -> new AdapterDataItem(
                        map.getKey(),
                        map.getValue(),
                        maxVisibleAmount,
                        monthsNames
                ))
                .toList();

        // The list is replaced in place and redrawn as a whole. hintShownPosition is kept, so
        // hints stay on whatever column now sits at that position.
        values.clear();
        values.addAll(newValues);
        notifyDataSetChanged();
    }

    private static class AdapterDataItem {
        String monthName;
        List<GraphBarItem> bars;

        public AdapterDataItem(
                DateTime key,
                List<SummingDTO> dtos,
                Double maxVisibleAmount,
                String[] monthNames
        ) {
            // Month of year 1..12 indexes monthNames directly, skipping index 0.
            this.monthName = monthNames[key.monthOfYear().get()];
            this.bars = Stream.of(dtos)
                    .map(dto -> new GraphBarItem(dto, maxVisibleAmount))
                    .toList();
        }
    }

    private static class GraphBarItem {
        Double turnover;
        Double budget;

        Integer turnoverProgress; // Progress runs from 0 to 100
        Integer budgetProgress;

        Boolean type; // Income or expense, true is income

        public GraphBarItem(SummingDTO dto, Double maxVisibleAmount) {
            this.turnover = dto.turnover;
            this.budget = dto.budget;
            // Avoids dividing by zero when the data set is empty or every amount is zero; all bars
            // then show 0.
            if (maxVisibleAmount == 0.0) {
                turnoverProgress = 0;
                budgetProgress = 0;
            }
            else {
                // Each amount becomes a percentage of the maximum, rounded and capped at 100.
                // Example: turnover 50 against a maximum of 200 gives round(25.0) = 25.
                turnoverProgress = Math.min((int) Math.round(turnover / maxVisibleAmount * 100), 100);
                budgetProgress = Math.min((int) Math.round(budget / maxVisibleAmount * 100), 100);
            }
            // Any type other than "income" counts as expense.
            type = "income".equals(dto.type);
        }
    }

    private static class SummingDTO {
        String type;
        DateTime month;
        Double turnover;
        Double budget;

        public SummingDTO(String type, DateTime month, Double turnover, Double budget) {
            this.type = type;
            this.month = month;
            this.turnover = turnover;
            this.budget = budget;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        @BindView(R.id.llProgressBars)
        LinearLayout llProgressBars;

        @BindView(R.id.llTextHints)
        LinearLayout llTextHints;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // Moves the hint to the tapped column. Both the old and the new positions are rebound,
            // so the old column hides its hints and the new one shows them. Tapping the same
            // column again leaves its hints shown.
            view.setOnClickListener((view1 ->
            {
                final int oldHintShownPosition = hintShownPosition;
                hintShownPosition = getAdapterPosition();

                notifyItemChanged(oldHintShownPosition);
                notifyItemChanged(hintShownPosition);
            }));
        }
    }
}
