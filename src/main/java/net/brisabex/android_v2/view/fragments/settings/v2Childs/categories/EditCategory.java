/*
 * A settings screen that creates or edits one category, expense or income, top-level or under a
 * parent, and leaves through onBackPressed once the data layer reports the save or delete as done.
 * newInstance packs the uuids and type into arguments, onCreate resolves them through the shared
 * DataManager, and onCreateView styles and fills the form to match. The chosen icon lives in two
 * mutually exclusive fields, a named icon or an image uuid. The icon dialog and photo editor set
 * them through the OnIconChoice callbacks, and the asynchronous IconsProvider draws the result.
 * Editing an existing top-level category also lists its sub-categories, each opening a nested copy
 * of this screen.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.categories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.OnSubCategoryClickListener;
import net.brisabex.android_v2.control.adapters.SubCatAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.dialogs.DialogChooseIcon;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.photo.PhotoEditor;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class EditCategory extends BaseFragment implements OnIconChoice {

    /**
     * Paddings for the icon preview, converted once from dp to pixels in the constructor, so later
     * views need no density lookup.
     */
    private final int pix13;
    private final int pix3;
    private final int pix10;

    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.parent_name) TextView parent_name;

    @BindView(R.id.recycleBin) ImageView recycleBin;
    @BindView(R.id.buttonOk) Button buttonOk;
    @BindView(R.id.buttonCancel) Button buttonCancel;

    @BindView(R.id.iconPic) ImageView iconPic;
    @BindView(R.id.button_make_photo) ImageView button_make_photo;
    @BindView(R.id.button_choose_icon) ImageView button_choose_icon;
    @BindView(R.id.button_choise_gallery) ImageView button_choise_gallery;

    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.header_background) ImageView header_background;

    @BindView(R.id.categoryName) AppCompatEditText categoryName;
    @BindView(R.id.catNameInputLayout) TextInputLayout catNameInputLayout;
    @BindView(R.id.switchHideCat) SwitchMaterial switchHideCat;
    @BindView(R.id.subCatRecyclerView) RecyclerView subCatRecyclerView;

    /**
     * Whether the three picker buttons around the icon are fanned out. The icon click toggles it
     * and hideButtons resets it to false.
     */
    private boolean isPicButtonsEnabled;

    /**
     * Null when creating. Otherwise loaded from the data layer in onCreate, and it decides between
     * the create and update branches of the OK button.
     */
    @Nullable private Category editedCategory;
    @Nullable private Category parentCategory;
    /**
     * At most one of these two is set after onIconChoice or onImageMade. Both may come from a
     * loaded category, and then the icon name wins in setIconBitmap and in onLoaded.
     */
    @Nullable private String editedIconName;
    @Nullable private String editedImageUuid;
    @Nullable private SubCatAdapter subCatAdapter;
    /**
     * Loads the preview bitmap asynchronously and reports back through onLoaded, which then draws
     * it into iconPic.
     */
    private final IconsProvider<Category> iconProvider;

    private boolean isExpenseCategoryType;
    private boolean isTopLevelCategory;
    private final DataManager dataManager = DataManager.getInstance();
    @NonNull private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Evaluated once when the fragment object is built, so it reflects the team data current at
     * construction.
     */
    private final Boolean isRestricted = dataManager.isRestrictedUserForTeam(teamData);

    private StaggeredGridLayoutManager layoutManager;

    /**
     * PARAM_PARENT_CATEGORY_TYPE stores the parent category's uuid, not a type. Both the writer
     * and the reader use it that way.
     */
    private static final String PARAM_CATEGORY_UUID = "PARAM_CATEGORY_UUID";
    private static final String PARAM_PARENT_CATEGORY_TYPE = "PARAM_PARENT_CATEGORY_TYPE";
    private static final String PARAM_CATEGORY_TYPE = "PARAM_CATEGORY_TYPE";

    public EditCategory() {
        // The charting library's Utils needs a context before convertDpToPixel can use the display
        // density. Here and in setLayoutManagerSpanCount it is initialised before converting.
        Utils.init(App.getInstance());
        pix13 = (int) Utils.convertDpToPixel(13);
        pix3 = (int) Utils.convertDpToPixel(3);
        pix10 = (int) Utils.convertDpToPixel(10);
        // The loaded bitmap's styling depends on which icon field is set. A named icon gets 13 dp
        // padding, an uploaded image is wrapped in RoundImage with 3 dp, and a missing bitmap
        // falls back to the placeholder with 10 dp.
        iconProvider = new IconsProvider<Category>() {

            @Override public void onLoaded(String name, Category object, Bitmap bitmap) {
                // The name check comes first, matching setIconBitmap, so a category that has both
                // an icon name and an image uuid is shown as the named icon.
                if (bitmap != null && editedIconName != null && !editedIconName.isEmpty()) {
                    iconPic.setImageBitmap(bitmap);
                    iconPic.setPadding(pix13, pix13, pix13, pix13);
                } else if (bitmap != null
                        && editedImageUuid != null
                        && !editedImageUuid.isEmpty()) {
                    iconPic.setImageDrawable(new RoundImage(bitmap));
                    iconPic.setPadding(pix3, pix3, pix3, pix3);
                } else {
                    iconPic.setImageResource(R.drawable.ic_raphael_photo);
                    iconPic.setPadding(pix10, pix10, pix10, pix10);
                }
            }

            @Override public void onFinished() {}
        };
    }

    /**
     * Either category argument may be null. A null editedCategory means create mode and a null
     * parentCategory means top level. Only uuids go into the Bundle, and onCreate reloads the
     * objects by uuid.
     */
    public static EditCategory newInstance(Category editedCategory, String categoryType, Category parentCategory) {
        EditCategory fragment = new EditCategory();
        Bundle args = new Bundle();
        args.putString(PARAM_CATEGORY_TYPE, categoryType);
        if (editedCategory != null) args.putString(PARAM_CATEGORY_UUID, editedCategory.realmGet$uuid());
        if (parentCategory != null) args.putString(PARAM_PARENT_CATEGORY_TYPE, parentCategory.realmGet$uuid());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String editCategoryUuid = null;
        String categoryType = null;
        Bundle args = getArguments();
        if (args != null) {
            editCategoryUuid = args.getString(PARAM_CATEGORY_UUID);
            // A uuid that DataManager cannot resolve for the team leaves the field as it was, so
            // the screen behaves as if the category or parent were absent.
            if (editCategoryUuid != null) {
                editedCategory = dataManager.getCategory(teamData, editCategoryUuid);
            }
            String parentCategoryUuid = args.getString(PARAM_PARENT_CATEGORY_TYPE);
            if (parentCategoryUuid != null) {
                parentCategory = dataManager.getCategory(teamData, parentCategoryUuid);
            }
            categoryType = args.getString(PARAM_CATEGORY_TYPE);
        }

        // The type is mandatory. Without arguments, or with an empty type, the fragment cannot be
        // created at all.
        if (categoryType == null || categoryType.isEmpty()) throw new RuntimeException("Category type is empty");
        // Only the exact string "expense" selects expense styling and type. Any other non-empty
        // value is treated as income.
        isExpenseCategoryType = categoryType.equals("expense");
        // A sub-category screen is recognised purely by having a resolved parent. If the parent
        // uuid could not be loaded, the screen falls back to top-level behaviour.
        isTopLevelCategory = parentCategory == null;
        if (editedCategory != null) {
            editedIconName = editedCategory.realmGet$icon_name();
            editedImageUuid = editedCategory.realmGet$icon_uuid();
        }
        // Restricted users get the error snackbar, if the main activity is still reachable, and
        // the fragment immediately navigates back through onBackPressed.
        if (isRestricted) {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null) {
                CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.restricted_user_error, Snackbar.LENGTH_SHORT).show();
            }
            onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.v2_edit_category, container, false);
        ButterKnife.bind(this, rootView);

        // The parent's name is shown only for sub-categories. The assert records that
        // isTopLevelCategory being false implies a parent was loaded in onCreate.
        if (isTopLevelCategory) {
            parent_name.setVisibility(View.GONE);
        } else {
            parent_name.setVisibility(View.VISIBLE);
            assert parentCategory != null;
            parent_name.setText(parentCategory.realmGet$name());
        }

        if (isExpenseCategoryType) {
            // The same drawable instance becomes the background of the icon and all three picker
            // buttons.
            Drawable categoryDrawable = getResources().getDrawable(R.drawable.progress_drw_expense, null);
            // 10000 is the maximum drawable level, so a level-driven drawable such as a progress
            // or clip shape renders at its full extent.
            categoryDrawable.setLevel(10000);
            icon.setBackground(categoryDrawable);
            button_make_photo.setBackground(categoryDrawable);
            button_choose_icon.setBackground(categoryDrawable);
            button_choise_gallery.setBackground(categoryDrawable);
            header_background.setBackgroundResource(R.drawable.v2_category_expense_list_header);
            parent_name.setBackgroundResource(R.drawable.v2_new_category_header_parent_expense);
        } else {
            Drawable categoryDrawable = getResources().getDrawable(R.drawable.progress_drw_income, null);
            categoryDrawable.setLevel(10000);
            icon.setBackground(categoryDrawable);
            button_make_photo.setBackground(categoryDrawable);
            button_choose_icon.setBackground(categoryDrawable);
            button_choise_gallery.setBackground(categoryDrawable);
            header_background.setBackgroundResource(R.drawable.v2_category_income_list_header);
            parent_name.setBackgroundResource(R.drawable.v2_new_category_header_parent_income);
        }

        // Fill data
        if (editedCategory == null) {
            // There are four header variants in all. Top-level categories pick expense or income
            // wording, while sub-categories share one create text and one edit text regardless of
            // type.
            if (isTopLevelCategory) {
                if (isExpenseCategoryType) tvHeader.setText(R.string.category_expense_creation);
                else tvHeader.setText(R.string.category_income_creation);
            } else {
                tvHeader.setText(R.string.sub_category_creation);
            }
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout, so the
            // header does not shift between create and edit modes.
            recycleBin.setVisibility(View.INVISIBLE);
            switchHideCat.setChecked(false);
        } else {
            if (isTopLevelCategory) {
                if (isExpenseCategoryType) tvHeader.setText(R.string.category_expense_edit);
                else tvHeader.setText(R.string.category_income_edit);
            } else {
                tvHeader.setText(R.string.sub_category_edit);
            }
            recycleBin.setVisibility(View.VISIBLE);
            categoryName.setText(editedCategory.realmGet$name());
            switchHideCat.setChecked(editedCategory.realmGet$is_hidden());
        }
        // Runs after the views are bound because the preview and IconsProvider both write into
        // iconPic.
        setIconBitmap();
        setViewFonts();
        // The flag controls only whether the delete icon gets a listener. The OK handler checks
        // editedCategory itself.
        setButtonListeners(editedCategory != null);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only for an edited top-level category. Refreshing on resume lets the
        // list show changes made in a sub-category screen opened from it, once the user comes
        // back.
        if (subCatAdapter != null) subCatAdapter.refreshData();
    }

    private void initRecyclerView() {
        // Sub-categories are listed only when editing an existing top-level category. New
        // categories and sub-categories leave the list without an adapter.
        if (editedCategory != null && isTopLevelCategory) {
            // Two rows to start with. The layout-change listener below replaces the count once the
            // list's real height is known.
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            subCatRecyclerView.setLayoutManager(layoutManager);
            // The adapter is keyed by the parent's uuid. Only the click callback does anything,
            // and the other three callbacks are deliberately empty.
            subCatAdapter = new SubCatAdapter(editedCategory.realmGet$uuid(), new OnSubCategoryClickListener() {
                @Override
                public void onSubCategoryClick(int position, Category category) {
                    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity == null) return;
                    // The nested screen gets the clicked category's own type and this category as
                    // parent. It goes on the back stack, so its onBackPressed pops back to this
                    // screen.
                    EditCategory editCategory = EditCategory.newInstance(category, category.realmGet$type(), editedCategory);
                    mainActivity
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.fragmentContainer, editCategory, "EditSubCategoryFragmentTag")
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
                @Override public void onNewSubcategoryClick() {}
                @Override public void onNoSubcategoriesAction() {}
                @Override public void onSubCategoryCalculateComplete() {}
            });
            subCatRecyclerView.setAdapter(subCatAdapter);
            // The measured height exists only after layout. This listener belongs to the list
            // itself, so it is released with the view and the row count is recomputed on each
            // layout of the list.
            subCatRecyclerView.addOnLayoutChangeListener(
                    (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> setLayoutManagerSpanCount());
        }
    }

    private void setLayoutManagerSpanCount() {
        // Called from the layout listener, so it can run many times. The conversion below needs
        // Utils initialised each time.
        Utils.init(App.getInstance());
        // Only the content height counts. For example, 420 px measured minus 10 px top and bottom
        // padding gives 400 px, which at density 2 is 200 dp.
        float scrollHeight = subCatRecyclerView.getMeasuredHeight()
                - subCatRecyclerView.getPaddingTop()
                - subCatRecyclerView.getPaddingBottom();
        float scrollHeightDp = Utils.convertPixelsToDp(scrollHeight);
        float baseItemSize = 50f;
        // Each row is sized for about 50 dp. 200 dp / 50 gives 4 rows, while 60 dp gives 1.2,
        // which rounds to 1.
        int spanCount = Math.round(scrollHeightDp / baseItemSize);
        // Never fewer than two rows, even before the list has been measured and its height is
        // still zero.
        if (spanCount < 2) spanCount = 2;
        layoutManager.setSpanCount(spanCount);
    }

    private void setIconBitmap() {
        // Clears the old picture first, so a stale icon is not shown while an asynchronous load is
        // pending.
        iconPic.setImageBitmap(null);
        // For the two asynchronous paths the bitmap and padding are set later in onLoaded. Only
        // the placeholder case is drawn here synchronously.
        if (editedIconName != null && !editedIconName.isEmpty()) {
            iconProvider.getIconByName("category", editedIconName, null);
        } else if (editedImageUuid != null && !editedImageUuid.isEmpty()) {
            iconProvider.getIconByUuid(editedImageUuid, null);
        } else {
            iconPic.setImageResource(R.drawable.ic_raphael_photo);
            iconPic.setPadding(pix10, pix10, pix10, pix10);
        }
    }

    private void setButtonListeners(boolean isEditMode) {
        buttonCancel.setOnClickListener(v -> onBackPressed());
        buttonOk.setOnClickListener(v -> {
            // An empty name is rejected with a snackbar and nothing is saved. Whitespace-only
            // names are not trimmed and pass this check.
            if (categoryName.getText().toString().isEmpty()) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_category_input_name, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (editedCategory == null) {
                // A new category starts with fixed defaults, sort 0 and not standard, favourite or
                // coloured, plus whatever name, icon and hidden state the form holds.
                Category newCategory = new Category();
                newCategory.realmSet$name(categoryName.getText().toString());
                newCategory.realmSet$type( isExpenseCategoryType ? "expense" : "income");
                newCategory.realmSet$color_rgb(null);
                newCategory.realmSet$is_standard(false);
                newCategory.realmSet$is_favorite(false);
                newCategory.realmSet$icon_name(editedIconName);
                newCategory.realmSet$icon_uuid(editedImageUuid);
                newCategory.realmSet$is_hidden(switchHideCat.isChecked());
                newCategory.realmSet$sort(0);
                // A sub-category's parent is taken from the loaded parent, which onCreate
                // guarantees whenever isTopLevelCategory is false.
                if (isTopLevelCategory) newCategory.realmSet$parent_uuid(null);
                else newCategory.realmSet$parent_uuid(parentCategory.realmGet$uuid());
                // The screen closes only in the completion callback, so it stays open until the
                // data layer reports the add as finished.
                dataManager.addCategory(newCategory, onEditComplete -> onBackPressed());
            } else {
                // The update is a new object carrying the original uuid. Structural fields are
                // copied from the stored category, and only hidden state, name and icon fields
                // come from the form.
                Category updatedCategory = new Category();
                updatedCategory.realmSet$uuid(editedCategory.realmGet$uuid());
                updatedCategory.realmSet$parent_uuid(editedCategory.realmGet$parent_uuid());
                updatedCategory.realmSet$color_rgb(editedCategory.realmGet$color_rgb());
                updatedCategory.realmSet$is_standard(editedCategory.realmGet$is_standard());
                updatedCategory.realmSet$is_favorite(editedCategory.realmGet$is_favorite());
                updatedCategory.realmSet$is_helper(editedCategory.realmGet$is_helper());
                updatedCategory.realmSet$type(editedCategory.realmGet$type());
                updatedCategory.realmSet$sort(editedCategory.realmGet$sort());
                updatedCategory.realmSet$is_hidden(switchHideCat.isChecked());
                updatedCategory.realmSet$name(categoryName.getText().toString());
                updatedCategory.realmSet$icon_name(editedIconName);
                updatedCategory.realmSet$icon_uuid(editedImageUuid);
                dataManager.updateCategory(updatedCategory, onEditComplete -> onBackPressed());
            }
        });

        // Deleting is offered only in edit mode. Confirmation and removal go through DataManager,
        // and the screen closes when it reports completion.
        if (isEditMode) {
            recycleBin.setOnClickListener(view -> {
                dataManager.deleteCategoryWithConfirm(getContext(), editedCategory.realmGet$uuid(), onDeleteComplete -> {
                    onBackPressed();
                });
            });
        }

        iconPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap flips the state, so a second tap during an expansion starts the
                // collapse animation from its fixed start values.
                isPicButtonsEnabled = !isPicButtonsEnabled;
                animatePicButtons(isPicButtonsEnabled);
            }

            private void animatePicButtons(boolean expand) {
                // Expanding slides all three buttons 70 dp down. The camera button also moves 80
                // dp left and the gallery button 80 dp right, while the icon-choice button moves
                // only vertically. Collapsing runs the same paths in reverse.
                float start = 0f, end = Utils.convertDpToPixel(70);
                float trX1 = 0, trX2 = Utils.convertDpToPixel(-80);
                float trX3 = 0, trX4 = Utils.convertDpToPixel(80);
                float trY1 = expand? 0f : end;
                float trY2 = expand? end : 0f;

                // Swapping from and to values by direction lets one set of offsets drive both
                // opening and closing.
                float cameraFromX = expand? trX1 : trX2;
                float cameraToX= expand? trX2 : trX1;
                float galleryFromX = expand? trX3 : trX4;
                float galleryToX = expand? trX4 : trX3;
                AnimatorSet animCam = new AnimatorSet();
                animCam.setDuration(300);
                animCam.playTogether(
                        ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_X, cameraFromX, cameraToX),
                        ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_Y, trY1, trY2));
                // Each button is made visible when its animation starts and hidden with GONE only
                // at the end of a collapse, so it stays visible while sliding back.
                animCam.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!expand) {
                            button_make_photo.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_make_photo.setVisibility(View.VISIBLE);
                    }
                });
                animCam.setStartDelay(0);
                animCam.start();

                AnimatorSet animSmile = new AnimatorSet();
                animSmile.setDuration(300);
                animSmile.playTogether(
                        ObjectAnimator.ofFloat(button_choose_icon, View.TRANSLATION_Y, trY1, trY2));
                animSmile.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!expand) {
                            button_choose_icon.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_choose_icon.setVisibility(View.VISIBLE);
                    }
                });
                // Start delays of 0, 60 and 120 ms stagger the three buttons so they fan out one
                // after another.
                animSmile.setStartDelay(60);
                animSmile.start();

                AnimatorSet animGrid = new AnimatorSet();
                animGrid.setDuration(300);
                animGrid.playTogether(
                        ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_X, galleryFromX, galleryToX),
                        ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_Y, trY1, trY2));
                animGrid.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!expand) {
                            button_choise_gallery.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_choise_gallery.setVisibility(View.VISIBLE);
                    }
                });
                animGrid.setStartDelay(120);
                animGrid.start();
            }
        });

        button_choise_gallery.setOnClickListener(v -> {
            // The fragment's tag is passed along to the next screen. A fragment added without a
            // tag ignores the tap.
            String tag = getTag(); if (tag == null) return;
            FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The gallery and camera buttons open the same photo editor and differ only in the
            // third argument, 1 here and 0 for the camera.
            ft.replace(R.id.fragmentContainer, PhotoEditor.newInstance("category", "icon", 1, tag, null, true));
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            hideButtons();
        });
        button_make_photo.setOnClickListener(view -> {
            String tag = getTag(); if (tag == null) return;
            FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(R.id.fragmentContainer, PhotoEditor.newInstance("category", "icon", 0, tag, null, true));
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            hideButtons();
        });
        button_choose_icon.setOnClickListener(view -> {
            String tag = getTag(); if (tag == null) return;
            // The dialog is seeded with the current icon name, or with an empty string when none
            // is chosen.
            DialogChooseIcon.newInstance("category", tag, null,
                    editedIconName != null? editedIconName : ""
            ).show(getActivity().getFragmentManager(), "");
            // The picker buttons collapse straight away without animation, so they are not left
            // fanned out when the user returns.
            hideButtons();
        });
    }

    /**
     * Resets the picker buttons to their collapsed resting state, hidden with no translation, and
     * clears the toggle, so the next icon tap expands them from scratch.
     */
    private void hideButtons() {
        button_choise_gallery.setVisibility(View.GONE);
        button_make_photo.setVisibility(View.GONE);
        button_choose_icon.setVisibility(View.GONE);
        button_choise_gallery.setTranslationX(0f);
        button_choise_gallery.setTranslationY(0f);
        button_make_photo.setTranslationX(0f);
        button_make_photo.setTranslationY(0f);
        button_choose_icon.setTranslationX(0f);
        button_choose_icon.setTranslationY(0f);
        isPicButtonsEnabled = false;
    }

    private void setViewFonts() {
        FontUtils.set(tvHeader, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(parent_name, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(categoryName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(catNameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(switchHideCat, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // When this screen was pushed onto the back stack it pops back to the previous screen.
        // Otherwise it falls back to the main app state through the fragment controller.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onIconChoice(String iconName) {
        // Choosing a named icon discards any uploaded image, keeping the two icon sources mutually
        // exclusive before the preview reloads.
        editedIconName = iconName;
        editedImageUuid = null;
        setIconBitmap();
    }

    @Override
    public void onImageMade(String imageUuid) {
        // A new photo replaces any named icon. The same exclusivity applies, with the image uuid
        // now driving setIconBitmap.
        editedIconName = null;
        editedImageUuid = imageUuid;
        setIconBitmap();
    }
}
