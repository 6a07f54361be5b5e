/*
 * Shows the subcategories of one parent category in a RecyclerView. Position 0 is a plus cell that
 * opens EditCategory, and positions 1..n are subcategories that toggle a single selection.
 * refreshData loads the parent and its subcategories on a new thread, detaches them from Realm,
 * and posts to the main activity's UI thread to swap the list, find the selected row again and
 * redraw. The selection lives in currentSubCat and editedCategoryPosition; click handlers and
 * setCurrentSubCat update it, and the listener is told of each change. parentRecyclerView is set
 * on attach and supplies the resources for the progress drawables.
 */
package net.brisabex.android_v2.control.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.EditCategory;
import net.brisabex.android_v2.view.utils.FontUtils;

public class SubCatAdapter extends RecyclerView.Adapter {
    private String parentCategoryUuid;
    private OnSubCategoryClickListener categoryClickListener;
    private RecyclerView parentRecyclerView;
    /**
     * Adapter position of the selected row, or -1 when nothing is selected or the selected uuid is
     * not in the list; it is one more than the subCategoryList index because of the plus cell.
     */
    private int editedCategoryPosition = -1;
    /**
     * Rows are compared with this by realmGet$uuid, not by reference, because every refresh
     * replaces the rows with fresh copies.
     */
    private Category currentSubCat;
    private Category parentCategory;
    /**
     * Null until the first refresh result is posted, which sets it to 0.0.
     */
    private Double totalAdapterSubCatBudget;
    /**
     * Stays "expense" until a refresh reads the parent's type; any other value selects the income
     * drawables when binding.
     */
    private String categoryType = "expense";

    public SubCatAdapter(String parentCategoryUuid, OnSubCategoryClickListener categoryClickListener) {
        this.parentCategoryUuid = parentCategoryUuid;
        this.categoryClickListener = categoryClickListener;
    }

    /**
     * Returns at once; the list changes later on the UI thread, and nothing happens when
     * parentCategoryUuid is null.
     */
    public void refreshData() {
        startBackgroundThread();
    }

