/*
 * Lists the team's budget entries of one type, each row showing its name, turnover progress
 * against budget, amounts and loop. The constructor queries the entries and registers a change
 * listener; every change reruns calculateData, which requests this year's turnovers per entry,
 * maps each result into a DataItem and swaps the list on the main thread. Only one calculation
 * runs at a time, because each new run disposes the previous subscription. Row taps and long
 * presses are forwarded by entry uuid to the fragment found under the given tag. The owner must
 * call removeRealmListeners to detach the listener and cancel work.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_list;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

import org.joda.time.DateTime;

public class BudgetEntryAdapter extends RecyclerView.Adapter<BudgetEntryAdapter.BudgetVH> {

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final GlobalDataContainer globalData = dataManager.getGlobal();
    /**
     * Passed to every formatAmountWithStore call made while binding rows.
     */
    private final Map<String, Currency> toStore = new HashMap<>();
    private final List<DataItem> values = new ArrayList<>();

    private final String system_currency = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    private final Resources resources;
    private final Drawable diamondDrawable;
    private final Drawable creditCardDrawable;
    private final String type;
    /**
     * Tag of the fragment that receives row presses; when null, presses are not forwarded.
     */
    private final String waitForLongClickFragmentTag;
    private final RealmChangeListener<RealmResults<BudgetEntry>> changeListenerEntries;
    /**
     * Kept so removeRealmListeners can later detach the same listener from the same results.
     */
    private final RealmResults<BudgetEntry> initialDataset;

    private Disposable calculateDisposable;



    public BudgetEntryAdapter(Resources resources,
                              String type,
                              @Nullable String waitForLongClickFragmentTag) {

        this.resources = resources;
        diamondDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_diamond, null);
        creditCardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_credit_card_fill, null);
        this.type = type;
        this.waitForLongClickFragmentTag = waitForLongClickFragmentTag;

        //do calculation on any entry change in database
        changeListenerEntries = this::calculateData;

        // Rows stay empty until the listener fires calculateData; the constructor itself computes
        // nothing.
        initialDataset = dataManager.getBudgetEntries(teamData, type, null);
        initialDataset.addChangeListener(changeListenerEntries);
    }

    /**
     * should be called every time a entry is added or removed or
     * its turnovers or plans has been changed
     */
    private void calculateData(RealmResults<BudgetEntry> entries) {
        // Cancels a still-running calculation so an older result cannot overwrite a newer one.
        disposeOperations(); //do not allow operations to make overlaps

        //current year, from its first day to its last day
        DateTime now = DateTime.now().withMillisOfDay(0);
        // The range is the calendar year containing today: start is its first day and end its last
        // day, both at midnight.
        DateTime start = now.withDayOfYear(1);
        DateTime end = start.plusYears(1).minusDays(1);

        // Each entry's turnovers arrive as a stream, become DataItems and are collected into one
        // list, which is applied on the main thread because it changes the adapter.
        calculateDisposable = dataManager.getBudgetEntriesTurnovers(teamData, type, entries, start, end, null, null)
                .map(DataItem::from)
                .toList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                    // The whole list is replaced at once; if the calculation fails, only the stack
                    // trace is printed and the earlier rows remain.
                    values.clear();
                    values.addAll(data);
                    notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }


    @NonNull
    @Override
    public BudgetVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.budget_list_item, parent, false);
        return new BudgetVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BudgetVH holder, int position) {
        DataItem item = getItem(position);

        boolean isSelectedExpense = item.isExpense();

        holder.text.setText(item.name);
        // Entries flagged isOld get the diamond icon; others get the credit card icon.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(item.isOld ? diamondDrawable : creditCardDrawable, null, null, null);
        // Selected state and the colors below mark expense rows; every other type uses the income
        // colors.
        holder.header.setSelected(isSelectedExpense);

        // The percent is already capped at 100 in DataItem.from; the change is animated.
        holder.progressBar.setProgressCompat(item.part, true);
        holder.progressBar.setTrackColor(resources.getColor(isSelectedExpense ? R.color.budget_progress_bar_background_expense : R.color.budget_progress_bar_background_income));
        holder.progressBar.setIndicatorColor(resources.getColor(isSelectedExpense ? R.color.budget_progress_bar_expense : R.color.budget_progress_bar_income));

        String turnover = dataManager.formatAmountWithStore(globalData, item.totalTurnover, system_currency, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
        String totalBudget = dataManager.formatAmountWithStore(globalData, item.totalBudget, system_currency, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
        String remainder = dataManager.formatAmountWithStore(globalData, item.remainder, system_currency, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

        // Format arguments are turnover, total budget and percent, in that order.
        holder.amount.setText(resources.getString(R.string.budget_entry_count_with_limit, turnover, totalBudget, item.part));
        // Loop "m" shows the monthly label; every other value shows the yearly one.
        holder.loop.setText(resources.getString("m".equals(item.loop) ? R.string.budget_loop_month : R.string.budget_loop_year));
        holder.remainder.setText(resources.getString(R.string.budget_entry_remainder, remainder));
    }

    private DataItem getItem(int position) {
        return values.get(position);
    }


    @Override
    public int getItemCount() {
        return values.size();
    }


    /**
     * The owner must call this when the list goes away; otherwise the listener keeps recalculating
     * and posting to this adapter.
     */
    void removeRealmListeners() {
        initialDataset.removeChangeListener(changeListenerEntries);
        disposeOperations();
    }

    private void disposeOperations() {
        // Null until the first calculation starts.
        if (calculateDisposable != null) calculateDisposable.dispose();
    }

    /**
     * pass long click and regular click to the container fragment found by tag
     */
    private boolean handleBudgetEntryLongClick(int adapterPosition, boolean isLongClick) {
        // The row no longer has a position, for example while being removed, so the press is not
        // consumed.
        if (adapterPosition == RecyclerView.NO_POSITION) return false;

        DataItem item = getItem(adapterPosition);
        // The activity is fetched through the app on each press and may be null, in which case
        // nothing is forwarded.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();

        if (mainActivity != null) {
            if (waitForLongClickFragmentTag == null) return false;

            @Nullable Fragment fragmentToWait = mainActivity.getSupportFragmentManager()
                    .findFragmentByTag(waitForLongClickFragmentTag);
            // Only a fragment implementing BudgetEntryItemLongPressHandler gets the press; a
            // missing or different fragment leads to false.
            if (fragmentToWait instanceof BudgetEntryItemLongPressHandler) {
                BudgetEntryItemLongPressHandler pressHandler = (BudgetEntryItemLongPressHandler) fragmentToWait;
                if (isLongClick) {
                    pressHandler.onBudgetEntryItemLongPressed(item.uuid);
                } else {
                    pressHandler.onBudgetEntryItemPressed(item.uuid);
                }
                // True tells the long-click listener the press was consumed; the click listener
                // ignores the result.
                return true;
            }
        }
        return false;
    }




    public class BudgetVH extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        RelativeLayout header;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.progressBar)
        LinearProgressIndicator progressBar;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.loop)
        TextView loop;
        @BindView(R.id.remainder)
        TextView remainder;

        public BudgetVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //these events are handled by the container fragment
            itemView.setOnLongClickListener(v -> handleBudgetEntryLongClick(getAdapterPosition(), true));
            // Both listeners pass the position at press time; the boolean separates a long press
            // from a plain tap.
            itemView.setOnClickListener(v -> handleBudgetEntryLongClick(getAdapterPosition(), false));
        }
    }


    //inner dto class
    private static class DataItem {
        private final String uuid;
        private final String name;
        private final String loop;
        private final String type;
        private final Boolean isOld;
        private final Double totalTurnover;
        private final Double totalBudget;
        private final Double remainder;
        private final int part;

        private DataItem(String uuid, String name, String loop, String type, Boolean isOld, Double totalTurnover, Double totalBudget, Double remainder, int part) {
            this.uuid = uuid;
            this.name = name;
            this.loop = loop;
            this.type = type;
            this.isOld = isOld;
            this.totalTurnover = totalTurnover;
            this.totalBudget = totalBudget;
            this.remainder = remainder;
            this.part = part;
        }


        public static DataItem from(DataManager.TurnoverWithBudgetEntryDTO entry) {
            // Turnover is the sum of all values in the turnovers map, and budget the sum of the
            // period categories' amounts.
            Double totalTurnover = Stream.of(entry.turnovers).collect(Collectors.summingDouble(Map.Entry::getValue));
            Double totalAmount = Stream.of(entry.budgetPeriodCategories)
                    .collect(Collectors.summingDouble(BudgetPeriodCategory::realmGet$amount));
            // The remainder never goes below zero, so overspending shows 0.
            Double remainder = Math.max(0, totalAmount - totalTurnover);
            // Percent of budget used, rounded and capped at 100. Example: turnover 150 of budget
            // 200 gives 75 with remainder 50; turnover 250 gives 100 with remainder 0. A zero
            // budget gives 100 when there is turnover, since the infinite ratio rounds to the
            // largest long, and 0 when both are zero, since NaN rounds to 0.
            int part = (int) Math.min(100L, Math.round((totalTurnover / totalAmount) * 100));

            return new DataItem(entry.budgetEntry.realmGet$uuid(),
                    entry.budgetEntry.realmGet$name(),
                    entry.budgetEntry.realmGet$loop(),
                    entry.budgetEntry.realmGet$type(),
                    entry.budgetEntry.realmGet$is_old(),
                    totalTurnover, totalAmount, remainder, part);
        }


        public boolean isExpense() {
            // Only the exact string "expense" counts; any other type is styled as income.
            return "expense".equals(type);
        }
    }

}
