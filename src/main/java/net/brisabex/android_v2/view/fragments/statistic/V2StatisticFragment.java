package net.brisabex.android_v2.view.fragments.statistic;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnStatisticParamsChoiceListener;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentCategoryAdapter;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.fragments.statistic.adapters.StatisticFragmentAccountAdapter;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.months_utils.DatePair;
import net.brisabex.android_v2.view.utils.months_utils.SlidePeriodUtil;

import org.joda.time.DateTime;

/**
 * Statistics page of the main pager: expense or income turnovers of the chosen period by category
 * or by account, as a pie chart over a list of tiles. The period comes from the month list or from
 * the filter screen (period, accounts, project); the filter screen instance is kept for the life of
 * this fragment, so it also holds the current filter.
 */
public class V2StatisticFragment extends BaseFragment implements OnStatisticParamsChoiceListener {

    private static final String EXPENSE = "expense";
    private static final String INCOME = "income";
    /**
     * The month list holds this many periods, the current one last.
     */
    private static final int MONTHS_IN_LIST = 12;
    private static final int TILES_IN_ROW = 3;
    /**
     * Children of catFlipper.
     */
    private static final int EXPENSE_PAGE = 0;
    private static final int INCOME_PAGE = 1;

    @BindView(R.id.buttonExpense) Button buttonExpense;
    @BindView(R.id.buttonIncome) Button buttonIncome;
    @BindView(R.id.filter_icon) ImageView filter_icon;
    @BindView(R.id.export_icon) ImageView export_icon;
    @BindView(R.id.account_stat_icon) ImageView account_stat_icon;
    @BindView(R.id.hamburger) ImageView hamburger;
    @BindView(R.id.catFlipper) ViewFlipper catFlipper;
    @BindView(R.id.rvCategoriesIncome) RecyclerView rvCategoriesIncome;
    @BindView(R.id.rvCategoriesExpense) RecyclerView rvCategoriesExpense;
    @BindView(R.id.monthRecyclerView) RecyclerView monthRecyclerView;
    @BindView(R.id.expensePieChart) PieChart expensePieChart;
    @BindView(R.id.incomePieChart) PieChart incomePieChart;
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.adViewContainer) RelativeLayout adViewContainer;
    @BindView(R.id.adCloseButton) ImageView adCloseButton;

    private final DataManager dataManager = DataManager.getInstance();
    private final Map<String, Currency> toStoreCurrency = new HashMap<>();

    private StatisticFilterParams statisticFilterParams;
    private StatisticFilterParams.FilterParamsBundle filterParams;

    private MainFragmentCategoryAdapter expenseCategoryAdapter;
    private MainFragmentCategoryAdapter incomeCategoryAdapter;
    private StatisticFragmentAccountAdapter expenseAccountAdapter;
    private StatisticFragmentAccountAdapter incomeAccountAdapter;
    private MonthAdapter monthAdapter;

    /**
     * Kept by the fragment, so the choice outlives a re-created view.
     */
    private boolean showAccounts = false;
    private int shownPage = EXPENSE_PAGE;

    public static V2StatisticFragment newInstance() {
        return new V2StatisticFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once and reused, like the export screen does. It starts on the current period.
        statisticFilterParams = StatisticFilterParams.newInstance(getTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.v2_statistic_fragment, container, false);
        ButterKnife.bind(this, view);

        // Tiles open the operations behind a turnover (with the subcategory popup where there are
        // subcategories). Zero turnovers are left out and the largest come first. The account sums
        // are calculated with the category sums and feed the account adapters.
        expenseCategoryAdapter = new MainFragmentCategoryAdapter(EXPENSE, onCalculationComplete, MainFragmentCategoryAdapter.CategoryClickActionType.SHOW_DETALIZATION, false, false)
                .setFilterMode(MainFragmentCategoryAdapter.ZeroFilter.HIDE_ZERO_TURNOVERS)
                .setSortMode(MainFragmentCategoryAdapter.SortMode.DESCENDING_TURNOVERS)
                .setNeedGroupByAccount(true)
                .setNeedBudgetCalculate(false);
        incomeCategoryAdapter = new MainFragmentCategoryAdapter(INCOME, onCalculationComplete, MainFragmentCategoryAdapter.CategoryClickActionType.SHOW_DETALIZATION, false, false)
                .setFilterMode(MainFragmentCategoryAdapter.ZeroFilter.HIDE_ZERO_TURNOVERS)
                .setSortMode(MainFragmentCategoryAdapter.SortMode.DESCENDING_TURNOVERS)
                .setNeedGroupByAccount(true)
                .setNeedBudgetCalculate(false);
        expenseAccountAdapter = new StatisticFragmentAccountAdapter();
        incomeAccountAdapter = new StatisticFragmentAccountAdapter();

        rvCategoriesExpense.setLayoutManager(new GridLayoutManager(getContext(), TILES_IN_ROW));
        rvCategoriesIncome.setLayoutManager(new GridLayoutManager(getContext(), TILES_IN_ROW));
        setListAdapters();

        monthAdapter = new MonthAdapter(getMonthPeriods());
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        monthRecyclerView.setAdapter(monthAdapter);

        catFlipper.setDisplayedChild(shownPage);
        setTypeButtonState();

        setViewFonts();
        setClickListeners();
        initGoogleAdMob();
        return view;
    }

    /**
     * The pager resumes only the page on screen, so this runs when the page is shown and when the
     * filter screen returns to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        startCalculate(false);
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Detaching the adapters cancels their running calculations.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rvCategoriesExpense.setAdapter(null);
        rvCategoriesIncome.setAdapter(null);
        monthRecyclerView.setAdapter(null);
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Calculates both types for the current filter. resetPeriod first puts the period back to the
     * current one. Does nothing while the page has no view.
     */
    public void startCalculate(boolean resetPeriod) {
        if (getView() == null) {
            return;
        }
        if (resetPeriod) {
            DatePair currentPeriod = monthAdapter.periods.get(monthAdapter.periods.size() - 1);
            statisticFilterParams.setParamsFromOutside(currentPeriod.beginPeriod, currentPeriod.endPeriod);
        }
        filterParams = statisticFilterParams.getParamsBundle();
        monthAdapter.selectPeriod(new DatePair(filterParams.beginPeriod, filterParams.endPeriod));
        expenseCategoryAdapter.calculateData(filterParams);
        incomeCategoryAdapter.calculateData(filterParams);
    }

    /**
     * Reached only when the filter screen finds this fragment by its tag; otherwise the filter is
     * read back from the kept filter screen when this page resumes.
     */
    @Override
    public void onParamsChoice(StatisticFilterParams.FilterParamsBundle params) {
        startCalculate(false);
    }

    private final OnCategoryCalculationComplete onCalculationComplete = new OnCategoryCalculationComplete() {
        @Override
        public void onCategoryCalculationComplete(String categoryType, Double sumTask, Double sumTaskForBudgetPartPurpose, Double planTask, Integer percent,
                                                  Map<CategoryUuid, Double> categoryPlan, Map<CategoryUuid, Double> categoryBilling, Map<AccountUuid, Double> accountBilling) {
            // A calculation may end after the view is gone; the next resume calculates again.
            if (getView() == null) {
                return;
            }
            boolean isIncome = INCOME.equals(categoryType);
            MainFragmentCategoryAdapter categoryAdapter = isIncome ? incomeCategoryAdapter : expenseCategoryAdapter;
            StatisticFragmentAccountAdapter accountAdapter = isIncome ? incomeAccountAdapter : expenseAccountAdapter;

            categoryAdapter.setAdapterData(categoryPlan, categoryBilling, filterParams);
            categoryAdapter.notifyDataSetChanged();
            // Redraws itself once the account icons are loaded.
            accountAdapter.setAdapterData(accountBilling, categoryType, filterParams);

            Resources resources = App.getInstance().getResources();
            String sum = dataManager.formatAmountWithStore(dataManager.getGlobal(), sumTask,
                    dataManager.getSettings(DataManager.SettingsKey.CURRENCY), toStoreCurrency, DataManager.TrimZeroesEnum.TRIM);
            Button typeButton = isIncome ? buttonIncome : buttonExpense;
            typeButton.setText(String.format("%s\n%s", resources.getString(isIncome ? R.string.income : R.string.expense), sum));

            PieChart pieChart = isIncome ? incomePieChart : expensePieChart;
            if (showAccounts) {
                setPieSlices(pieChart, new ArrayList<>(accountBilling.values()));
            } else {
                setPieSlices(pieChart, new ArrayList<>(categoryBilling.values()));
            }
        }
    };

    /**
     * Largest turnover first, as in the lists; the colours repeat when there are more slices than
     * colours.
     */
    private void setPieSlices(PieChart pieChart, List<Double> turnovers) {
        Collections.sort(turnovers, Collections.reverseOrder());
        TypedArray palette = App.getInstance().getResources().obtainTypedArray(R.array.statistic_pie_colors);
        float[] values = new float[turnovers.size()];
        int[] colors = new int[turnovers.size()];
        for (int i = 0; i < turnovers.size(); i++) {
            values[i] = turnovers.get(i).floatValue();
            colors[i] = palette.getColor(i % palette.length(), 0);
        }
        palette.recycle();
        pieChart.setSlices(values, colors);
    }

    private void setListAdapters() {
        rvCategoriesExpense.setAdapter(showAccounts ? expenseAccountAdapter : expenseCategoryAdapter);
        rvCategoriesIncome.setAdapter(showAccounts ? incomeAccountAdapter : incomeCategoryAdapter);
        account_stat_icon.setSelected(showAccounts);
    }

    private void setTypeButtonState() {
        buttonExpense.setSelected(shownPage == EXPENSE_PAGE);
        buttonIncome.setSelected(shownPage == INCOME_PAGE);
    }

    private void setClickListeners() {
        hamburger.setOnClickListener(v -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));

        buttonExpense.setOnClickListener(v -> {
            shownPage = EXPENSE_PAGE;
            catFlipper.setDisplayedChild(shownPage);
            setTypeButtonState();
        });
        buttonIncome.setOnClickListener(v -> {
            shownPage = INCOME_PAGE;
            catFlipper.setDisplayedChild(shownPage);
            setTypeButtonState();
        });

        // Switches both lists and pies between categories and accounts.
        account_stat_icon.setOnClickListener(v -> {
            showAccounts = !showAccounts;
            setListAdapters();
            startCalculate(false);
        });

        filter_icon.setOnClickListener(v -> openFilterParams());

        export_icon.setOnClickListener(v -> getMainActivity().getFragmentController()
                .changeFragment(AppState.EXPORT_TO_XLS, true, 0, null, true, null, null));

        adCloseButton.setOnClickListener(v -> {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null) {
                mainActivity.getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
            }
        });
    }

    /**
     * The filter screen replaces the main pager on the back stack; its close button pops back here.
     */
    private void openFilterParams() {
        if (statisticFilterParams.isAdded()) {
            return;
        }
        FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.replace(R.id.fragmentContainer, statisticFilterParams).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * The banner shows only without a subscription.
     */
    private void initGoogleAdMob() {
        if (dataManager.isSubscriptionActive()) {
            adViewContainer.setVisibility(View.GONE);
        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    private void setViewFonts() {
        FontUtils.set(buttonExpense, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonIncome, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * The periods the team's month start gives, oldest first. Month start 0 slides the month with
     * today, as the filter's own month period does.
     */
    private List<DatePair> getMonthPeriods() {
        Integer monthStart = dataManager.getTeamData().realmGet$info().realmGet$month_start();
        DateTime today = new DateTime().withMillisOfDay(0);
        if (monthStart == 0) {
            return SlidePeriodUtil.getSlideMonths(today, 1 - MONTHS_IN_LIST, 0);
        }
        List<DatePair> periods = new ArrayList<>();
        for (int i = 1 - MONTHS_IN_LIST; i <= 0; i++) {
            SlidePeriodUtil slidePeriodUtil = new SlidePeriodUtil(monthStart).calcNewPeriod(today.plusMonths(i));
            periods.add(new DatePair(slidePeriodUtil.getBeginDate(), slidePeriodUtil.getEndDate()));
        }
        return periods;
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    /**
     * The month list. A tap makes that period the filter's period and calculates again; the
     * period of the filter is shown selected, so a period set on the filter screen that is no
     * month of the list selects none.
     */
    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

        private final List<DatePair> periods;
        private final String[] monthNames;
        private DatePair selectedPeriod;

        MonthAdapter(List<DatePair> periods) {
            this.periods = periods;
            // month3 is indexed by getMonthOfYear() (1–12) directly.
            this.monthNames = App.getInstance().getResources().getStringArray(R.array.month3);
        }

        void selectPeriod(DatePair period) {
            selectedPeriod = period;
            notifyDataSetChanged();
            int position = periods.indexOf(period);
            if (position != -1) {
                monthRecyclerView.scrollToPosition(position);
            }
        }

        @Override
        public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_statistic_month_item, parent, false);
            return new MonthViewHolder(view);
        }

        /**
         * A period is named by the month it ends in.
         */
        @Override
        public void onBindViewHolder(MonthViewHolder holder, int position) {
            DatePair period = periods.get(position);
            holder.monthText.setText(monthNames[period.endPeriod.getMonthOfYear()]);
            holder.yearText.setText(String.valueOf(period.endPeriod.getYear()));
            boolean selected = period.equals(selectedPeriod);
            // Both branches set the state and font, because recycled holders keep the last ones.
            holder.itemView.setSelected(selected);
            FontUtils.set(holder.monthText, selected ? FontUtils.Fonts.ROBOTO_BOLD : FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(holder.yearText, FontUtils.Fonts.ROBOTO_LIGHT);
        }

        @Override
        public int getItemCount() {
            return periods.size();
        }

        class MonthViewHolder extends RecyclerView.ViewHolder {
            final TextView monthText;
            final TextView yearText;

            MonthViewHolder(View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.monthText);
                yearText = itemView.findViewById(R.id.yearText);
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    DatePair period = periods.get(position);
                    statisticFilterParams.setParamsFromOutside(period.beginPeriod, period.endPeriod);
                    startCalculate(false);
                });
            }
        }
    }
}
