/*
 * Shows the top-level categories of one type as cards, each with its name, the formatted billed
 * amount, a progress ring of billed against planned, and an icon loaded in the background.
 * calculateData reloads the category list from DataManager, asks IconsProvider for the icons and
 * starts a CategoryCalcTask whose results go to the caller's OnCategoryCalculationComplete.
 * setAdapterData later takes the plan and billing maps, then filters and sorts the same list in
 * place. Clicks depend on CategoryClickActionType. CATEGORY_CHOICE toggles a selected category and
 * reports it to MainPageFragment. SHOW_DETALIZATION opens a subcategory popup or a transaction
 * list, each fed by a second CategoryCalcTask.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.OnSubCategoryClickListener;
import net.brisabex.android_v2.control.adapters.SubCatAdapterWithTurnovers;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.EditCategory;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.joda.time.DateTime;

public class MainFragmentCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();
    private final GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * The currency code is read once, when the adapter is built, and every amount shown by this
     * instance is formatted in that code.
     */
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    private final IconsProvider<Category> iconsProvider;
    /**
     * Pending messages on this handler are cleared on detach and at the start of every choice
     * click.
     */
    private final Handler handler = new Handler();

    public enum ZeroFilter {HIDE_ZERO_TURNOVERS}
    public enum SortMode {DESCENDING_TURNOVERS}
    public enum CategoryClickActionType {NONE, CATEGORY_CHOICE, SHOW_DETALIZATION}
    private final OnCategoryCalculationComplete onCategoryCalculationComplete;
    private final CategoryClickActionType categoryClickActionType;

    /**
     * Selection state for CATEGORY_CHOICE. The two fields are always set and cleared together, and
     * -1 means no row is selected.
     */
    private Category editedCategory = null;
    private int editedCategoryPosition = -1;

    /**
     * Icon paddings in pixels: 11dp around name-based bitmaps and 4dp around RoundImage icons.
     */
    private final int pix11;
    private final int pix4;

    private final boolean showListWithHelperCategories;
    private final boolean showHiddenCategories;

    /**
     * The value for a category holds a Bitmap in first when the icon came from icon_name, or a
     * RoundImage in second when it came from icon_uuid. A category with no entry is drawn with its
     * first letter.
     */
    private final Map<Category, Pair<Bitmap, RoundImage>> icons = new HashMap<>();

    private final String categoryType;
    /**
     * Both maps are keyed by CategoryUuid and replaced as a whole by setAdapterData. A category
     * with no billing entry is shown with 0.
     */
    private Map<CategoryUuid, Double> categoryBilling = new HashMap<>();
    private Map<CategoryUuid, Double> categoryPlan = new HashMap<>();
    /**
     * One map instance is passed to every formatAmountWithStore call of this adapter.
     */
    private final Map<String, Currency> toStoreCurrency = new HashMap<>();
    /**
     * Period, accounts and project as last given to setAdapterData. showTransactionList reuses
     * them, so drill-down lists follow the same bounds.
     */
    private DateTime beginPeriod;
    private DateTime endPeriod;
    private ArrayList<Account> accountsToFilter;
    private String project_uuid;
    /**
     * Bundle from the last calculateData call, passed on to the subcategory adapter in the popup.
     */
    private StatisticFilterParams.FilterParamsBundle filterParams;

    private ZeroFilter hideZeroTurnouts = null;
    private SortMode sortMode = null;
    private boolean needBudgetCalculate = false;

    private ArrayList<Category> categories;

    /**
     * RecyclerViews this adapter is attached to, kept so calculateData can fade them in.
     */
    private final java.util.ArrayList<RecyclerView> recyclerViewsList = new java.util.ArrayList<>();

    public MainFragmentCategoryAdapter(
            final String categoryType,
            final OnCategoryCalculationComplete onCategoryCalculationComplete,
            final CategoryClickActionType categoryClickActionType,
            final boolean showListWithHelperCategories,
            final boolean showHiddenCategories) {
        super();
        this.categoryType = categoryType;
        this.onCategoryCalculationComplete = onCategoryCalculationComplete;
        this.categoryClickActionType = categoryClickActionType;
        this.showListWithHelperCategories = showListWithHelperCategories;
        this.showHiddenCategories = showHiddenCategories;

        // Callback for icon loads. An icon_name category takes precedence and stores a plain
        // Bitmap. An icon_uuid category stores the image wrapped in a RoundImage. A null image or
        // a key with neither field stores nothing, so that row keeps the letter fallback.
        iconsProvider = new IconsProvider<Category>() {
            @Override
            public void onLoaded(String folder_name, Category key, Bitmap image) {
                if (image!=null) {
                    if (key != null && key.realmGet$icon_name() != null && !key.realmGet$icon_name().isEmpty()) {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(image, null);
                        icons.put(key, pair);
                    }
                    else if (key != null && key.realmGet$icon_uuid() != null && !key.realmGet$icon_uuid().isEmpty()) {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(null, new RoundImage(image));
                        icons.put(key, pair);
                    }
                }
            }

            @Override
            public void onFinished() {
                // Redraws every row once loading ends, because icons arrive after the rows are
                // first bound.
                notifyDataSetChanged();
            }
        };
        // The charting Utils must be initialised with a context before convertDpToPixel can turn
        // dp into pixels.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11);
        pix4 = (int) Utils.convertDpToPixel(4);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViewsList.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Drops queued handler work and cancels the list calculation if it is still running, so no
        // result arrives for a list that is no longer shown.
        handler.removeCallbacksAndMessages(null);
        if (categoryCalcTask != null && categoryCalcTask.getStatus() == AsyncTask.Status.RUNNING) {
            categoryCalcTask.cancel(true);
        }
        recyclerViewsList.remove(recyclerView);
    }

    /**
     * These setters return the adapter for chaining. Filter and sort mode are read in
     * setAdapterData. needGroupByAccount and needBudgetCalculate are read only when calculateData
     * creates a new task, so they must be set before that call.
     */
    public MainFragmentCategoryAdapter setFilterMode(final ZeroFilter zeroFilter) {
        this.hideZeroTurnouts = zeroFilter;
        return this;
    }
    public MainFragmentCategoryAdapter setSortMode(final SortMode sortMode) {
        this.sortMode = sortMode;
        return this;
    }

    private boolean needGroupByAccount;
    public MainFragmentCategoryAdapter setNeedGroupByAccount(final boolean needGroupByAccount) {
        this.needGroupByAccount = needGroupByAccount;
        return this;
    }

    public MainFragmentCategoryAdapter setNeedBudgetCalculate(final boolean needBudgetCalculate) {
        this.needBudgetCalculate = needBudgetCalculate;
        return this;
    }

    private CategoryCalcTask categoryCalcTask;
    /**
     * A null bundle leaves the dates, accounts and project null, and the task receives them that
     * way.
     */
    public void calculateData(final StatisticFilterParams.FilterParamsBundle filterParams) {
        this.filterParams = filterParams;
        DateTime beginDate = null;
        DateTime endDate = null;
        ArrayList<Account> accounts = null;
        String applicationUUID = null;
        if(filterParams!=null) {
            beginDate = filterParams.beginPeriod;
            endDate = filterParams.endPeriod;
            accounts = filterParams.accounts;
            if(filterParams.project!=null) {
                applicationUUID = filterParams.project.realmGet$uuid();
            }
        }

        // Checked before the list is replaced, so the fade-in below runs only when the list goes
        // from empty or absent to filled.
        boolean categoriesAreNill = categories == null || categories.isEmpty();

        //получить список категорий
        if (showListWithHelperCategories) {
            this.categories = new ArrayList<>(dataManager.getCategoriesIsParentWithHelperAndBoth(teamDataContainer, categoryType, showHiddenCategories));
        } else {
            this.categories = new ArrayList<>(dataManager.getCategoriesIsParentNonHelper(teamDataContainer, categoryType, showHiddenCategories));
        }

        // Fades in only RecyclerViews tagged with MainPageFragment.MainPageMarker, taking alpha
        // from 0 to 1 over 400 ms.
        if(categoriesAreNill && this.categories.size() > 0) {
            for(RecyclerView rc : recyclerViewsList) {
                if(rc.getTag() instanceof MainPageFragment.MainPageMarker) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(rc, View.ALPHA, 0f, 1f);
                    animator.setDuration(400);
                    animator.start();
                }
            }
        }

        IconsProvider<Category>.LoadRequestBuilder iconRequest = iconsProvider.getBuilder("category");
        // Old icons are dropped before the new request. Rows show letters until onFinished
        // triggers a redraw.
        icons.clear();
        for (Category c : this.categories) {
            // The same precedence as onLoaded: icon_name first, icon_uuid only when the name is
            // null or empty.
            if (c.realmGet$icon_name() != null && !c.realmGet$icon_name().isEmpty()) {
                iconRequest.addName(c.realmGet$icon_name(), c);
            } else if (c.realmGet$icon_uuid() != null && !c.realmGet$icon_uuid().isEmpty()) {
                iconRequest.addImageUuid(c.realmGet$icon_uuid(), c);
            }
        }
        iconRequest.buildRequest();

        // A call made while a task is still running starts none, so results come from the task
        // started with the earlier filter values and flags.
        if (categoryCalcTask == null || categoryCalcTask.getStatus() != AsyncTask.Status.RUNNING) {
            categoryCalcTask = new CategoryCalcTask(
                    teamDataContainer.realmGet$info().realmGet$uuid(),
                    categoryType,
                    beginDate,
                    endDate,
                    onCategoryCalculationComplete,
                    accounts,
                    applicationUUID);
            categoryCalcTask.setNeedGroupByAccount(needGroupByAccount);
            categoryCalcTask.setNeedBudgetCalculate(needBudgetCalculate);
            categoryCalcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_fragment_main_recycler_view_item_category, parent, false);
        final CategoryViewHolder holder = new CategoryViewHolder(itemView, this.categoryType);

        // Listeners are attached once per holder. The row's category is looked up by
        // getAdapterPosition at click time because holders are reused for other rows. NO_POSITION,
        // reported while the list is changing, is ignored.
        switch (categoryClickActionType) {
            case CATEGORY_CHOICE: {
                holder.rlAccount.setOnClickListener(v -> {
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }

                            Category category = getItem(pos);

                            handler.removeCallbacksAndMessages(null);

                            // Clicking the selected category deselects it and redraws its row,
                            // which hides the ring. Otherwise the previous row is redrawn without
                            // its ring and the new one animates. For example, with row 2 selected,
                            // a click on row 5 redraws row 2 and stores position 5.
                            if (category.equals(editedCategory)) {
                                editedCategory = null;
                                notifyItemChanged(editedCategoryPosition);
                                editedCategoryPosition = -1;
                            } else {
                                //убрать анимацию з текущего корешка
                                if (editedCategoryPosition != -1) {
                                    notifyItemChanged(editedCategoryPosition);
                                }
                                // установить нового корешка на позицию нажатого элемента
                                editedCategoryPosition = pos;
                                editedCategory = category;
                                MainPageAnimationUtils.startAnimation(holder.icon, holder.iconSelectRing, 800, true);
                            }

                            //передать в главную фрагмент
                            final MainActivity act = App.getInstance().getWeakMainActivity();
                            if(act==null) {
                                return;
                            }
                            BaseFragment pager = act.getFragmentController().getFragmentByType(MainViewPager.class);
                            if (pager == null) {
                                return;
                            }
                            MainPageFragment mainPageFragment = (MainPageFragment) act.getFragmentController().getChildFragmentByType(MainPageFragment.class, pager);
                            if (mainPageFragment != null) {
                                mainPageFragment.onCategorySelected(editedCategory);
                            }
                        }
                );
                // A long press opens EditCategory in fragmentContainer on the back stack.
                // commitAllowingStateLoss lets the transaction go through even after state was
                // saved. The press counts as handled even when no activity is available.
                holder.rlAccount.setOnLongClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    final Category c = getItem(pos);
                    final MainActivity act = App.getInstance().getWeakMainActivity();
                    if(act != null) {
                        FragmentManager fm = act.getSupportFragmentManager();
                        fm.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .replace(R.id.fragmentContainer, EditCategory.newInstance(c, categoryType, null), "EditCategoryFragmentTag")
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                    return true;
                });
                break;
            }
            case SHOW_DETALIZATION: {
                holder.rlAccount.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Category category = getItem(pos);

                    // A category with subcategories opens the popup, where a choice lists that
                    // subcategory's transactions. A category without them goes straight to its own
                    // list.
                    if(dataManager.getSubCategories(category.realmGet$uuid()).size() > 0) {
                        showSubcategoryPopup(holder, v, category, icons.get(category), subCategory -> {
                            showTransactionList(category, subCategory);
                        });
                    } else {
                        showTransactionList(category, null);
                    }
                });
                break;
            }
            default:
                break;
        }
        return holder;
    }

    /**
     * Runs a separate CategoryCalcTask that collects transaction uuids. It uses the bounds from
     * setAdapterData, not the bundle passed to calculateData.
     */
    private void showTransactionList(final Category patentCatForTransactions, final Category subCatToFilterTransactions) {
        OnCategoryCalculationComplete onCategoryCalculationComplete = new OnCategoryCalculationComplete() {
            @Override
            public void onTransactionListComplete(Map<CategoryUuid, ArrayList<String>> transCategoriesMap, Map<AccountUuid, ArrayList<String>> transAccountsMap) {
                if(transCategoriesMap == null) {
                    return;
                }
                final MainActivity act = App.getInstance().getWeakMainActivity();
                // The list is taken for the subcategory's uuid when one was chosen, else for the
                // parent's. OperationsFragment opens only when both the activity and that list
                // exist.
                ArrayList<String> trans = transCategoriesMap.get(new CategoryUuid(subCatToFilterTransactions != null ? subCatToFilterTransactions.realmGet$uuid() : patentCatForTransactions.realmGet$uuid()));
                if (act != null && trans != null) {
                    FragmentManager fm = act.getSupportFragmentManager();
                    fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.fragmentContainer, OperationsFragment.newInstance(trans, OperationsFragment.FeedWorkMode.SHOW_LIST, null, false))
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }
        };
        CategoryCalcTask task = new CategoryCalcTask(teamDataContainer.realmGet$info().realmGet$uuid(), categoryType, beginPeriod, endPeriod, onCategoryCalculationComplete, accountsToFilter, project_uuid);
        task.setNeedGroupByAccount(false);
        task.setNeedTransactionUuidList(true);
        // When a subcategory was chosen, the task is asked for subcategory detalization of the
        // parent category.
        if(subCatToFilterTransactions != null) {
            task.setNeedSubcategoryDetalization(patentCatForTransactions.realmGet$uuid(), true);
        }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the popup content around a SubCatAdapterWithTurnovers refreshed with filterParams,
     * and registers the PopupWindow with the activity at the end. The window is shown only when
     * the subcategory calculation reports completion. act is captured here, so that callback uses
     * the activity as it was when the popup was built.
     */
    private void showSubcategoryPopup(final CategoryViewHolder categoryViewHolder, final View anchorView, final Category category, final Pair<Bitmap, RoundImage> bitmapPair, final OnPopupCategoryChoice onCategoryChoice) {
        final MainActivity act = App.getInstance().getWeakMainActivity();

        View dialog = LayoutInflater.from(act).inflate(R.layout.subcategory_popup, null);
        RecyclerView subCatRecyclerView = dialog.findViewById(R.id.subCatRecyclerView);
        ImageView categoryIcon = dialog.findViewById(R.id.category_icon);
        TextView signChar = dialog.findViewById(R.id.signChar);
        TextView name = dialog.findViewById(R.id.name);

        FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);

        SubCatAdapterWithTurnovers subCategoryAdapter = new SubCatAdapterWithTurnovers(category.realmGet$uuid(), new OnSubCategoryClickListener() {
            @Override
            public void onSubCategoryClick(int position, Category category) {
                final MainActivity act = App.getInstance().getWeakMainActivity();
                if (act != null) {
                    act.dismissPopup(false);
                }
                onCategoryChoice.onCategoryChoice(category);
            }

            @Override
            public void onNewSubcategoryClick() {
                final MainActivity act = App.getInstance().getWeakMainActivity();
                if (act != null) {
                    act.dismissPopup(false);
                }
            }

            @Override
            public void onNoSubcategoriesAction() {
                final MainActivity act = App.getInstance().getWeakMainActivity();
                if (act != null) {
                    act.dismissPopup(false);
                }
                // The holder's current position is read again, because the list may have changed
                // while the popup was open. The fallback lists transactions for the whole
                // category.
                int pos = categoryViewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                final Category category = getItem(pos);
                showTransactionList(category,null);
            }

            @Override
            public void onSubCategoryCalculateComplete() {
                if(act!=null) {
                    act.showPopupAtLocation(anchorView, 1, 0, act.getDrawable(R.drawable.account_actions_popup_background), false);
                }
            }
        });

        subCatRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        subCatRecyclerView.setAdapter(subCategoryAdapter);
        subCategoryAdapter.refreshData(filterParams);

        name.setText(category.realmGet$name());

        // The header icon follows the same three cases as a row in onBindViewHolder.
        if (bitmapPair != null && bitmapPair.first != null) {
            categoryIcon.setImageBitmap(bitmapPair.first);
            categoryIcon.setPadding(pix11, pix11, pix11, pix11);
            signChar.setVisibility(View.INVISIBLE);
        } else if (bitmapPair != null && bitmapPair.second != null) {
            categoryIcon.setImageDrawable(bitmapPair.second);
            categoryIcon.setPadding(pix4, pix4, pix4, pix4);
            signChar.setVisibility(View.INVISIBLE);
        } else {
            categoryIcon.setImageBitmap(null);
            // The letter fallback is the first character of the name in upper case, so "food"
            // shows "F".
            signChar.setText(category.realmGet$name().substring(0, 1).toUpperCase());
            signChar.setVisibility(View.VISIBLE);
        }
        // Only "expense" gets the expense background. Every other type, null included, gets the
        // income one.
        categoryIcon.setBackgroundResource("expense".equals(categoryType) ? R.drawable.category_expense_background : R.drawable.category_income_background);

        categoryIcon.setOnClickListener(v-> {
            // Tapping the header icon chooses null, which lists the transactions of the parent
            // category as a whole.
            onCategoryChoice.onCategoryChoice(null);
            final MainActivity act1 = App.getInstance().getWeakMainActivity();
            if (act1 != null) {
                act1.dismissPopup(false);
            }
        });

        PopupWindow popUpWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUpWindow.setContentView(dialog);
        if (act != null) {
            act.setPopUp(popUpWindow);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder vh = (CategoryViewHolder) holder;
        final Category cat = getItem(position);
        vh.name.setText(cat.realmGet$name());

        vh.sum.setVisibility(View.VISIBLE);
        // A missing billing value counts as 0. Without a plan, or with a zero plan, the ring is
        // full at 100. Otherwise the ring shows billed/plan as a percent, capped at 100. For
        // example, 30 of 120 gives 25, and 150 of 100 gives 100.
        Double billing = categoryBilling.get(new CategoryUuid(cat.realmGet$uuid()));
        if (billing == null)
            billing = 0d;
        Double plan = categoryPlan.get(new CategoryUuid(cat.realmGet$uuid()));
        int percentage = 100;
        if (plan != null && plan != 0) {
            double ratio = (billing / plan) * 100;
            percentage = ratio > 100 ? 100 : (int) ratio;
        }
        vh.sum.setText(dataManager.formatAmountWithStore(
                globalDataContainer,
                billing,
                application_currency_code,
                toStoreCurrency,
                DataManager.TrimZeroesEnum.TRIM));
        Pair<Bitmap, RoundImage> bitmapPair = icons.get(cat);
        // Each branch sets the image, padding and both visibilities, so a reused holder never
        // keeps the icon or letter of its previous row.
        if (bitmapPair != null && bitmapPair.first != null) {
            vh.iconPic.setImageBitmap(bitmapPair.first);
            vh.iconPic.setPadding(pix11, pix11, pix11, pix11);
            vh.signChar.setVisibility(View.INVISIBLE);
            vh.iconPic.setVisibility(View.VISIBLE);
        } else if (bitmapPair != null && bitmapPair.second != null) {
            vh.iconPic.setImageDrawable(bitmapPair.second);
            vh.iconPic.setPadding(pix4, pix4, pix4, pix4);
            vh.signChar.setVisibility(View.INVISIBLE);
            vh.iconPic.setVisibility(View.VISIBLE);
        } else {
            vh.iconPic.setImageBitmap(null);
            vh.signChar.setText(cat.realmGet$name().substring(0, 1).toUpperCase());
            vh.signChar.setVisibility(View.VISIBLE);
            vh.iconPic.setVisibility(View.INVISIBLE);
        }
        // Animates the ProgressBar's progress through setProgress over 900 ms. It starts from the
        // holder's current value, which on a reused holder is the previous row's percentage.
        final ObjectAnimator anim = ObjectAnimator.ofInt(vh.icon, "Progress", vh.icon.getProgress(), percentage).setDuration(900);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

        // The ring is reset in both branches because holders are reused. The selected row gets it
        // at full scale with the animation. Every other row gets it hidden at 0.8 scale, the state
        // the click animation starts from.
        if (cat.equals(editedCategory)) {
            vh.iconSelectRing.setScaleX(1.0f);
            vh.iconSelectRing.setScaleY(1.0f);
            vh.iconSelectRing.setVisibility(View.VISIBLE);
            MainPageAnimationUtils.startAnimation(vh.icon, vh.iconSelectRing, 800, false);
        } else {
            vh.iconSelectRing.setScaleX(0.8f);
            vh.iconSelectRing.setScaleY(0.8f);
            vh.iconSelectRing.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the selection and redraws every row without telling MainPageFragment.
     */
    public void clearEditedCategory() {
        editedCategory = null;
        editedCategoryPosition = -1;
        notifyDataSetChanged();
    }

    private Category getItem(int position) {
        return categories == null ? new Category() : categories.get(position);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Expects calculateData to have filled categories first. It stores the bounds for drill-down,
     * swaps in the new maps, and filters and sorts the list in place without notifying the view.
     */
    public void setAdapterData(Map<CategoryUuid, Double> categoryPlan, Map<CategoryUuid, Double> categoryBilling, StatisticFilterParams.FilterParamsBundle beginEndPeriod) {
        this.beginPeriod = beginEndPeriod != null ? beginEndPeriod.beginPeriod : null;
        this.endPeriod = beginEndPeriod != null ? beginEndPeriod.endPeriod : null;
        this.accountsToFilter = beginEndPeriod != null ? beginEndPeriod.accounts : null;
        this.project_uuid = beginEndPeriod != null && beginEndPeriod.project != null ? beginEndPeriod.project.realmGet$uuid() : null;
        this.categoryBilling = categoryBilling;
        this.categoryPlan = categoryPlan;
        if (ZeroFilter.HIDE_ZERO_TURNOVERS.equals(hideZeroTurnouts)) {
            // The loop walks backwards so a removal does not shift indices that are still to be
            // visited. With billing A=5, B=0 and C missing, only A remains.
            for (int i = categories.size() - 1; i >= 0; i--) {
                Double d = categoryBilling.get(new CategoryUuid(categories.get(i).realmGet$uuid()));
                if (d == null || d <= 0) {
                    categories.remove(i);
                }
            }
        }
        if (SortMode.DESCENDING_TURNOVERS.equals(sortMode)) {
            // Sorts by billing from highest to lowest. A pair where either value is missing
            // compares as equal. Billings 5, 12 and 3 become 12, 5, 3.
            Collections.sort(categories, (o1, o2) -> {
                if(categoryBilling!=null) {
                    Double d1 = categoryBilling.get(new CategoryUuid(o1.realmGet$uuid()));
                    Double d2 = categoryBilling.get(new CategoryUuid(o2.realmGet$uuid()));
                    if (d1 != null && d2 != null) {
                        return d2.compareTo(d1);
                    }
                }
                return 0;
            });
        }
    }

    /**
     * Holds the eight views of a category card, bound by ButterKnife from the row layout.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.summ)
        public TextView sum;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.icon)
        public ProgressBar icon;
        @BindView(R.id.iconSelectRing)
        public ImageView iconSelectRing;
        @BindView(R.id.iconPic)
        public ImageView iconPic;
        @BindView(R.id.iconPlus)
        public ImageView iconPlus;
        @BindView(R.id.rlAccount)
        public RelativeLayout rlAccount;
        @BindView(R.id.signChar)
        public TextView signChar;

        public CategoryViewHolder(View itemView, String type) {
            super(itemView);
            // A null type is treated as "expense". Expense rows get the expense progress drawable
            // and the red selection ring, while other types keep the layout's defaults.
            type = type == null ? "expense" : type;
            ButterKnife.bind(this, itemView);
            FontUtils.set(sum, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_NORMAL);

            if (type.equals("expense")) {
                icon.setProgressDrawable(itemView.getResources().getDrawable(R.drawable.progress_drw_expense, null));
                iconSelectRing.setImageResource(R.drawable.select_ring_red);
            }
        }
    }
}
