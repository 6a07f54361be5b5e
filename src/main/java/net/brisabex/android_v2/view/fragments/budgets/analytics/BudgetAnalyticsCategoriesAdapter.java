/*
 * Shows one analytics row per budget entry: turnover, budget amount and how much of the budget is
 * used. A caller hands a list of turnover-with-entry DTOs to setDataSet, which sums the amounts
 * per entry, turns each total into a formatted AdapterDataItem and refreshes the list. Binding a
 * row only copies those ready-made strings and flags into the holder's views. Formatting reuses
 * one currency map, toStore, across all items, and amounts are formatted in the currency code
 * taken from settings when the adapter is created.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BudgetAnalyticsCategoriesAdapter extends RecyclerView.Adapter<BudgetAnalyticsCategoriesAdapter.ViewHolder> implements BudgetDataSetReceiver {

    private final List<AdapterDataItem> values = new ArrayList<>();
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final GlobalDataContainer globalData = dataManager.getGlobal();
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * Shared by every formatAmountWithStore call this adapter makes.
     */
    private final Map<String, Currency> toStore = new HashMap<>();

    private final Resources resources;

    public BudgetAnalyticsCategoriesAdapter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.budget_analytic_data_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdapterDataItem analyticData = getItem(position);

        // Income entries are marked as selected, so the check icon and ratio text can show a
        // different state than expense entries.
        holder.ivChecked.setSelected(analyticData.type);
        holder.tvRatio.setSelected(analyticData.type);
        holder.text.setText(analyticData.name);
        holder.tvRatio.setText(analyticData.ratio);
        holder.tvTurnover.setText(analyticData.turnover);
        holder.tvBudgetAmount.setText(analyticData.budget);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    private AdapterDataItem getItem(int i) {
        return values.get(i);
    }

    /**
     * Each DTO contributes the sum of its turnover map values and the sum of its category amounts,
     * added to its entry's running totals. Example: two DTOs for one entry, with turnovers 10 and
     * 5 and category amount 100, then turnover 20 and category amount 50, end as turnover 35 and
     * budget 150. The old rows are replaced only after all totals are built.
     */
    @Override
    public void setDataSet(List<DataManager.TurnoverWithBudgetEntryDTO> turnoversWithBudgetEntry) {

        final List<AdapterDataItem> adapterDataItems = Stream.of(
                Stream.of(turnoversWithBudgetEntry).collect((Supplier<HashMap<BudgetEntry, SummingDTO>>) HashMap::new, (summingDTOHashMap, turnoverWithBudgetEntryDTO) -> {
                    double sum1 = Stream.of(turnoverWithBudgetEntryDTO.turnovers.values()).mapToDouble(aDouble -> aDouble).sum();
                    double sum2 = Stream.of(turnoverWithBudgetEntryDTO.budgetPeriodCategories).mapToDouble(BudgetPeriodCategory::realmGet$amount).sum();
                    // The fetched totals are appended to and stored back under the same entry key,
                    // so several DTOs for one entry collapse into one row.
                    final SummingDTO summingDTO = DataManager.getFromMapOrDefault(summingDTOHashMap, turnoverWithBudgetEntryDTO.budgetEntry, new SummingDTO());
                    summingDTOHashMap.put(turnoverWithBudgetEntryDTO.budgetEntry, summingDTO.appendAmounts(sum1, sum2));
                })).map(entry -> new AdapterDataItem(entry.getKey(), entry.getValue().turnover, entry.getValue().budget)).toList();

        values.clear();
        values.addAll(adapterDataItems);
        notifyDataSetChanged();
    }

    public static double sum(double d1, double d2) {
        return d1 + d2;
    }

    /**
     * Mutable running totals per entry; appendAmounts returns the same instance so it can be put
     * straight back into the map.
     */
    private static class SummingDTO {
        Double turnover = 0.0;
        Double budget = 0.0;

        public SummingDTO appendAmounts(double turnover, double budget) {
            this.turnover = this.turnover + turnover;
            this.budget = this.budget + budget;
            return this;
        }
    }

    private class AdapterDataItem {
        final Boolean type;
        final String name;
        final String turnover;
        final String budget;
        final String ratio;

        /**
         * Null totals are treated as zero. The budget text is prefixed with the from_word string
         * resource.
         */
        public AdapterDataItem(BudgetEntry entry, Double turnover, Double budget) {
            if (turnover == null) turnover = 0D;
            if (budget == null) budget = 0D;

            this.type = "income".equals(entry.realmGet$type());
            this.name = entry.realmGet$name();
            final String turnoverFormatted = dataManager.formatAmountWithStore(globalData, turnover, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            final String budgetFormatted = dataManager.formatAmountWithStore(globalData, budget, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            this.turnover = turnoverFormatted;
            this.budget = String.format("%s %s", resources.getString(R.string.from_word), budgetFormatted);


            // Percentage of the budget used, rounded to the nearest whole number: turnover 150
            // against budget 200 gives 75 and shows "75%". A zero budget shows "0%" instead of
            // dividing by zero.
            int ratio = budget == 0 ? 0 : (int) Math.round((turnover / budget) * 100);
            // The US locale keeps the digits in Western form whatever the device language.
            this.ratio = String.format(Locale.US, "%d%%", ratio);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChecked) ImageView ivChecked;
        @BindView(R.id.text) TextView text;
        @BindView(R.id.tvRatio) TextView tvRatio;
        @BindView(R.id.llAmounts) LinearLayout llAmounts;
        @BindView(R.id.tvTurnover) TextView tvTurnover;
        @BindView(R.id.tvBudgetAmount) TextView tvBudgetAmount;

        /**
         * Views are bound before the fonts are applied, because FontUtils needs the bound views.
         */
        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
            FontUtils.set(text, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(tvRatio, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(tvTurnover, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(tvBudgetAmount, FontUtils.Fonts.ROBOTO_NORMAL);
        }
    }
}
