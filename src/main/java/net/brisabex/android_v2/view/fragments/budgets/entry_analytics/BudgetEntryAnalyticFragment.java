/*
 * Shows analytics for one budget entry: a period picker, a horizontal graph list, a category list
 * and a total plate with a progress bar. The entry is looked up by the UUID argument in onCreate;
 * without it the screen navigates back and builds no view. Every period choice goes to
 * handleSelectedPeriod, whether it comes from the initial view creation, a month/year toggle or a
 * row click. That method asks the data processor to recalculate for the entry, the period and the
 * current loop. The processor feeds the category and graph adapters and calls setTotalPlateData on
 * this fragment to fill the plate.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.budgets.edit.PeriodsAdapter;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BudgetEntryAnalyticFragment extends BaseFragment implements BudgetTotalPlateDataReceiver {

    @BindView(R.id.fragmentName)
    TextView fragmentName;
    @BindView(R.id.bClose)
    ImageView bClose;
    @BindView(R.id.buttonMonth)
    Button buttonMonth;
    @BindView(R.id.buttonYear)
    Button buttonYear;

    @BindView(R.id.periodRecyclerView)
    RecyclerView periodRecyclerView;
    @BindView(R.id.graphRecyclerView)
    RecyclerView graphRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.rlMainBudgetSection)
    RelativeLayout rlMainBudgetSection;
    @BindView(R.id.totalPlate)
    RelativeLayout totalPlate;

    @BindView(R.id.ivDiamond)
    ImageView ivDiamond;
    @BindView(R.id.mainBudgetTitle)
    TextView mainBudgetTitle;
    @BindView(R.id.tvAllBudgetsLabel)
    TextView tvAllBudgetsLabel;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;

    @BindView(R.id.progressBar)
    LinearProgressIndicator progressBar;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.loop)
    TextView loop;


    // Data
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final GlobalDataContainer globalData = dataManager.getGlobal();
    /**
     * Read once per instance by the initializer block below when the fragment is constructed. It
     * is the currency used for both plate amounts.
     */
    private final String system_currency;

    {
        system_currency = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    }

    /**
     * Passed to every amount formatting call, so it is shared between the spent and limit amounts
     * and across recalculations.
     */
    private final Map<String, Currency> toStore = new HashMap<>();

    // Parameters
    private static final String BUDGET_ENTRY_UUID_PARAM = "BUDGET_ENTRY_UUID_PARAM";

    // Fragment members
    EntryLoop editedLoop = EntryLoop.M;
    /**
     * Null until onCreate finds the entry. Every view setup method assumes it is set.
     */
    private BudgetEntry shownEntry;

    // Adapters
    private PeriodsAdapter periodsAdapter;
    private BudgetEntryCategoriesAdapter categoryAdapter;
    private BudgetEntryGraphAdapter graphAdapter;
    private BudgetEntryDataProcessor dataProcessor;


    /**
     * Creates the fragment with the entry UUID stored in its arguments, which onCreate reads back.
     * Arguments survive fragment recreation, unlike constructor parameters.
     */
    public static BudgetEntryAnalyticFragment newInstance(String budgetEntryUUID) {
        BudgetEntryAnalyticFragment f = new BudgetEntryAnalyticFragment();

        Bundle args = new Bundle();
        args.putString(BUDGET_ENTRY_UUID_PARAM, budgetEntryUUID);

        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            String budgetEntryUUID = args.getString(BUDGET_ENTRY_UUID_PARAM);
            if (budgetEntryUUID != null) {
                BudgetEntry entry = dataManager.getBudgetEntry(teamData, budgetEntryUUID);
                if (entry != null) {
                    shownEntry = entry;
                }
            }
        }

        // A missing argument bundle, a missing UUID and an unknown entry all end here. The return
        // only leaves onCreate, so onCreateView checks the entry again.
        if (shownEntry == null) {
            onBackPressed();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (shownEntry == null) {
            // Returning no view means onViewCreated is not called, so its period calculation is
            // skipped.
            return null;
        }

        View v = inflater.inflate(R.layout.budget_entry_analytic_fragment, container, false);
        // Views must be bound before the setup calls below, because they all touch bound fields.
        ButterKnife.bind(this, v);

        setViewFonts();
        setTypeButtonState();

        setClickListeners();
        initViews();

        initPeriodsRecyclerView();
        initCategoryRecyclerView();
        initGraphRecyclerView();
        // Must come after the three recycler setups, since it throws while any adapter is still
        // null.
        initDataProcessor();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs the first calculation for the adapter's initial selection, the current month or
        // year. It depends on the data processor created in onCreateView.
        handleSelectedPeriod(periodsAdapter.getCurrentPeriod());
    }

    private void initDataProcessor() {
        if (categoryAdapter == null || graphAdapter == null || periodsAdapter == null) {
            throw new IllegalStateException("Adapters not initialized");
        }
        dataProcessor = new BudgetEntryDataProcessor(categoryAdapter, graphAdapter, this);
    }

    private void initCategoryRecyclerView() {
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        categoryAdapter = new BudgetEntryCategoriesAdapter(getResources(), shownEntry.realmGet$type());
        categoryRecyclerView.setAdapter(categoryAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        categoryRecyclerView.addItemDecoration(itemDecoration);
    }

    private void initGraphRecyclerView() {
        graphRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        graphAdapter = new BudgetEntryGraphAdapter(getResources());
        graphRecyclerView.setAdapter(graphAdapter);

        // With no item animator, graph updates redraw without change animations.
        graphRecyclerView.setItemAnimator(null);
    }

    private void setClickListeners() {
        // Acts only on ACTION_DOWN but returns true for every event, so the buttons consume all
        // touches and their own click handling does not run.
        View.OnTouchListener buttonTypeAction = (View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                switch (v.getId()) {
                    case R.id.buttonMonth:
                        // A press on the mode that is already active does nothing.
                        if(editedLoop == EntryLoop.Y) {
                            editedLoop = EntryLoop.M;
                            setTypeButtonState();
                            // editedLoop is changed first because the new periods adapter reads it
                            // to choose month or year rows. The new adapter starts again at the
                            // current period, which is then recalculated.
                            initPeriodsRecyclerView();
                            handleSelectedPeriod(periodsAdapter.getCurrentPeriod());
                        }
                        break;

                    case R.id.buttonYear:
                        if(editedLoop == EntryLoop.M) {
                            editedLoop = EntryLoop.Y;
                            setTypeButtonState();
                            initPeriodsRecyclerView();
                            handleSelectedPeriod(periodsAdapter.getCurrentPeriod());
                        }
                        break;
                }
            }
            return true;
        };

        buttonMonth.setOnTouchListener(buttonTypeAction);
        buttonYear.setOnTouchListener(buttonTypeAction);

        bClose.setOnClickListener((View view) -> onBackPressed());

        ivInfo.setOnClickListener((View view) -> {
            com.google.android.material.snackbar.Snackbar customSnackBar = CustomSnackBar.make(view, R.string.main_budget_hint, 0);
            customSnackBar.show();
        });
    }

    private void setTypeButtonState() {
        if(editedLoop == EntryLoop.M) {
            buttonMonth.setSelected(true);
            buttonYear.setSelected(false);
        } else if(editedLoop == EntryLoop.Y) {
            buttonMonth.setSelected(false);
            buttonYear.setSelected(true);
        } else {
            buttonMonth.setSelected(false);
            buttonYear.setSelected(false);
        }
    }

    private void initViews() {
        this.fragmentName.setText(shownEntry.realmGet$name());
        // The main budget section is shown only for entries flagged old.
        this.rlMainBudgetSection.setVisibility(shownEntry.realmGet$is_old() ? View.VISIBLE : View.GONE);

        // Stays hidden until the data processor reports totals through setTotalPlateData.
        totalPlate.setVisibility(View.GONE);
    }

    private void setViewFonts() {
        FontUtils.set(buttonMonth, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonYear, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(fragmentName, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(mainBudgetTitle, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvAllBudgetsLabel, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    private void initPeriodsRecyclerView() {
        periodRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // A fresh adapter replaces any previous one, so the earlier selection is dropped. Row
        // clicks call handleSelectedPeriod directly.
        periodsAdapter = new PeriodsAdapter(this::handleSelectedPeriod, editedLoop.toString(), getResources());
        periodRecyclerView.setAdapter(periodsAdapter);

        int itemScrollTo = periodsAdapter.getItemScrollTo();
        // Skips scrolling when the selection is not among the rows.
        if (itemScrollTo != -1) {
            periodRecyclerView.scrollToPosition(Math.max(0, itemScrollTo));
        }
    }

    private void handleSelectedPeriod(PeriodsAdapter.PeriodItem periodItem) {
        // Reads editedLoop at call time, so callers must change the loop before asking for a
        // recalculation.
        dataProcessor.startCalculate(shownEntry, periodItem, editedLoop);
    }

    @Override
    public void setTotalPlateData(int progress, Double sum, Double limit) {
        initTotalPlate(progress, sum, limit);
    }

    /**
     * Makes the plate visible and fills it with animated progress and colors chosen by entry type.
     * Its text is built from the formatted spent and limit amounts plus the progress value.
     */
    void initTotalPlate(int progress, Double sum, Double limit) {

        totalPlate.setVisibility(View.VISIBLE);

        Resources resources = getResources();

        progressBar.setProgressCompat(progress, true);

        // Any type other than "expense" gets the income colors.
        boolean isExpense = "expense".equals(shownEntry.realmGet$type());
        progressBar.setTrackColor(resources.getColor(isExpense
          ? R.color.budget_progress_bar_background_expense
          : R.color.budget_progress_bar_background_income));

        progressBar.setIndicatorColor(resources.getColor(isExpense
          ? R.color.budget_progress_bar_expense
          : R.color.budget_progress_bar_income));

        String spentFormatted = dataManager.formatAmountWithStore(globalData, sum, system_currency,
          toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
        String limitFormatted = dataManager.formatAmountWithStore(globalData, limit, system_currency,
          toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
        amount.setText(resources.getString(R.string.budget_entry_count_with_limit, spentFormatted, limitFormatted, progress));

        // Any loop other than month is labelled as a year.
        int periodKey = editedLoop == EntryLoop.M ? R.string.budget_loop_month : R.string.budget_loop_year;
        loop.setText(resources.getString(periodKey));
    }

    @Override
    public void onBackPressed() {
        // Pops this screen when there is back stack history; otherwise switches the app to its
        // main state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

}