    private void startBackgroundThread() {
        final String catUUID = parentCategoryUuid;
        if (null == catUUID)
            return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                String catType;

                DataManager dataManager = DataManager.getInstance();
                dataManager.getTeamData();

                Category parentCategory = dataManager.getCategory(catUUID);
                if (parentCategory != null) {
                    catType = parentCategory.realmGet$type();
                    // Realm objects are bound to the thread that read them, so the parent is
                    // copied out and can then be read by UI-thread click handlers after this
                    // thread ends.
                    SubCatAdapter.this.parentCategory = DataManager.getRealm().copyFromRealm(parentCategory);
                } else
                    catType = "expense";

                // The subcategories are detached the same way before they cross to the UI thread.
                final List<Category> subCats = DataManager.getRealm().copyFromRealm(dataManager.getSubCategories(catUUID));
                final String toSendCatType = catType;

                final Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                final Double budgetToSend = 0.0;

                App app = App.getInstance();
                Activity activity;
                // Without a main activity the loaded data is dropped and the list keeps its old
                // contents.
                if ((activity = app.getWeakMainActivity()) != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                            public void run() {
                                categoryType = toSendCatType;

                            synchronized (subCategoryList) {
                                subCategoryList.clear();
                                subCategoryList.addAll(subCats);

                                // Finds the selection again by uuid in the new list, e.g. a match
                                // at list index 2 gives position 3; if the uuid is gone, the
                                // position stays -1 while currentSubCat stays set.
                                if (currentSubCat != null) {
                                    editedCategoryPosition = -1;
                                    // The loop starts at the plus cell, where getItem returns
                                    // null, and the null check skips it.
                                    for (int i = 0; i < getItemCount(); i++) {
                                        Category category = getItem(i);
                                        if (category != null && category.realmGet$uuid().equals(currentSubCat.realmGet$uuid())) {
                                            editedCategoryPosition = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            totalAdapterSubCatBudget = budgetToSend;
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both holder types inflate the same row layout and differ only in how they fill and
        // handle it.
        View inflaterView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v2_fragment_add_transaction_subcat, viewGroup, false);
        // viewType comes from getItemViewType: 2 for the plus cell and 1 for subcategory rows. Any
        // other value also falls back to a plus cell.
        switch (viewType) {
            case 1:
                return new subCatViewHolder(inflaterView);
            case 2:
                return new plusSignViewHolder(inflaterView);
            default:
                return new plusSignViewHolder(inflaterView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof subCatViewHolder) {
            final subCatViewHolder catHolder = (subCatViewHolder) viewHolder;
            // Maps adapter position p to subCategoryList index p - 1.
            final Category subCat = getItem(position);
            if (subCat != null) {
                catHolder.name.setText(subCat.realmGet$name());
                catHolder.nameFront.setText(subCat.realmGet$name());
            }
            // Before attachment there are no resources, so the drawable is left as the layout
            // defines it.
            if (null != parentRecyclerView) {
                Resources resources = parentRecyclerView.getResources();
                if (categoryType.equals("expense")) {
                    catHolder.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.progress_drw_sub_category_expense, null));
                } else {
                    catHolder.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.progress_drw_sub_category_income, null));
                }
            }

            // The selected row shows its front name fully and a full bar; all other rows hide it
            // and empty the bar, which resets recycled holders.
            if (currentSubCat != null && currentSubCat.realmGet$uuid().equals(subCat.realmGet$uuid())) {
                catHolder.nameFront.setAlpha(1.0f);
                catHolder.progressBar.setProgress(100);
            } else {
                catHolder.nameFront.setAlpha(0.0f);
                catHolder.progressBar.setProgress(0);
            }

            // The listener is set again on every bind so that it captures this row's subCat and
            // holder.
            catHolder.rlSubCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Tapping the selected row clears the selection, and the listener gets (-1,
                    // null). Tapping another row moves it: with row 2 selected, tapping row 4
                    // redraws 2, sets the position to 4, redraws 4, and the listener gets (4,
                    // subCat).
                    if (currentSubCat != null &&
                            currentSubCat.realmGet$uuid().equals(subCat.realmGet$uuid())) {
                        currentSubCat = null;
                        // getAdapterPosition gives the holder's current position, which can differ
                        // from the position captured at bind time after later inserts or removals.
                        notifyItemChanged(catHolder.getAdapterPosition());
                        editedCategoryPosition = -1;
                    } else {
                        currentSubCat = subCat;
                        if (editedCategoryPosition != -1) {
                            notifyItemChanged(editedCategoryPosition);
                        }
                        editedCategoryPosition = catHolder.getAdapterPosition();
                        notifyItemChanged(catHolder.getAdapterPosition());
                    }

                    if (categoryClickListener != null) {
                        categoryClickListener.onSubCategoryClick(editedCategoryPosition, currentSubCat);
                    }
                }
            });

        } else if (viewHolder instanceof plusSignViewHolder) {
            final plusSignViewHolder catHolder = (plusSignViewHolder) viewHolder;
            if (parentRecyclerView != null) {
                Resources resources = parentRecyclerView.getResources();
                if (categoryType.equals("expense")) {
                    catHolder.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.progress_drw_sub_category_expense, null));
                } else {
                    catHolder.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.progress_drw_sub_category_income, null));
                }
            }

            // The count includes the plus cell, so 1 means there are no subcategories.
            catHolder.checkAloneMode(getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the plus cell at position 0, so an empty list still shows one cell.
        return subCategoryList.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that binding can reach resources; it is not cleared on detach.
        this.parentRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public class subCatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.nameFront)
        public TextView nameFront;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.rlSubCategory)
        public RelativeLayout rlSubCategory;

        private subCatViewHolder(View itemView) {
            super(itemView);
            // The fields are null until bind runs, so it must come before the font and progress
            // calls.
            ButterKnife.bind(this, itemView);

            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(nameFront, FontUtils.Fonts.ROBOTO_LIGHT);

            // Starts empty; onBindViewHolder then sets the real progress for the selection.
            progressBar.setProgress(0);
        }
    }

    public class plusSignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.nameFront)
        public TextView nameFront;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.rlSubCategory)
        public RelativeLayout rlSubCategory;

        private plusSignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The front text is cleared so that only the plus label in name is visible.
            nameFront.setText(null);
            progressBar.setProgress(0);

            // A tap does something only while a main activity exists and a parent has been loaded.
            // A helper parent shows a read-only snackbar; any other parent opens EditCategory with
            // a null first argument and the current type, added to the back stack, and then
            // notifies the listener.
            rlSubCategory.setOnClickListener(view -> {
                    final MainActivity mainActivity;
                    if ((mainActivity = App.getInstance().getWeakMainActivity()) != null && parentCategory != null) {
                        if (parentCategory.realmGet$is_helper()) {
                            CustomSnackBar.make(rlSubCategory, R.string.helper_category_readonly, 0).show();
                        } else {
                            EditCategory editSubCat = EditCategory.newInstance(null, categoryType, parentCategory);
                            // commitAllowingStateLoss lets the transaction commit even after the
                            // activity state has been saved, at the risk of losing it if that
                            // state is restored.
                            mainActivity.getSupportFragmentManager().beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    .replace(R.id.fragmentContainer, editSubCat, "EditSubCategoryFragmentTag")
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss();

                            if (categoryClickListener != null) {
                                categoryClickListener.onNewSubcategoryClick();
                            }
                        }
                    }
                });
        }

        /**
         * With at least one subcategory (itemCount above 1) the cell shows a bare "+" scaled to
         * 1.5; with none, e.g. itemCount 1, it shows "+ " followed by the add_subcategory string
         * at normal scale.
         */
        public void checkAloneMode(int itemCount) {
            if (itemCount > 1) {
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
                name.setText("+");
                name.setScaleX(1.5f);
                name.setScaleY(1.5f);
            } else {
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
                Resources resources = name.getResources();
                name.setText(String.format("+ %s", resources.getString(R.string.add_subcategory)));

                name.setScaleX(1.0f);
                name.setScaleY(1.0f);
            }
        }
    }

    /**
     * No bounds check beyond position 0; callers must pass a position below getItemCount.
     */
    private Category getItem(int position) {
        if (position == 0)
            return null;
        return subCategoryList.get(position - 1);
    }

    /**
     * Replaced as a whole only inside the synchronized block in the posted refresh step.
     */
    private final ArrayList<Category> subCategoryList = new ArrayList<>();

    public Category getCurrentSubCat() {
        return currentSubCat;
    }

    /**
     * Null before the first refresh has been posted.
     */
    public Double getTotalSubCatBudget() {
        return totalAdapterSubCatBudget;
    }

    /**
     * A managed Realm object is stored as a detached copy, and an object with no Realm is stored
     * as it is. editedCategoryPosition is left unchanged until the next refresh recomputes it, and
     * every row is redrawn.
     */
    public void setCurrentSubCat(Category cat) {
        if (null == cat) {
            currentSubCat = null;
        } else {
            Realm realm = cat.getRealm();
            if (null != realm) {
                currentSubCat = realm.copyFromRealm(cat);
            } else {
                currentSubCat = cat;
            }
        }
        notifyDataSetChanged();
    }
}
