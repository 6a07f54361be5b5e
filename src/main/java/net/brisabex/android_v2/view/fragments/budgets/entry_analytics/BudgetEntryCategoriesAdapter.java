/*
 * Builds the per-category rows for one budget entry's analytics list, showing turnover, budget and
 * turnover-to-budget ratio. setDataSet takes the calculated data sets. It flattens each element's
 * turnover map entries and budget period categories into partial sums. It merges these per
 * category uuid and turns each total into a display item holding only ready-made strings. It then
 * replaces the list and refreshes it. onBindViewHolder only copies those strings and the income
 * flag into the holder's views.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.fragments.budgets.analytics.BudgetDataSetReceiver;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BudgetEntryCategoriesAdapter extends RecyclerView.Adapter<BudgetEntryCategoriesAdapter.ViewHolder> implements BudgetDataSetReceiver {
    /**
     * Holds the formatted rows. setDataSet replaces the whole contents, and the bind methods read
     * from it by position.
     */
    private final List<AdapterDataItem> values = new ArrayList<>();

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final GlobalDataContainer globalData = dataManager.getGlobal();
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * The same map is passed to every formatAmountWithStore call this adapter makes, for both
     * turnover and budget.
     */
    private final Map<String, Currency> toStore = new HashMap<>();

    /**
     * The budget type string. Only the exact value "income" sets the income flag on each row.
     */
    private final String type;
    private final Resources resources;

    public BudgetEntryCategoriesAdapter(Resources resources, String type) {
        this.resources = resources;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.budget_analytic_data_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AdapterDataItem holdItem = getItem(position);

        // Both the icon and the ratio text use the selected state to mark income rows.
        holder.ivChecked.setSelected(holdItem.type);
        holder.tvRatio.setSelected(holdItem.type);

        holder.text.setText(holdItem.name);
        holder.tvRatio.setText(holdItem.ratio);
        holder.tvTurnover.setText(holdItem.turnover);
        holder.tvBudgetAmount.setText(holdItem.budget);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    private AdapterDataItem getItem(int position) {
        return values.get(position);
    }

    @SuppressWarnings("Guava")
    @Override
    public void setDataSet(List<DataManager.TurnoverWithBudgetEntryDTO> dataSet) {
        // Turnover entries enter with budget 0, and budget categories enter with turnover 0. After
        // merging, a category that has both gets both sums in one row. A category that has only
        // one side shows 0 for the other.
        final List<AdapterDataItem> list = Stream.of(Stream.of(dataSet)
                .flatMap(el -> Stream.concat(
                        Stream.of(el.turnovers.entrySet()).map(entry -> new SummingDTO(entry.getKey(), entry.getValue(), 0.0)),
                        Stream.of(el.budgetPeriodCategories).map(item -> new SummingDTO(new CategoryUuid(item.realmGet$category_uuid()), 0.0, item.realmGet$amount()))
                ))
                .collect(HashMap::new, (Map<CategoryUuid, SummingDTO> map, SummingDTO el) -> {
                    // An existing partial sum for this uuid is reused, otherwise a fresh zero sum
                    // is used. For example, turnovers 30 and 20 from two months plus a budget of
                    // 100 merge into turnover 50 and budget 100.
                    SummingDTO sum = DataManager.getFromMapOrDefault(map, el.categoryUuid, new SummingDTO(el.categoryUuid));
                    // appendAmounts changes the sum in place and returns it, so the put stores the
                    // running total under the uuid.
                    map.put(el.categoryUuid, sum.appendAmounts(el.turnover, el.budget));
                }))
                .map(entry -> new AdapterDataItem(dataManager.getCategory(teamData, entry.getKey().uuid), type, entry.getValue().turnover, entry.getValue().budget))
                .sortBy(item -> item.sort)
                .toList();

        values.clear();
        values.addAll(list);
        // The list is swapped in full and the whole view is refreshed, since rows can be added,
        // removed or reordered.
        notifyDataSetChanged();
    }

    public static double sum(double a, double b) {
        return a + b;
    }

    /**
     * An inner class, so it can use the adapter's dataManager, globalData, currency code, store
     * map and resources while formatting.
     */
    private class AdapterDataItem {
        final Integer sort;
        final String name;
        final Boolean type;
        final String turnover;
        final String budget;
        final String ratio;

        public AdapterDataItem(Category category, String type, Double turnover, Double budget) {
            // Missing amounts count as zero, so formatting and the ratio never divide or format a
            // null.
            Double safeTurnover = turnover != null? turnover: 0.0;
            Double safeBudget = budget != null? budget: 0.0;
            this.type = "income".equals(type);
            this.name = category.realmGet$name();
            this.sort = category.realmGet$sort();
            String formattedTurnoverAmount = dataManager.formatAmountWithStore(globalData, safeTurnover, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            String formattedBudgetAmount = dataManager.formatAmountWithStore(globalData, safeBudget, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            this.turnover = formattedTurnoverAmount;
            // The budget text is the localized from_word string followed by the formatted amount.
            this.budget = String.format("%s %s", resources.getString(R.string.from_word), formattedBudgetAmount);
            // The ratio is a rounded percentage, for example turnover 45 over budget 60 gives 75.
            // A zero budget gives 0 instead of dividing by zero.
            int ratio = safeBudget != 0.0 ? (int) Math.round(safeTurnover / safeBudget * 100) : 0;
            // Locale.US keeps the digits ASCII on any device locale, so the result reads like
            // "75%".
            this.ratio = String.format(Locale.US, "%d%%", ratio);
        }
    }

    /**
     * A mutable per-category accumulator used only while merging in setDataSet. Both sums start at
     * 0.0.
     */
    private static class SummingDTO {
        CategoryUuid categoryUuid;
        Double turnover = 0.0;
        Double budget = 0.0;

        public SummingDTO(CategoryUuid categoryUuid) {
            this.categoryUuid = categoryUuid;
        }

        public SummingDTO(CategoryUuid categoryUuid, Double turnover, Double budget) {
            this.categoryUuid = categoryUuid;
            this.turnover = turnover;
            this.budget = budget;
        }

        public SummingDTO appendAmounts(double _turnover, double _budget) {
            this.turnover += _turnover;
            this.budget += _budget;
            return this;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.tvRatio)
        TextView tvRatio;
        @BindView(R.id.llAmounts)
        LinearLayout llAmounts;
        @BindView(R.id.tvTurnover)
        TextView tvTurnover;
        @BindView(R.id.tvBudgetAmount)
        TextView tvBudgetAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the view fields stay null until ButterKnife fills
            // them, and the font calls below use them.
            ButterKnife.bind(this, itemView);
            FontUtils.set(text, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(tvRatio, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(tvTurnover, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(tvBudgetAmount, FontUtils.Fonts.ROBOTO_NORMAL);
        }
    }
}
