/*
 * Hosts the budget analytics screen: a horizontal year picker, a horizontal graph of monthly bars
 * and a vertical category list. onCreateView binds the views and creates the three adapters, and
 * only then creates the data processor, which pushes each result to both the category and graph
 * adapters. Picking a year stores it in the processor and starts a calculation.
 * startCalculateExternal lets other code start the same run for the stored year. A running
 * calculation is cancelled in onDestroyView.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class BudgetAnalyticsFragment extends BaseFragment {

    private BudgetAnalyticsDataProcessor dataProcessor;

    @BindView(R.id.monthRecyclerView)
    RecyclerView monthRecyclerView;

    @BindView(R.id.graphRecyclerView)
    RecyclerView graphRecyclerView;

    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.tvAllBudgetsLabel)
    TextView tvAllBudgetsLabel;

    private YearsAdapter yearsAdapter;
    private BudgetAnalyticsGraphAdapter graphAdapter;
    private BudgetAnalyticsCategoriesAdapter categoryAdapter;

    // =============================================================================================
    // LIFECYCLE
    // =============================================================================================
    public static BudgetAnalyticsFragment newInstance() {
        return new BudgetAnalyticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.budget_analytics_fragment, container, false);
        ButterKnife.bind(this, view);

        // Order matters: the recycler view setup creates categoryAdapter and graphAdapter, which
        // initDataProcessor requires. No calculation starts here, so data appears only after a
        // year is tapped or startCalculateExternal is called.
        initPeriodsRecyclerView();
        initGraphRecyclerView();
        initCategoryRecyclerView();
        initDataProcessor();
        setViewFonts();

        return view;
    }

    private void setViewFonts() {
        FontUtils.set(tvAllBudgetsLabel, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    // =============================================================================================
    // INIT
    // =============================================================================================

    private void initDataProcessor() {
        // The processor keeps the receivers it is built with, so both adapters must already exist.
        if (categoryAdapter == null ||
                graphAdapter == null) {
            throw new IllegalStateException("Adapters not initialized");
        }
        // Starts at the current calendar year, matching the year YearsAdapter preselects.
        // categoryAdapter is passed first, so it receives each result before graphAdapter.
        dataProcessor = new BudgetAnalyticsDataProcessor(
                DateTime.now().year().get(),
                categoryAdapter,
                graphAdapter
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running calculation so its result is not pushed into adapters of a destroyed
        // view; dataProcessor is set in onCreateView, so that must have run first.
        dataProcessor.disposeOperations();
    }

    private void initCategoryRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);

        categoryAdapter = new BudgetAnalyticsCategoriesAdapter(getResources());
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryRecyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        );
    }

    private void initGraphRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        graphRecyclerView.setLayoutManager(layoutManager);

        graphAdapter = new BudgetAnalyticsGraphAdapter(getResources());
        graphRecyclerView.setAdapter(graphAdapter);
        // With no item animator, the notifyItemChanged rebinds that toggle hints redraw without
        // the default change animation.
        graphRecyclerView.setItemAnimator(null);
    }

    private void initPeriodsRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        monthRecyclerView.setLayoutManager(layoutManager);

        // Each tap on a year row calls handleSelectedYear with that year, including a tap on the
        // year already selected.
        yearsAdapter = new YearsAdapter(
                this::handleSelectedYear
        );
        monthRecyclerView.setAdapter(yearsAdapter);
    }

    /**
     * The year must be stored first because startCalculate reads it for the year bounds and again
     * for each month period.
     */
    private void handleSelectedYear(Integer year) {
        dataProcessor.setSelectedYear(year);
        dataProcessor.startCalculate();
    }

    // =============================================================================================
    // BACK PRESS
    // =============================================================================================

    @Override
    public void onBackPressed() {
        // Pops an entry from this fragment manager's back stack if there is one; otherwise asks
        // the activity's fragment controller to switch to the main state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(
                    AppState.MAIN,
                    true,
                    0,
                    null,
                    false,
                    null,
                    null
            );
        }
    }

    // =============================================================================================
    // EXTERNAL INTERFACE
    // =============================================================================================

    public void startCalculateExternal() {
        // Recalculates for the year last stored: the current year until the user picks another.
        dataProcessor.startCalculate();
    }
}
