/*
 * Supplies a horizontal list of selectable periods for a budget analytics screen, either three
 * whole years or the thirty-six months around the present. The constructor builds the fixed list
 * once and marks the current month as selected. Binding draws each row's label and shows the
 * selected row bold. A row click stores the clicked item as the selection, redraws every row and
 * then hands the item to the callback given at construction. Items compare by year and month
 * value, so the selection can be matched and located in the list.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.annimon.stream.Objects;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class PeriodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as the current year and month. Every row equal to it is drawn selected, and
     * getItemScrollTo looks it up by equality.
     */
    private PeriodItem selectedPeriod;

    // Data
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();


    /**
     * Called after each row click, once the selection is updated and the rows are redrawn.
     */
    private final Consumer<PeriodItem> onPeriodSelected;
    private final ArrayList<PeriodItem> periodsArray = new ArrayList<>();
    private final boolean isYearMode;
    private final String monthNames[];
    private final Resources resources;

    public PeriodsAdapter(Consumer<PeriodItem> onPeriodSelected, String type, Resources resources) {
        this.onPeriodSelected = onPeriodSelected;
        // Any type other than the exact string "y" gives month mode.
        this.isYearMode = "y".equals(type);
        this.resources = resources;
        this.monthNames = resources.getStringArray(R.array.month3);

        final int currYear = DateTime.now().year().get();
        final int currMonth = DateTime.now().monthOfYear().get();
        // In year mode the month stays the current one, so this item equals the middle year row.
        selectedPeriod = new PeriodItem(currYear, currMonth);
        final List<PeriodItem> initialPeriodArray;
        if (isYearMode) {
            // Year mode holds the previous, current and next year, each paired with the current
            // month, three rows in all.
            initialPeriodArray = IntStream.rangeClosed(currYear - 1, currYear + 1)
              .mapToObj(year -> new PeriodItem(year, currMonth))
              .toList();
        } else {
            // Month mode holds months 1 to 12 of each of the three years in order, thirty-six
            // rows. For current month 3 the selection sits at index 12 + 3 - 1 = 14.
            initialPeriodArray= IntStream.rangeClosed(currYear - 1, currYear + 1)
              .mapToObj(year -> year)
              .flatMap(year -> IntStream.rangeClosed(1, 12).mapToObj(month -> new PeriodItem(year, month)))
              .toList();
        }
        periodsArray.addAll(initialPeriodArray);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PeriodsAdapter.PeriodViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_budget_analytic_period_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        PeriodsAdapter.PeriodViewHolder periodHolder = (PeriodsAdapter.PeriodViewHolder) holder;
        PeriodItem item = getItem(pos);

        if (isYearMode) {
            periodHolder.yearText.setText(String.valueOf(item.year));
        } else {
            // The label is the month-name array entry at the item's month number, followed by the
            // year.
            periodHolder.yearText.setText(String.format(Locale.US, "%s %d", monthNames[item.month], item.year));
        }

        // Both styles are set in each branch because recycled holders keep whatever state they
        // were last bound with.
        if (item.equals(selectedPeriod)) {
            periodHolder.yearText.setSelected(true);
            FontUtils.set(periodHolder.yearText, FontUtils.Fonts.ROBOTO_BOLD);
        } else {
            periodHolder.yearText.setSelected(false);
            FontUtils.set(periodHolder.yearText, FontUtils.Fonts.ROBOTO_LIGHT);
        }
    }

    private PeriodItem getItem(int pos) {
        return periodsArray.get(pos);
    }

    @Override
    public int getItemCount() {
        return periodsArray.size();
    }

    public int getItemScrollTo() {
        // Returns -1 when the selection is not in the list. With the list built in the constructor
        // it is index 1 in year mode and 12 + month - 1 in month mode.
        return periodsArray.indexOf(selectedPeriod);
    }

    public PeriodItem getCurrentPeriod() {
        return selectedPeriod;
    }

    /**
     * Non-static, so the click handler can set the adapter's selection and call its item and
     * notify methods.
     */
    public class PeriodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yearText)
        public TextView yearText;

        PeriodViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            FontUtils.set(yearText, FontUtils.Fonts.ROBOTO_LIGHT);

            v.setOnClickListener(view -> {
                int adapterPos = getAdapterPosition();

                // A holder whose position is pending or removed reports NO_POSITION. Such clicks
                // are dropped rather than used to index the list.
                if (adapterPos == RecyclerView.NO_POSITION) return;

                selectedPeriod = getItem(adapterPos);

                // The whole list is redrawn because the previously selected row's position is not
                // tracked, and it must lose its bold style.
                notifyDataSetChanged();

                onPeriodSelected.accept(selectedPeriod);
            });
        }

    }

    public static class PeriodItem {
        public Integer year;
        public Integer month;

        public PeriodItem(Integer year, Integer month) {
            this.year = year;
            this.month = month;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Classes must match exactly, so a subclass never equals a PeriodItem.
            if (o == null || getClass() != o.getClass()) return false;
            PeriodItem that = (PeriodItem) o;
            return Objects.equals(year, that.year) &&
                    Objects.equals(month, that.month);
        }

        @Override
        public int hashCode() {
            return Objects.hash(year, month);
        }

        @NonNull
        @Override
        public String toString() {
            // Produces year-month with a four-digit year and a two-digit month, so month 3 prints
            // as "03". A month outside 1 to 12 makes the DateTime constructor throw.
            DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                    .appendYear(4, 4)
                    .appendLiteral('-')
                    .appendMonthOfYear(2)
                    .toFormatter();
            return new DateTime(year, month, 1, 0, 0).toString(formatter);
        }
    }

}
