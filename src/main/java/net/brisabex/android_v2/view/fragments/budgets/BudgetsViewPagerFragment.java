/*
 * Hosts the budgets screen as a tabbed pager, with a title bar, an add button and a long-press
 * options menu for budget entries. The pager adapter is built in onCreate from the fragment tag,
 * then wired to the bound views in onCreateView, so the tag must exist before any view is made.
 * Entry lists report taps and long presses back through the BudgetEntryItemLongPressHandler
 * callbacks. A long press stores the entry uuid and shows the menu, whose Edit and Delete actions
 * read that uuid. Navigation always goes through the main activity's fragment controller, keyed by
 * AppState values.
 */
package net.brisabex.android_v2.view.fragments.budgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.budgets.analytics.BudgetAnalyticsFragment;
import net.brisabex.android_v2.view.fragments.budgets.entry_list.BudgetEntryItemLongPressHandler;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BudgetsViewPagerFragment extends BaseFragment implements BudgetEntryItemLongPressHandler {
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();

    @BindView(R.id.hamburger)
    ImageView hamburger;
    @BindView(R.id.fragmentName)
    TextView fragmentName;
    @BindView(R.id.addButton)
    FloatingActionButton addButton;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private BudgetFragmentsPagerAdapter mFragmentAdapter;
    private boolean optionsMenuVisible;
    /**
     * Set by the latest long press and never cleared, so Edit and Delete act on the last
     * long-pressed entry.
     */
    private String longPressedBudgetEntryUuid = null;
    @BindView(R.id.tvOptionsMenuHeader)
    TextView tvOptionsMenuHeader;
    @BindView(R.id.rlEdit)
    RelativeLayout rlEdit;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.rlOptionsMenuContainer)
    RelativeLayout rlOptionsMenuContainer;

    public static BudgetsViewPagerFragment newInstance() {
        return new BudgetsViewPagerFragment();
    }

    /**
     * Throws if the fragment was added without a tag, because the pager adapter is constructed
     * with that tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String tag = getTag();
        if (tag == null) {
            throw new IllegalStateException("Fragment tag is empty");
        }
        mFragmentAdapter = new BudgetFragmentsPagerAdapter(getChildFragmentManager(), tag);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.budgets_view_pager, container, false);
        // Binding must come first: every following setup call dereferences the bound view fields.
        ButterKnife.bind(this, v);

        setViewFonts();
        setClickListeners();
        initViewPager();
        // Page 0 is titled directly, since the page listener only updates the title once the pager
        // reports a settled scroll.
        setFragmentName(0);
        // Reapplies the remembered menu flag, so a rebuilt view shows or hides the menu as it was
        // before.
        initViews();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unless the user opted out in settings, the hint screen is pushed on top each time this
        // view is created; nothing happens when the weak activity reference is already gone.
        if (!dataManager.getJsonSettings().trainingPreferences.dontShowBudgetHintFragment) {
            final MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
                activity.getFragmentController().changeFragment(AppState.BUDGET_HINT_FRAGMENT, true, 0, null, true, null, null);
            }
        }
    }

    private void initViews() {
        setOptionsMenuVisibility(optionsMenuVisible);
    }

    private void setClickListeners() {
        hamburger.setOnClickListener(v -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));
        addButton.setOnClickListener(v -> addNewBudgetEntry());
        rlOptionsMenuContainer.setOnClickListener(v -> setOptionsMenuVisibility(false));
        rlEdit.setOnClickListener(v -> handleEditBudgetEntry());
        rlDelete.setOnClickListener(v -> handleDeleteBudgetEntry());
    }

    private void handleDeleteBudgetEntry() {
        setOptionsMenuVisibility(false);
        if (longPressedBudgetEntryUuid == null) return;
        deleteEntryWithConfirm();
    }

    /**
     * Entries whose is_old flag is set are refused with a snackbar instead of a dialog. An entry
     * that is not found still gets the confirmation dialog.
     */
    public void deleteEntryWithConfirm() {
        final BudgetEntry budgetEntry = dataManager.getBudgetEntry(teamData, longPressedBudgetEntryUuid);
        if (budgetEntry != null && budgetEntry.realmGet$is_old()) {
            CustomSnackBar.make(hamburger, R.string.unable_delete_main_budget, Snackbar.LENGTH_SHORT).show();
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.deleting)
                .setMessage(getText(R.string.question_delete_budget_entry))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The uuid is read when OK is tapped, not when the dialog was built.
                    dataManager.deleteBudgetEntry(longPressedBudgetEntryUuid, null);
                })
                .create();
        alertDialog.show();
        // The message view is looked up only after show(), once the dialog's content views exist.
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setTextColor(Color.RED);
    }

    /**
     * The menu closes before the null check, so tapping Edit with no stored uuid just dismisses
     * it.
     */
    private void handleEditBudgetEntry() {
        setOptionsMenuVisibility(false);
        if (longPressedBudgetEntryUuid == null) return;
        getMainActivity().getFragmentController().changeFragment(AppState.EDIT_BUDGET_ENTRY, true, 0, longPressedBudgetEntryUuid, true, null, null);
    }

    private void addNewBudgetEntry() {
        getMainActivity().getFragmentController().changeFragment(AppState.EDIT_BUDGET_ENTRY, true, 0, null, true, null, null);
    }

    private void setViewFonts() {
        FontUtils.set(fragmentName, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvOptionsMenuHeader, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(rlEdit, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(rlDelete, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    /**
     * The offscreen limit equals the page count, so every page stays alive while the user swipes
     * between them.
     */
    private void initViewPager() {
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.setOffscreenPageLimit(mFragmentAdapter.getCount());
        viewPager.addOnPageChangeListener(new ManualPageChangeListener());
    }

    private void setFragmentName(int position) {
        fragmentName.setText(mFragmentAdapter.getFragmentTitle(position));
    }

    /**
     * Back first closes an open options menu, then pops this fragment manager's back stack, and
     * only with an empty stack returns to the MAIN state.
     */
    @Override
    public void onBackPressed() {
        if (optionsMenuVisible) {
            setOptionsMenuVisibility(false);
            return;
        }
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null,
                    false, null, null);
        }
    }

    /**
     * Hiding is immediate: the container is set to GONE and the add button returns. Showing fades
     * the container's alpha from 0 to 1 over 200 ms; the add button is hidden and the container
     * made visible when the animation starts, so the fade runs on a visible view.
     */
    private void setOptionsMenuVisibility(boolean visibility) {
        optionsMenuVisible = visibility;

        if (!visibility) {
            rlOptionsMenuContainer.setVisibility(View.GONE);
            setFabsVisibility(true);
        } else {
            ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(rlOptionsMenuContainer, View.ALPHA, 0f, 1f);
            fadeAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setFabsVisibility(false);
                    rlOptionsMenuContainer.setVisibility(View.VISIBLE);
                }
            });
            fadeAnim.setDuration(200);
            fadeAnim.start();
        }
    }

    private void setFabsVisibility(boolean visibility) {
        addButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBudgetEntryItemLongPressed(String uuid) {
        longPressedBudgetEntryUuid = uuid;
        setOptionsMenuVisibility(true);
    }

    @Override
    public void onBudgetEntryItemPressed(String uuid) {
        final MainActivity activity = getMainActivity();
        activity.getFragmentController().changeFragment(AppState.SHOW_BUDGET_ENTRY, true, 0, uuid, true, null, null);
    }

    /**
     * Selection is derived from scroll callbacks rather than onPageSelected, which is left empty.
     */
    public class ManualPageChangeListener implements ViewPager.OnPageChangeListener {
        int previousPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Example: starting on page 0, swiping to page 1 reports offsets between 0 and 1 at
         * position 0, then position 1 with offset 0, which differs from previousPosition 0, so
         * page 1 is selected once. Settling on page 0 fires again every time.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A scroll that has settled on a new page (or on the first page) counts as a selection
            if (positionOffset == 0 && (previousPosition != position || position == 0)) {
                onManualPageSelected(position);
                previousPosition = position;
            }
        }

        @Override
        public void onPageSelected(int position) {
        }

        /**
         * Updates the title, then obtains the page's fragment through the adapter and starts the
         * analytics calculation if that page is the analytics fragment.
         */
        public void onManualPageSelected(int position) {
            setFragmentName(position);
            final Object item = mFragmentAdapter.instantiateItem(viewPager, position);
            if (item instanceof BudgetAnalyticsFragment) {
                ((BudgetAnalyticsFragment) item).startCalculateExternal();
            }
        }
    }
}
