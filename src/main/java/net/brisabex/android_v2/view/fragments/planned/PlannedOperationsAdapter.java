/*
 * Supplies a RecyclerView with planned operations from a live Realm result, and redraws the whole
 * list whenever that result changes, until removeRealmListeners is called. Each bind looks up the
 * plan's category and account through uuid-keyed memo maps, then fills in the names, the category
 * icon, a signed and colored sum, and a grid of the plan's schedule entries sorted and labelled by
 * its PeriodType. Slide-panel actions from the rows come back through the
 * AdapterViewHolderDelegate methods. Only delete and edit do anything; both pass the plan at that
 * position to DataManager. The constructor registers the Realm listener, so the owner must call
 * removeRealmListeners when finished.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.AdapterViewHolderDelegate;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

class PlannedOperationsAdapter extends RecyclerView.Adapter<PlannedOperationsAdapter.ViewHolder> implements AdapterViewHolderDelegate {
    /**
     * Held in a final field because removeChangeListener needs the same listener instance that was
     * added in the constructor.
     */
    private final RealmChangeListener<RealmResults<Plan>> changeListenerPlans;
    private RealmResults<Plan> values;
    private DataManager dataManager;
    private TeamDataContainer teamDataContainer;
    private GlobalDataContainer globalDataContainer;
    /**
     * Memo maps keyed by uuid and never cleared while the adapter lives. A lookup that came back
     * null is stored as null, so get returns null again and that uuid is queried anew on every
     * bind.
     */
    private Map<String, Category> storedCats = new HashMap<>();
    private Map<String, Account> storedAcc = new HashMap<>();
    /**
     * Handed to formatAmountWithStore as its store map on each bind of an income or expense row.
     */
    private Map<String, Currency> toStoreCurrency = new HashMap<>();
    private IconsProvider<ImageView> iconProvider;
    private final Resources resources;
    /**
     * Four dp converted to pixels, used as padding around a loaded category icon.
     */
    private final int dpToPix;
    private Drawable drawableExpense;
    private Drawable drawableIncome;
    /**
     * The row whose slide panel is currently open. Holders read it and write it only through
     * getSlidedViewHolder and setSlidedViewHolder.
     */
    private FastHistoryAdapter.SuperViewHolder slidedViewHolder;

    PlannedOperationsAdapter(Resources resources) {
        dataManager = DataManager.getInstance();
        this.teamDataContainer = dataManager.getTeamData();
        this.globalDataContainer = dataManager.getGlobal();
        this.resources = resources;
        // Any change to the plan results triggers a full rebind of the list; there is no per-item
        // diff.
        changeListenerPlans = collection -> notifyDataSetChanged();
        values = dataManager.getPlans();
        values.addChangeListener(changeListenerPlans);

        dpToPix = (int) Utils.convertDpToPixel(4);
        drawableExpense = resources.getDrawable(R.drawable.progress_drw_expense, null);
        // 10000 is the top of the Drawable level range (0–10000), so a level-driven drawable is
        // drawn in full. Both drawables are shared by every row that uses them.
        drawableExpense.setLevel(10000);
        drawableIncome = resources.getDrawable(R.drawable.progress_drw_income, null);
        drawableIncome.setLevel(10000);

        // Icon callback. A null target is ignored. A loaded bitmap is shown with padding. A null
        // bitmap hides the view but keeps its space, because it is set to INVISIBLE rather than
        // GONE.
        iconProvider = new IconsProvider<ImageView>() {
            @Override
            public void onLoaded(String type, ImageView target, Bitmap bitmap) {
                if (target == null) {
                    return;
                }
                if (bitmap != null) {
                    target.setImageBitmap(bitmap);
                    target.setPadding(dpToPix, dpToPix, dpToPix, dpToPix);
                    target.setVisibility(View.VISIBLE);
                } else {
                    target.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinished() {
            }
        };

    }

    /**
     * Must be called once the adapter is no longer needed; the list fragment does this in
     * onDestroy. Without it, the Realm result keeps notifying this adapter.
     */
    void removeRealmListeners() {
        values.removeChangeListener(changeListenerPlans);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.planned_operations_list_item, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        Plan item = getItem(i);

        // Holders are recycled, so text, visibility and background left over from an earlier row
        // are reset before the new values are set.
        holder.categoryName.setText(null);
        holder.subCategoryName.setText(null);
        holder.subCategoryName.setVisibility(View.GONE);
        holder.categoryIcon.setBackground(null);

        Category cat = getStoredCat(item.category_uuid);
        if (cat != null) {
            // A top-level category shows its own name and icon. A subcategory shows its parent's
            // name and icon on the main line and its own name on the second line; for example, a
            // child "Fuel" under "Car" shows "Car" with the car icon and "Fuel" below it.
            if (cat.parent_uuid == null) {
                holder.categoryName.setText(cat.name);
                setIconBitmap(holder.galleryIcon, cat.icon_name);
            } else {
                Category categoryParent = getStoredCat(cat.parent_uuid);
                if (categoryParent != null) {
                    holder.categoryName.setText(categoryParent.name);
                    setIconBitmap(holder.galleryIcon, categoryParent.icon_name);
                } else {
                    // Parent not found: the icon is hidden, but the subcategory name below is
                    // still shown.
                    holder.galleryIcon.setVisibility(View.INVISIBLE);
                }
                holder.subCategoryName.setText(cat.name);
                holder.subCategoryName.setVisibility(View.VISIBLE);
            }
        } else {
            holder.galleryIcon.setVisibility(View.INVISIBLE);
        }

        Account acc = getStoredAccount(item.account_uuid);
        holder.accountName.setText(acc != null ? acc.name : null);

        String moneyText;
        // Expense amounts are passed negated and income as stored. Any other type, or a plan whose
        // account is missing, gets an empty gray sum and no icon background.
        switch (acc != null ? item.type : "") {
            case "income":
                moneyText = dataManager.formatAmountWithStore(globalDataContainer, item.amount, acc.currency_code, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                holder.summ.setTextColor(resources.getColor(R.color.income_green_color));
                holder.categoryIcon.setBackground(drawableIncome);
                break;
            case "expense":
                moneyText = dataManager.formatAmountWithStore(globalDataContainer, -item.amount, acc.currency_code, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                holder.summ.setTextColor(resources.getColor(R.color.expense_red_color));
                holder.categoryIcon.setBackground(drawableExpense);
                break;
            default:
                moneyText = "";
                holder.summ.setTextColor(Color.GRAY);
                break;
        }
        holder.summ.setText(moneyText);

        // The QR icon from the shared row layout never appears for plans.
        holder.qr_icon.setVisibility(View.INVISIBLE);

        // Footer and group may be absent in this row layout, so both are checked before use.
        if (holder.footer != null && holder.group != null) {
            holder.footer.setVisibility(View.VISIBLE);
            holder.group.setVisibility(View.GONE);
        }


        holder.sliderDisable(false);

        // The comment line is shown only for a non-empty description; otherwise it is GONE so it
        // takes no space.
        if (holder.comment != null) {
            if (item.description != null && !item.description.isEmpty()) {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(item.description);
            } else {
                holder.comment.setVisibility(View.GONE);
            }
        }

        //creatingPeriodsList
        PeriodType periodType = PeriodType.recognizePeriodType(item);
        holder.periodLabel.setText(periodType.getResourceCode());
        holder.periodsListGrid.removeAllViews();
        // The schedule is copied into an ArrayList so sorting does not reorder the plan's own
        // list.
        ArrayList<RealmString> whenSorted = new ArrayList<RealmString>(item.when);
        Collections.sort(whenSorted, periodType.getComparator());
        // Exact dates are laid out two per row; every other period type uses seven columns.
        if(periodType == PeriodType.EXACT_DATE){
            holder.periodsListGrid.setColumnCount(2);
        } else {
            holder.periodsListGrid.setColumnCount(7);
        }
        // A daily plan adds no cells at all, because addPeriodItemView returns early for DAYLY, so
        // only the period label shows.
        for(RealmString periodItem : whenSorted){
            addPeriodItemView(holder.periodsListGrid, periodType, periodItem.getString());
        }

    }

    /**
     * Inflates one cell per schedule entry, with its text produced by the period type from the raw
     * stored string.
     */
    private void addPeriodItemView(GridLayout grid, PeriodType periodType, String periodString) {
        if(periodType == PeriodType.DAYLY){
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(grid.getContext());
        View v = inflater.inflate(R.layout.planned_operations_period_pcs, grid, false);
        TextView textView = v.findViewById(R.id.text);
        textView.setText(periodType.getStringRepresentation(periodString));
        FontUtils.set(textView, FontUtils.Fonts.ROBOTO_LIGHT);
        grid.addView(v);
    }

    private void setIconBitmap(ImageView galleryIcon, String iconName) {
        // The old bitmap is cleared first, so a recycled row does not show the previous row's icon
        // while the provider resolves the new one.
        galleryIcon.setImageBitmap(null);
        // A null or empty icon name hides the view and skips the provider call.
        if (iconName == null || iconName.isEmpty()) {
            galleryIcon.setVisibility(View.INVISIBLE);
            return;
        }
        iconProvider.getIconByName("category", iconName, galleryIcon);
    }

    /**
     * Looks in storedAcc first and falls back to DataManager on a miss, storing whatever comes
     * back.
     */
    private Account getStoredAccount(String account_uuid) {
        Account payAccount = storedAcc.get(account_uuid);
        if (payAccount == null) {
            payAccount = dataManager.getAccount(teamDataContainer, account_uuid);
            storedAcc.put(account_uuid, payAccount);
        }
        return payAccount;
    }

    /**
     * Same memo pattern as getStoredAccount, applied to storedCats.
     */
    private Category getStoredCat(String category_uuid) {
        Category cat = storedCats.get(category_uuid);
        if (cat == null) {
            cat = dataManager.getCategory(teamDataContainer, category_uuid);
            storedCats.put(category_uuid, cat);
        }
        return cat;
    }

    /**
     * Reads straight from the live Realm result, so a position is only valid against its current
     * size.
     */
    private Plan getItem(int position) {
        return values.get(position);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public FastHistoryAdapter.SuperViewHolder getSlidedViewHolder() {
        return slidedViewHolder;
    }

    @Override
    public void setSlidedViewHolder(FastHistoryAdapter.SuperViewHolder slidedViewHolder) {
        this.slidedViewHolder = slidedViewHolder;
    }

    @Override
    public void onTransactionChoiceModeAction(int adapterPosition) {
    }

    @Override
    public void onWholeItemClickAction(int adapterPosition, View target) {
    }

    @Override
    public void onInfoItemClickAction(int adapterPosition, View target) {
    }

    @Override
    public void onQrIconItemClickAction(int adapterPosition, View target) {
    }

    @Override
    public void onDeleteItemClickAction(int adapterPosition, View target) {
        // -1 is RecyclerView.NO_POSITION, given when the holder no longer maps to an item; in that
        // case nothing is done.
        if (adapterPosition == -1) return;
        Plan item = getItem(adapterPosition);
        // The row's context is passed on; DataManager handles the confirmation and the deletion,
        // and the list redraws through the Realm listener.
        dataManager.deletePlanWithConfirm(target.getContext(), item);
    }

    @Override
    public void onEditItemClickAction(int adapterPosition, View target) {
        if (adapterPosition == -1) return;
        Plan item = getItem(adapterPosition);
        dataManager.editPlanWithCheck(item);
    }

    /**
     * Row holder. The base class supplies the slide-panel views used in bind (info, edit and QR
     * icons, footer, group, comment). This class adds the plan-specific views.
     */
    public class ViewHolder extends FastHistoryAdapter.SuperViewHolder {
        @BindView(R.id.categoryName)
        public TextView categoryName;
        @BindView(R.id.summ)
        public TextView summ;
        @BindView(R.id.subCategoryName)
        public TextView subCategoryName;
        @BindView(R.id.accountName)
        public TextView accountName;
        @BindView(R.id.categoryIcon)
        public ImageView categoryIcon;
        @BindView(R.id.galleryIcon)
        public ImageView galleryIcon;
        @BindView(R.id.periodLabel)
        public TextView periodLabel;
        @BindView(R.id.periodsListGrid)
        public GridLayout periodsListGrid;

        ViewHolder(View itemView, AdapterViewHolderDelegate delegate) {
            super(itemView, delegate, null, null);
            // The adapter is given to the base class as the delegate, so row actions reach the
            // on…Action methods above. ButterKnife binds the plan-specific fields after the base
            // constructor has run.
            ButterKnife.bind(this, itemView);
            FontUtils.set(categoryName, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(subCategoryName, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(accountName, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(summ, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(periodLabel, FontUtils.Fonts.ROBOTO_BOLD);

            // The info action does nothing in this adapter, so its icon is hidden; the edit icon
            // gets a different background.
            info_icon.setVisibility(View.INVISIBLE);
            edit_icon.setBackgroundResource(R.drawable.feed_right_slide_panel_back4);
        }
    }
}
