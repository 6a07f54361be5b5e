/*
 * Shows the parent categories of one type in a grid where the user can reorder them by dragging,
 * open one for editing, or pick one to hand back to another fragment. The type is expense, or
 * anything else, which is treated as income. newInstance packs type, mode and an optional reply
 * tag into arguments, and onCreate unpacks them. onCreateView binds the views, builds the grid and
 * adapter, and attaches drag support unless the team is restricted. The adapter reloads its list
 * and icons on every onResume, and a finished drag writes the adapter's live list order back
 * through DataManager, while cell clicks branch on the operation mode.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.categories;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.OnSubCategoryClickListener;
import net.brisabex.android_v2.control.adapters.SubCatAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnCategoryChoiceListener;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.dialogs.DragDropTutorialDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class CategoryList extends BaseFragment {

    private static final String PARAM_CAT_TYPE = "PARAM_CAT_TYPE";
    private static final String PARAM_OPERATION_MODE = "PARAM_OPERATION_MODE";
    private static final String PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG = "PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG";
    /**
     * Minimum cell width in dp, used by initRecyclerView to derive the column count.
     */
    private static final int CATEGORY_LAYOUT_WIDTH = 100; // in DP
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Read once when the fragment is created; it decides both whether drag support is attached and
     * whether edit mode gets an extra add cell.
     */
    private final Boolean isRestrictedTeam = dataManager.isRestrictedUserForTeam(teamData);
    @BindView(R.id.categoryList)
    RecyclerView categoryList;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    private String currentCatType;
    private OperationMode operationMode;
    private CategoryList.CategoryListAdapter adapter;
    @Nullable
    private String waitForAnswerFragmentTag;

    /**
     * Default constructor needed in case of fragment recreating by system
     */
    public CategoryList() {
    }

    /**
     * The mode is stored as its enum name and restored with valueOf in onCreate; the reply tag is
     * only put when present, so it reads back as null otherwise.
     */
    public static CategoryList newInstance(String catType, OperationMode operationMode, @Nullable String waitForAnswerFragmentTag) {
        CategoryList fragment = new CategoryList();
        Bundle args = new Bundle();
        args.putString(PARAM_CAT_TYPE, catType);
        args.putString(PARAM_OPERATION_MODE, operationMode.toString());
        if (waitForAnswerFragmentTag != null) {
            args.putString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG, waitForAnswerFragmentTag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after onCreateView; reloading on each resume makes changes made
        // in EditCategory visible on return.
        if (adapter != null) {
            adapter.refreshData();
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            currentCatType = bundle.getString(PARAM_CAT_TYPE);
            // valueOf expects the enum name written by newInstance.
            operationMode = OperationMode.valueOf(bundle.getString(PARAM_OPERATION_MODE));
            waitForAnswerFragmentTag = bundle.getString(PARAM_WAIT_FOR_ANSWER_FRAGMENT_TAG);
        }

        // Without arguments currentCatType stays null and this throws, so the fragment has to be
        // created through newInstance.
        if (currentCatType == null || currentCatType.isEmpty()) {
            throw new RuntimeException("Empty category type for category list fragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.v2_category_list, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        initRecyclerView();
        initViewAppearance();
        setButtonListeners();
        initDragAndDrop();

        // The tutorial dialog is shown while the first-run setting reads YES, using the expense or
        // income drawable that matches the list type.
        if (checkFirstRun()) {
            DragDropTutorialDialog.newInstance(currentCatType.equals("expense") ? R.drawable.progress_drw_expense : R.drawable.progress_drw_income,
                    R.string.hint_drag_drop_categories, DataManager.SettingsKey.FIRST_RUN_CATEGORY_LIST, 0,
                    R.layout.v2_fragment_main_recycler_view_item_category, true, R.string.sync_error_category_name).show(getActivity().getFragmentManager(), "");
        }
        return view;
    }

    private void initViewAppearance() {
        // Any type other than expense gets the income header.
        if (currentCatType.equals("expense")) {
            tvHeader.setBackgroundResource(R.drawable.v2_category_expense_list_header);
            tvHeader.setText(R.string.expense);
        } else {
            tvHeader.setBackgroundResource(R.drawable.v2_category_income_list_header);
            tvHeader.setText(R.string.income);
        }

        // Only a single close button is shown; it leaves the list through onBackPressed.
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);
    }


    /**
     * Init adapter, layout manager, etc.
     */
    private void initRecyclerView() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // The chart library's Utils must be initialised before its pixel to dp conversion below.
        Utils.init(App.getInstance());
        int dpWidth = (int) Utils.convertPixelsToDp(displayMetrics.widthPixels - categoryList.getPaddingLeft() - categoryList.getPaddingRight());
        // One column per 100 dp of usable width, but never fewer than four: 720 dp of width gives
        // 7 columns, while 360 dp gives 3, which is raised to 4.
        int spanCount = Math.max(4, dpWidth / CATEGORY_LAYOUT_WIDTH);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                spanCount);
        categoryList.setLayoutManager(layoutManager);
        adapter = new CategoryList.CategoryListAdapter(currentCatType);
        categoryList.setAdapter(adapter);
    }

    private boolean checkFirstRun() {
        // True only for the exact string YES.
        return dataManager.getSettings(DataManager.SettingsKey.FIRST_RUN_CATEGORY_LIST).equals("YES");
    }

    private void initDragAndDrop() {
        // Restricted team members get no touch helper, so their cells cannot be dragged or
        // reordered.
        if (!isRestrictedTeam) {
            CustomHelperCallBack callback =
                    new CustomHelperCallBack();
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(categoryList);
        }
    }

    private void setButtonListeners() {

        buttonOk.setOnClickListener(v -> onBackPressed());
    }

    private void setViewFonts() {
        FontUtils.set(tvHeader, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // Pops this list off the back stack when it was pushed there; otherwise navigates to the
        // main screen.
        if (getFragmentManager() != null && (getFragmentManager().getBackStackEntryCount() > 0)) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DefCategoryType {
    }

    /**
     * The cell click handler acts on SHOW_LIST_EDIT, CHOICE_NON_LOCKED and
     * CHOICE_WITH_SUBCATEGORY; in the other modes a click does nothing, and only SHOW_LIST_EDIT
     * adds the trailing add cell.
     */
    public enum OperationMode {
        CHOICE_NON_LOCKED, CHOICE_WITH_LOCKED, SHOW_LIST_EDIT, MULTIPLE_CHOICE, SINGLE_SELECT, CHOICE_WITH_SUBCATEGORY, NON_CLICKABLE
    }

    /**
     * Custom touch helper to process drag and drop
     */
    private class CustomHelperCallBack extends ItemTouchHelper.Callback {
        /**
         * Moves the dragged category step by step through adjacent swaps in the adapter's live
         * list, then animates the cell, and returns whether the move was accepted.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            List<Category> list = adapter.getAdapterCategories();
            // A target at or past the end of the list is the add cell, so the move is refused and
            // the add cell stays last.
            if (target.getAdapterPosition() < list.size()) {
                int start = viewHolder.getAdapterPosition();
                int end = target.getAdapterPosition();
                if (start < end) {
                    // Dragging from 1 to 3 swaps 1 with 2, then 2 with 3, so the item lands at 3
                    // and the two items it passed each shift back by one.
                    while (start < end) {
                        Collections.swap(list, start, start + 1);
                        start++;
                    }
                } else {
                    while (start > end) {
                        Collections.swap(list, start, start - 1);
                        start--;
                    }
                }
                // The data already matches at this point; this only animates the cell from its old
                // slot to the target slot.
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            } else {
                return false;
            }
            return true;
        }

        /**
         * getMovementFlags enables only dragging, so no swipe ever arrives here.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            // Only real categories can be dragged; the add cell gets zero flags and stays in
            // place.
            if (viewHolder.getAdapterPosition() < adapter.getAdapterCategories().size()) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
            }
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
        }

        /**
         * Runs when a drag ends. It reverses the lift from onSelectedChanged over 70 ms and then
         * saves the current order, even when the item ended where it started.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof CategoryList.CategoryListAdapter.ViewHolderContentCategory) {
                CategoryList.CategoryListAdapter.ViewHolderContentCategory holder = ((CategoryList.CategoryListAdapter.ViewHolderContentCategory) viewHolder);
                ProgressBar icon;
                icon = holder.icon;
                ImageView iconPic = holder.iconPic;
                TextView signChar = holder.signChar;
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(icon, "TranslationZ", 10, 0),
                        ObjectAnimator.ofFloat(icon, "ScaleX", 1.2f, 1),
                        ObjectAnimator.ofFloat(icon, "ScaleY", 1.2f, 1),
                        ObjectAnimator.ofFloat(iconPic, "TranslationZ", 10, 0),
                        ObjectAnimator.ofFloat(iconPic, "ScaleX", 1.2f, 1),
                        ObjectAnimator.ofFloat(iconPic, "ScaleY", 1.2f, 1),
                        ObjectAnimator.ofFloat(signChar, "TranslationZ", 10, 0),
                        ObjectAnimator.ofFloat(signChar, "ScaleX", 1.2f, 1),
                        ObjectAnimator.ofFloat(signChar, "ScaleY", 1.2f, 1));
                set.setDuration(70).start();
            }
            // Sends the adapter's own list, whose order the swaps in onMove have already changed.
            dataManager.resortCategoriesAsync(adapter.getAdapterCategories());
        }

        /**
         * When a drag starts, lifts the progress ring, picture and letter of the held cell:
         * elevation goes from 0 to 10 and scale from 1 to 1.2 over 70 ms, and clearView undoes
         * this.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder instanceof CategoryList.CategoryListAdapter.ViewHolderContentCategory) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    CategoryList.CategoryListAdapter.ViewHolderContentCategory holder = ((CategoryList.CategoryListAdapter.ViewHolderContentCategory) viewHolder);
                    ProgressBar icon;
                    icon = holder.icon;
                    ImageView iconPic = holder.iconPic;
                    TextView signChar = holder.signChar;
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(icon, "TranslationZ", 0, 10),
                            ObjectAnimator.ofFloat(icon, "ScaleX", 1, 1.2f),
                            ObjectAnimator.ofFloat(icon, "ScaleY", 1, 1.2f),
                            ObjectAnimator.ofFloat(iconPic, "TranslationZ", 0, 10),
                            ObjectAnimator.ofFloat(iconPic, "ScaleX", 1, 1.2f),
                            ObjectAnimator.ofFloat(iconPic, "ScaleY", 1, 1.2f),
                            ObjectAnimator.ofFloat(signChar, "TranslationZ", 0, 10),
                            ObjectAnimator.ofFloat(signChar, "ScaleX", 1, 1.2f),
                            ObjectAnimator.ofFloat(signChar, "ScaleY", 1, 1.2f));
                    set.setDuration(70).start();
                }
            }
        }
    }

    /**
     * Holds the parent categories of one type and a map from each category to its loaded icon. Its
     * categories list is the same object that the drag callback reorders and sends for saving, so
     * both drags and refreshData change what the next bind shows.
     */
    public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private final String currentCatType;
        /**
         * Padding in pixels: 11 dp around a named icon bitmap, 3 dp around a round image loaded by
         * uuid.
         */
        private final int pix11;
        private final int pix3;
        List<Category> categories = new ArrayList<>();
        /**
         * first holds a bitmap for categories with an icon_name, second holds a RoundImage for
         * categories with only an icon_uuid; onLoaded sets just one side per entry.
         */
        private final Map<Category, Pair<Bitmap, RoundImage>> icons = new HashMap<>();

        public CategoryListAdapter(String catType) {
            this.currentCatType = catType;
            // Utils.init has to run before the two dp to pixel conversions that follow.
            Utils.init(App.getInstance()); // !!! Important: Init of ChartUtils must be before converting any DP <-> PX
            this.pix11 = (int) Utils.convertDpToPixel(11);
            this.pix3 = (int) Utils.convertDpToPixel(3);
        }

        public void refreshData() {
            // A fresh copy of the loaded list, which drags then reorder in place.
            categories = new ArrayList<>(dataManager.getCategoriesIsParentNonHelper(teamData, currentCatType, true));
            IconsProvider<Category>.LoadRequestBuilder builder = new IconsProvider<Category>() {
                // Stores each loaded image under its category: a named icon goes into first, and
                // an icon from a uuid is wrapped in a RoundImage and goes into second. A null
                // bitmap stores nothing, so that cell falls back to the letter.
                @Override
                public void onLoaded(String name, Category category, Bitmap flag) {
                    if (flag != null && (category != null) && category.icon_name != null && !category.icon_name.isEmpty()) {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(flag, null);
                        icons.put(category, pair);
                    } else if (flag != null && (category != null) && category.icon_uuid != null && !category.icon_uuid.isEmpty()) {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(null, new RoundImage(flag));
                        icons.put(category, pair);
                    }
                }

                @Override
                public void onFinished() {
                    // Rebinds all cells once loading ends so the icons appear.
                    notifyDataSetChanged();
                }
            }.getBuilder("category");
            // Emptied before the new requests, so cells show letters until fresh icons arrive
            // rather than keeping the old ones.
            icons.clear();
            for (Category category : categories) {
                // icon_name takes priority over icon_uuid when both are set; a category with
                // neither gets no request.
                if (category.icon_name != null && !category.icon_name.isEmpty()) {
                    builder.addName(category.icon_name, category);
                } else if (category.icon_uuid != null && !category.icon_uuid.isEmpty()) {
                    builder.addImageUuid(category.icon_uuid, category);
                }
            }
            builder.buildRequest();
            // Binds names and letters right away, without waiting for the icons.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_fragment_main_recycler_view_item_category, parent, false);
            return new ViewHolderContentCategory(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolderContentCategory holderContentCategory = (ViewHolderContentCategory) holder;
            // A position past the list can only be the add cell that getItemCount adds in edit
            // mode; it shows the add drawable and hides the progress ring and the hidden marker.
            if (position >= categories.size()) {
                holderContentCategory.name.setText(null);
                holderContentCategory.signChar.setText(null);
                holderContentCategory.iconPic.setBackgroundResource(R.drawable.add_account_category);
                holderContentCategory.iconPic.setImageBitmap(null);
                holderContentCategory.iconPic.setVisibility(View.VISIBLE);
                holderContentCategory.icon.setVisibility(View.INVISIBLE);
                holderContentCategory.eye_slash_icon.setVisibility(View.INVISIBLE);
            } else {
                Category categoryItem = categories.get(position);
                // Looked up with the category object taken from categories, the same object
                // onLoaded used as the key.
                Pair<Bitmap, RoundImage> pair = this.icons.get(categoryItem);
                if (pair != null && pair.first != null) {
                    holderContentCategory.iconPic.setImageBitmap(pair.first);
                    holderContentCategory.iconPic.setPadding(pix11, pix11, pix11, pix11);
                    holderContentCategory.signChar.setVisibility(View.INVISIBLE);
                    holderContentCategory.iconPic.setVisibility(View.VISIBLE);
                    holderContentCategory.iconPic.setBackground(null);
                } else if (pair != null && pair.second != null) {
                    holderContentCategory.iconPic.setImageDrawable(pair.second);
                    holderContentCategory.iconPic.setPadding(pix3, pix3, pix3, pix3);
                    holderContentCategory.signChar.setVisibility(View.INVISIBLE);
                    holderContentCategory.iconPic.setVisibility(View.VISIBLE);
                    holderContentCategory.iconPic.setBackground(null);
                } else {
                    holderContentCategory.iconPic.setImageBitmap(null);
                    // Without an icon the cell shows the uppercased first letter, for example F
                    // for food; this relies on the name being non-empty.
                    holderContentCategory.signChar.
                            setText(categoryItem.name.substring(0, 1).toUpperCase());
                    holderContentCategory.signChar.setVisibility(View.VISIBLE);
                    holderContentCategory.iconPic.setVisibility(View.INVISIBLE);
                }
                holderContentCategory.name.setText(categoryItem.name);
                holderContentCategory.icon.setVisibility(View.VISIBLE);
                // The slashed-eye marker is visible only for hidden categories.
                holderContentCategory.eye_slash_icon.setVisibility(categoryItem.is_hidden ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Edit mode gives non-restricted users one extra trailing cell for adding, so 6
            // categories give 7 cells.
            if (operationMode.equals(OperationMode.SHOW_LIST_EDIT) && !isRestrictedTeam) {
                return categories.size() + 1; // plus sign for add button
            }
            return categories.size();
        }

        public List<Category> getAdapterCategories() {
            return categories;
        }

        /**
         * Show popup with subcategories
         *
         * @param clickedView view clicked by user
         */
        private void showSubcategoryPopup(View clickedView, Category clickedCategory, Pair<Bitmap, RoundImage> pair) {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            View view2 = LayoutInflater.from(mainActivity).inflate(R.layout.subcategory_popup, null);
            RecyclerView recyclerView = view2.findViewById(R.id.subCatRecyclerView);
            ImageView iconPic = view2.findViewById(R.id.category_icon);
            TextView signChar = view2.findViewById(R.id.signChar);
            TextView name = view2.findViewById(R.id.name);

            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);

            // Set subcategory adapter
            SubCatAdapter subCatAdapter = new SubCatAdapter(clickedCategory.uuid, new OnSubCategoryClickListener() {
                @Override
                public void onSubCategoryClick(int pos, Category category) {
                    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity != null) {
                        mainActivity.dismissPopup(false);
                    }
                    responseToWaitingFragment(category);
                }

                @Override
                public void onNewSubcategoryClick() {
                    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity != null) {
                        mainActivity.dismissPopup(false);
                    }
                }

                @Override
                public void onNoSubcategoriesAction() {
                }

                @Override
                public void onSubCategoryCalculateComplete() {

                }
            });
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
            recyclerView.setAdapter(subCatAdapter);
            subCatAdapter.refreshData();

            name.setText(clickedCategory.name);
            // Uses the same icon choice and padding as onBindViewHolder, and adds a background
            // that matches the category's type.
            if (pair != null && pair.first != null) {
                iconPic.setImageBitmap(pair.first);
                iconPic.setPadding(pix11, pix11, pix11, pix11);
                signChar.setVisibility(View.INVISIBLE);
            } else if (pair != null && pair.second != null) {
                iconPic.setImageDrawable(pair.second);
                iconPic.setPadding(pix3, pix3, pix3, pix3);
                signChar.setVisibility(View.INVISIBLE);
            } else {
                iconPic.setImageBitmap(null);
                signChar.setText(clickedCategory.name.substring(0, 1).toUpperCase());
                signChar.setVisibility(View.VISIBLE);
            }
            iconPic.setBackgroundResource("expense".equals(clickedCategory.type) ? R.drawable.category_expense_background :
                    R.drawable.category_income_background);
            iconPic.setOnClickListener(view -> {
                responseToWaitingFragment(clickedCategory);
                MainActivity activity = App.getInstance().getWeakMainActivity();
                if (activity != null) {
                    activity.dismissPopup(false);
                }
            });

            PopupWindow popupWindow = new PopupWindow(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view2);
            // Without a live activity the popup is built but never shown.
            if (mainActivity != null) {
                mainActivity.setPopUp(popupWindow);

                // views in the upper half of the screen get the popup below them
                int popupGravity = 1;
                float posY = clickedView.getY();
                int halfScreenHeight = getResources().getDisplayMetrics().heightPixels / 2;
                // With a screen height of 2000 px the half is 1000; a cell at y 700 plus a 150 px
                // header sums to 850, which is not more than 1000, so gravity becomes 2.
                if ((posY + tvHeader.getMeasuredHeight()) <= halfScreenHeight) {
                    popupGravity = 2;
                }

                mainActivity.showPopupAtLocation(clickedView, popupGravity,
                        0, mainActivity.getDrawable(R.drawable.account_actions_popup_background), false);
            }
        }

        /**
         * Delivers the choice to the fragment registered under waitForAnswerFragmentTag in the
         * activity's fragment manager, and only when that fragment implements
         * OnCategoryChoiceListener; otherwise the choice is dropped.
         */
        private void responseToWaitingFragment(Category clickedCategory) {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity == null) {
                return;
            }
            Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag(waitForAnswerFragmentTag);
            if (fragment instanceof OnCategoryChoiceListener) {
                ((OnCategoryChoiceListener) fragment).onCategorySelected(clickedCategory);
            }
        }

        /**
         * Sets up one cell once, when it is created: fonts, expense colouring of the progress
         * ring, a hidden sum and plus icon, and a click listener that reads the mode and the
         * holder's current adapter position on every click.
         */
        public class ViewHolderContentCategory extends RecyclerView.ViewHolder {
            @BindView(R.id.summ)
            TextView summ;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.icon)
            ProgressBar icon;
            @BindView(R.id.iconPic)
            ImageView iconPic;
            @BindView(R.id.iconPlus)
            ImageView iconPlus;
            @BindView(R.id.rlAccount)
            RelativeLayout rlCategory;
            @BindView(R.id.signChar)
            TextView signChar;
            @BindView(R.id.eye_slash_icon)
            ImageView eye_slash_icon;

            public ViewHolderContentCategory(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                FontUtils.set(summ, FontUtils.Fonts.ROBOTO_BOLD);
                FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_NORMAL);
                if (currentCatType.equals("expense")) {
                    // Non-expense cells keep the layout's default progress drawable.
                    icon.setProgressDrawable(itemView.getResources().getDrawable(R.drawable.progress_drw_expense, null));
                }
                summ.setVisibility(View.INVISIBLE);
                iconPlus.setVisibility(View.GONE);
                rlCategory.setOnClickListener(v -> {
                    // if edit list mode set - open edit category fragment on item click
                    if (operationMode.equals(OperationMode.SHOW_LIST_EDIT)) {
                        int position = getAdapterPosition();
                        // NO_POSITION means the holder has no current adapter position, so the
                        // click is ignored.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        EditCategory editCategory;
                        // A position past the list is the add cell, which opens EditCategory
                        // without a category so that a new one can be created.
                        if (position >= categories.size()) {
                            // add button clicked
                            editCategory = EditCategory.
                                    newInstance(null, currentCatType, null);
                        } else {
                            // on category item clicked
                            Category category = categories.get(position);
                            editCategory = EditCategory.
                                    newInstance(category, currentCatType, null);
                        }
                        // The editor replaces this list in the shared container and goes on the
                        // back stack, so going back returns here and onResume reloads the list.
                        getFragmentManager()
                                .beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .replace(R.id.fragmentContainer, editCategory, "EditCategoryFragmentTag")
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    } else if (operationMode.equals(OperationMode.CHOICE_NON_LOCKED)) {
                        MainActivity mainActivity = App.getInstance().getWeakMainActivity();

                        int position = getAdapterPosition();
                        // A click that cannot be answered still closes the list.
                        if (waitForAnswerFragmentTag == null || mainActivity == null || position == RecyclerView.NO_POSITION || position >= categories.size()) {
                            onBackPressed();
                            return;
                        }

                        Category category = categories.get(position);

                        // The answer is delivered before the list closes.
                        responseToWaitingFragment(category);
                        onBackPressed();
                    } else if (operationMode.equals(OperationMode.CHOICE_WITH_SUBCATEGORY)) {
                        // Only edit mode adds the extra cell, so in this mode every valid position
                        // indexes categories.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Category clickedCategory = categories.get(position);
                        showSubcategoryPopup(v, clickedCategory, icons.get(clickedCategory));
                    }
                });
            }
        }
    }

}
