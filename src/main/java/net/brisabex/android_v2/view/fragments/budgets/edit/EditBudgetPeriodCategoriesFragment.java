/*
 * Shows one budget entry's categories for a chosen period: a horizontal period strip sits above a
 * vertical category list, with a formatted total. onCreate resolves the entry from the UUID
 * argument. onCreateView binds the views and builds both adapters only when that entry was found.
 * Picking a period, and every onStart, pushes the periods adapter's current period into the
 * category adapter and restarts its calculation. That adapter reports totals through
 * handleTotalBudgetSum and category taps through handleListItemClick, which opens the single-item
 * editor via the main activity's fragment controller.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class EditBudgetPeriodCategoriesFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes and onCreate reads; both must use it for the UUID to
     * arrive.
     */
    private static final String BUDGET_ENTRY_UUID_PARAM = "BUDGET_ENTRY_UUID_PARAM";

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.bClose)
    ImageView bClose;
    @BindView(R.id.fragmentName)
    TextView fragmentName;
    @BindView(R.id.periodRecyclerView)
    RecyclerView periodRecyclerView;
    @BindView(R.id.rvCatContainer)
    RelativeLayout rvCatContainer;
    @BindView(R.id.tvTotalLabel)
    TextView tvTotalLabel;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    /**
     * Stays null when the argument is missing or no entry matches; later lifecycle methods check
     * this, directly or through categoryAdapter, before touching views or adapters.
     */
    private BudgetEntry editedEntry;

    private PeriodsAdapter periodsAdapter;
    private BudgetCategoryAdapter categoryAdapter;

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Read once when the fragment object is built, so this instance keeps the currency code it saw
     * then even if the setting changes later.
     */
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * Passed to every formatAmountWithStore call made here, so those calls share one map for the
     * fragment's lifetime.
     */
    private final Map<String, Currency> toStore = new HashMap<>();
    private final GlobalDataContainer globalData =dataManager.getGlobal();

    public static EditBudgetPeriodCategoriesFragment newInstance(String uuid) {
        EditBudgetPeriodCategoriesFragment fragment = new EditBudgetPeriodCategoriesFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUDGET_ENTRY_UUID_PARAM, uuid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String param = bundle.getString(BUDGET_ENTRY_UUID_PARAM);
            if (param != null) {
                BudgetEntry filter = dataManager.getBudgetEntry(teamData, param);
                if (filter != null) {
                    this.editedEntry = filter;
                }
            }
        }
        // With no entry there is nothing to edit, so the fragment leaves at once. onCreateView
        // then returns the bare layout, and onStart and onDestroy find categoryAdapter null and
        // skip their work.
        if (editedEntry == null) {
            onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.budget_period_category_edit_fragment, container, false);
        ButterKnife.bind(this, view);
        if (editedEntry == null) {
            return view;
        }

        // Order matters: onStart reads periodsAdapter and writes categoryAdapter, so both must
        // exist once this method returns with an entry set.
        setViewFonts();
        setHeaderState();
        setClickListeners();
        initViews();
        initPeriodsRecyclerView();
        initCategoryRecyclerView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null only when onCreateView returned early because the entry was missing.
        if (categoryAdapter == null) {
            return;
        }
        // Runs on every start, so the category list is recalculated for whatever period
        // periodsAdapter currently holds, not only the one picked by a tap.
        categoryAdapter.setSelectedPeriod(periodsAdapter.getCurrentPeriod());
        categoryAdapter.startCalculate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the adapter is never built when the entry is missing.
        if (categoryAdapter!=null){
            categoryAdapter.removeRealmListeners();
        }
    }

    private void initPeriodsRecyclerView() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        periodRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the entry's loop value and calls handleSelectedPeriod when a period
        // is picked.
        periodsAdapter = new PeriodsAdapter(this::handleSelectedPeriod
                , editedEntry.realmGet$loop(), getResources());
        periodRecyclerView.setAdapter(periodsAdapter);

        // -1 means there is no target, and the list stays at its start. Any other negative value
        // is clamped to 0: -3 scrolls to position 0, while 5 scrolls to item 5.
        int scrollPosition = periodsAdapter.getItemScrollTo();
        if (scrollPosition != -1) {
            periodRecyclerView.scrollToPosition(Math.max(0,scrollPosition));
        }
    }

    private void initCategoryRecyclerView() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        categoryRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter reports the summed budget to handleTotalBudgetSum and item taps, as a
        // request object, to handleListItemClick.
        categoryAdapter = new BudgetCategoryAdapter(editedEntry,
                this::handleTotalBudgetSum,
                this::handleListItemClick);
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    private void handleListItemClick(CreateBudgetPeriodCategoryRequest request) {
        // When the main activity is no longer reachable the click is ignored; otherwise the
        // request is handed to the fragment controller together with the item-edit state.
        MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
        if (weakMainActivity != null) {
            weakMainActivity.getFragmentController().changeFragment(AppState.EDIT_BUDGET_PERIOD_CATEGORY_ITEM,
                    true, 0, null, true, null, request);
        }
    }

    private void handleTotalBudgetSum(Double value) {
        // Each total the adapter reports ends here and overwrites the label; the amount is
        // formatted in the currency code read at construction.
        String totalBudget = dataManager.
                formatAmountWithStore(globalData, value,
                        application_currency_code, toStore,
                        DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
        tvTotalAmount.setText(totalBudget);
    }

    private void handleSelectedPeriod(PeriodsAdapter.PeriodItem period) {
        // Mirrors onStart: the period is set before the calculation restarts.
        categoryAdapter.setSelectedPeriod(period);
        categoryAdapter.startCalculate();
    }


    private void setHeaderState() {
        // The container is selected only when the type is exactly "income"; any other value,
        // including a different letter case, clears it. The type must be non-null because equals
        // is called on it.
        rvCatContainer.setSelected(editedEntry.realmGet$type().equals("income"));
    }

    private void initViews() {
        fragmentName.setText(editedEntry.realmGet$name());
    }

    private void setClickListeners() {
        bClose.setOnClickListener((v) -> onBackPressed());
    }

    private void setViewFonts() {
        FontUtils.set(fragmentName, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onBackPressed() {
        // With something on the back stack this returns to the previous screen. With an empty back
        // stack or no fragment manager, it switches to the main state instead.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN,
                    true, 0, null, false, null, null);
        }
    }
}
