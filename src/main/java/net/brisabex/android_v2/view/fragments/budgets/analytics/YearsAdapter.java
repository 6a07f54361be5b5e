/*
 * Shows three selectable years (previous, current and next calendar year), with the current year
 * preselected. Tapping a row makes its year the selected one and redraws every row, so only that
 * year is bold and selected. It then reports the year to the callback given at construction. The
 * selection lives in selectedYear, which the holders write and onBindViewHolder reads.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class YearsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final ArrayList<Integer> yearsArray = new ArrayList<>();
    private final Consumer<Integer> onYearSelected;
    private Integer selectedYear;

    YearsAdapter(Consumer<Integer> onYearSelected) {
        this.onYearSelected = onYearSelected;
        int currentYear = DateTime.now().year().get();
        selectedYear = currentYear;
        // For a current year N the list is N-1, N, N+1, always three items in ascending order.
        yearsArray.addAll(
                IntStream.rangeClosed(currentYear - 1, currentYear + 1)
                        .mapToObj(value -> (Integer) value)
                        .toList()
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_budget_analytic_period_item,
                parent,
                false
        );
        return new YearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder periodHolder = (YearViewHolder) holder;
        Integer year = getItem(position);
        periodHolder.yearText.setText(String.valueOf(year));
        // equals compares the boxed years by value.
        if (year.equals(selectedYear)) {
            periodHolder.yearText.setSelected(true);
            FontUtils.set(
                    periodHolder.yearText,
                    FontUtils.Fonts.ROBOTO_BOLD
            );
        }
        else {
            // Both branches set the selected state and font, because a recycled holder keeps
            // whatever its previous row set.
            periodHolder.yearText.setSelected(false);
            FontUtils.set(
                    periodHolder.yearText,
                    FontUtils.Fonts.ROBOTO_LIGHT
            );
        }
    }

    private Integer getItem(int position) {
        return yearsArray.get(position);
    }

    @Override
    public int getItemCount() {
        return yearsArray.size();
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.yearText)
        public TextView yearText;

        YearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FontUtils.set(this.yearText, FontUtils.Fonts.ROBOTO_LIGHT);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // Ignores taps on a row that has no adapter position, such as one being removed.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selection is stored and all rows are rebound before the callback runs. The
                // callback fires even when the tapped year was already selected, so the fragment
                // recalculates.
                selectedYear = getItem(position);
                notifyDataSetChanged();
                onYearSelected.accept(selectedYear);
            });
        }
    }
}
