/*
 * Shows a parent category's sub-categories in a RecyclerView, each with its turnover, what is left
 * of its plan and a progress bar. refreshData starts a background category calculation. Its
 * completion callback rebuilds the row list from the per-sub-category turnover and budget maps,
 * tells the listener whether any rows remain, and triggers a full redraw. onBindViewHolder then
 * formats each row from the precomputed SubCategoryTurnover values, and onAttachedToRecyclerView
 * supplies the view whose resources choose the progress drawable. Row clicks go back to the same
 * listener with the row position and its sub-category.
 */
package net.brisabex.android_v2.control.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class SubCatAdapterWithTurnovers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as expense and is overwritten by the parent category's type on each refresh. It keeps
     * its previous value when the parent cannot be found. It decides which progress drawable the
     * rows use.
     */
    private String categoryType = "expense";
    private final String parentCategoryUuid;
    private RecyclerView parentRecyclerView;
    private final OnSubCategoryClickListener subCategoryClickListener;
    private final ArrayList<SubCategoryTurnover> subCategoryList = new ArrayList<>();
    private final DataManager dataManager = DataManager.getInstance();
    private final GlobalDataContainer global = dataManager.getGlobal();
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * One map is handed to every formatAmountWithStore call in this adapter, so its contents
     * persist across binds.
     */
    private final Map<String, Currency> toStore = new HashMap<>();
    private final Resources resources = App.getInstance().getResources();
    /**
     * Immutable snapshot of one row: a null plan or turnover becomes 0, partInt is the bar percent
     * and remains is plan minus turnover.
     */
    private static class SubCategoryTurnover {
        private final Category subCategory;
        private final Double plan;
        private final Double turnover;
        private final Integer partInt;
        private final Double remains;

        SubCategoryTurnover(Category subCategory, Double plan, Double turnover) {
            this.subCategory = subCategory;
            this.plan = plan == null ? 0D : plan;
            this.turnover = turnover == null ? 0D : turnover;
            // The percent is computed only when a positive plan exists, and it is capped at 100.
            // Plan 200 with turnover 50 gives 25; turnover 300 gives 150, which is shown as 100.
            // The cast truncates, so 33.9 becomes 33. Without a positive plan the bar shows 1.
            if (plan != null && turnover != null && plan > 0D) {
                double percent = turnover / plan * 100D;
                partInt = percent > 100D ? 100 : (int) percent;
            } else {
                partInt = 1;
            }
            // Remains needs both raw values; with a null plan it is 0. Plan 200 with turnover 50
            // gives 150, and turnover 250 gives -50.
            if (plan != null && turnover != null) {
                remains = plan - turnover;
            } else {
                remains = 0D;
            }
        }
    }

    public SubCatAdapterWithTurnovers(String parentUuid, OnSubCategoryClickListener subCategoryClickListener) {
        this.parentCategoryUuid = parentUuid;
        this.subCategoryClickListener = subCategoryClickListener;
    }

    /**
     * Recomputes turnovers for the parent's sub-categories under the given filters and replaces
     * the rows when the calculation reports back. A null bundle means no period bounds, no
     * accounts and no project. The current rows stay as they are until the callback runs.
     */
    public void refreshData(StatisticFilterParams.FilterParamsBundle filterBundle) {

        DateTime beginPeriod;
        DateTime endPeriod;
        String projectUuid = null;
        ArrayList<Account> accounts = null;

        if (filterBundle != null) {
            beginPeriod = filterBundle.beginPeriod;
            endPeriod = filterBundle.endPeriod;
            accounts = filterBundle.accounts;
            if (filterBundle.project != null)
                projectUuid = filterBundle.project.realmGet$uuid();
        } else {
            beginPeriod = null;
            endPeriod = null;
        }

        // The type is read before the task is built, because both the task and later binds depend
        // on it.
        Category cat = dataManager.getCategory(parentCategoryUuid);
        if (cat != null) categoryType = cat.realmGet$type();
        OnCategoryCalculationComplete calculationComplete = new OnCategoryCalculationComplete() {
            @Override
            public void onCategoryCalculationComplete(String teamUuid, Double budget, Double turnover, Double plan, Integer count,
                                                                Map<CategoryUuid, Double> budgetsMap,
                                                                Map<CategoryUuid, Double> turnoversMap,
                                                                Map<AccountUuid, Double> accountsIntersect) {

                // The callback fetches the sub-categories afresh and clears the current rows
                // before refilling them, so each completion replaces the list rather than
                // appending to it.
                RealmResults<Category> subCategoryList = dataManager.getSubCategories(parentCategoryUuid);
                SubCatAdapterWithTurnovers.this.subCategoryList.clear();

                Double subCatTurnover;
                for (Category c : subCategoryList) {
                    subCatTurnover = turnoversMap.get(new CategoryUuid(c.realmGet$uuid()));
                    // Only sub-categories with positive turnover become rows. A zero or missing
                    // entry in the turnovers map drops the row. The budget lookup may return null,
                    // which SubCategoryTurnover turns into 0.
                    if (subCatTurnover != null && subCatTurnover > 0D) {
                        SubCatAdapterWithTurnovers.this.subCategoryList.add(
                                new SubCategoryTurnover(
                                        c,
                                        budgetsMap.get(new CategoryUuid(c.realmGet$uuid())),
                                        subCatTurnover));
                    }
                }

                // Each completion calls exactly one of the two listener methods, and it does so
                // before the redraw.
                if (SubCatAdapterWithTurnovers.this.subCategoryList.isEmpty()) {
                    if (subCategoryClickListener != null) subCategoryClickListener.onNoSubcategoriesAction();
                } else {
                    if (subCategoryClickListener != null) subCategoryClickListener.onSubCategoryCalculateComplete();
                }

                SubCatAdapterWithTurnovers.this.notifyDataSetChanged();
            }
        };

        CategoryCalcTask calcTask = new CategoryCalcTask(
                dataManager.getTeamData().realmGet$info().realmGet$uuid(),
                categoryType, beginPeriod, endPeriod, calculationComplete,
                accounts, projectUuid);
        // The task is configured before executeOnExecutor, so the setting is in place when the
        // task runs.
        calcTask.setNeedSubcategoryDetalization(parentCategoryUuid, true);
        // Runs on the shared thread pool rather than AsyncTask's serial default executor, so it
        // does not wait behind other AsyncTasks.
        calcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategoty_turnovers_listitem, parent, false);
        return new subCatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {

        subCatViewHolder h = (subCatViewHolder) viewHolder;
        SubCategoryTurnover subCategoryTurnover = getItem(index);

        /* Name */
        h.name.setText(subCategoryTurnover.subCategory.realmGet$name());

        /* Remains */
        String remainsText = null;
        // Only a positive plan shows a remainder. Otherwise remainsText stays null, the text is
        // cleared and the view is drawn gray. A remainder above 0 gets the remain-plan prefix. A
        // remainder of 0 or below turns red with a warning icon and shows the bare formatted
        // amount; for example, plan 100 with turnover 120 shows -20 in red.
        if (subCategoryTurnover.plan > 0D) {
            remainsText = dataManager.formatAmountWithStore(global, subCategoryTurnover.remains, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM);
            if (subCategoryTurnover.remains > 0D) {
                h.remains.setTextColor(resources.getColor(R.color.subcategory_plan_gray));
                remainsText = String.format("%s %s", resources.getString(R.string.remain_plan), remainsText);
                // Icons are reset explicitly because a recycled view may still carry the warning
                // drawable from another row.
                h.remains.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                h.remains.setTextColor(resources.getColor(R.color.subcategory_plan_red));
                Drawable d = resources.getDrawable(R.drawable.warning,null);
                h.remains.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
            }
        } else {
            h.remains.setTextColor(resources.getColor(R.color.subcategory_plan_gray));
            h.remains.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        /* Turnover */
        String turnoverText = dataManager.formatAmountWithStore(global, subCategoryTurnover.turnover, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);

        /* Text */
        h.remains.setText(remainsText);
        h.turnover.setText(turnoverText);

        /* *-* Progress bar *-* */
        if (parentRecyclerView != null) {
            Resources r = parentRecyclerView.getResources();
            if (categoryType.equals("expense"))
                h.progressBar.setProgressDrawable(r.getDrawable(R.drawable.progress_drw_sub_category_expense, null));
            else
                h.progressBar.setProgressDrawable(r.getDrawable(R.drawable.progress_drw_sub_category_income, null));
        }
        // partInt is between 0 and 100 when a positive plan exists, and 1 otherwise.
        h.progressBar.setProgress(subCategoryTurnover.partInt);

    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for its resources in onBindViewHolder; onDetachedFromRecyclerView does not clear
        // this reference.
        parentRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    public class subCatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_pad) RelativeLayout top_pad;

        @BindView(R.id.progressBar) ProgressBar progressBar;

        @BindView(R.id.name) TextView name;
        @BindView(R.id.turnover) TextView turnover;
        @BindView(R.id.remains) TextView remains;

        @BindView(R.id.rlSubCategory)
        public RelativeLayout rlSubCategory;

        private subCatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(turnover, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(remains, FontUtils.Fonts.ROBOTO_BOLD);

            progressBar.setProgress(0);


            rlSubCategory.setOnClickListener(v -> {
                // The position is read at click time. NO_POSITION occurs while the row is being
                // removed or the data is changing, and it is skipped so that a stale index is
                // never looked up.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    if (subCategoryClickListener != null)
                        subCategoryClickListener
                                .onSubCategoryClick(pos, getItem(pos).subCategory);
                }
            });

        }

    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current row list.
     */
    private SubCategoryTurnover getItem(int index) {
        return subCategoryList.get(index);
    }


}
