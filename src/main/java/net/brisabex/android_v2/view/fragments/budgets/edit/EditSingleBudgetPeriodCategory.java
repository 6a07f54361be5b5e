/*
 * Edits the limit of one category within a budget entry for one period, showing the stored limits
 * of the previous, current and next period side by side. onCreate resolves the entry, category and
 * period from the arguments and loads all three limits before any view exists; onCreateView then
 * binds the views and draws the table. Typing in the edit field updates the current limit and
 * redraws the table, and the inherit switch makes the next row show the typed value instead of the
 * stored one. Saving passes the limit and switch state to DataManager, closing the screen on
 * success and showing a snackbar otherwise.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.NumberTextWatcher;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.ViewUtils;

import org.joda.time.DateTime;

public class EditSingleBudgetPeriodCategory extends BaseFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back; the two must match.
     */
    private static final String BUDGET_ENTRY_UUID_PARAM = "BUDGETENTRYUUID_PARAM";
    private static final String CATEGORY_UUID_PARAM = "CATEGORYUUID_PARAM";
    private static final String PERIOD_PARAM = "PERIOD_PARAM";


    @BindView(R.id.categoryLabel)
    TextView categoryLabel;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.tableHeaderPeriod)
    TextView tableHeaderPeriod;
    @BindView(R.id.tableHeaderLimit)
    TextView tableHeaderLimit;
    @BindView(R.id.tvPrevPeriod)
    TextView tvPrevPeriod;
    @BindView(R.id.tvPrevLimit)
    TextView tvPrevLimit;
    @BindView(R.id.tvCurrentPeriod)
    TextView tvCurrentPeriod;
    @BindView(R.id.tvCurrentLimit)
    TextView tvCurrentLimit;
    @BindView(R.id.tvNextPeriod)
    TextView tvNextPeriod;
    @BindView(R.id.tvNextLimit)
    TextView tvNextLimit;
    @BindView(R.id.headerLabel)
    TextView headerLabel;
    @BindView(R.id.etCurrentLimit)
    EditText etCurrentLimit;
    @BindView(R.id.switchInherit)
    SwitchMaterial switchInherit;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final GlobalDataContainer globalData = dataManager.getGlobal();
    private final String system_currency = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    private final Map<String, Currency> toStore = new HashMap<>();
    /**
     * Filled in onCreateView, so getPeriodText works only after the views are created.
     */
    private String[] monthNames;

    private BudgetEntry editedEntry;
    private Category editedCategory;
    /**
     * The period being edited; previousPeriod and nextPeriod lie one year or one month away from
     * it, depending on isYearMode.
     */
    private DateTime actualPeriod;
    private DateTime previousPeriod;

    /**
     * Limits default to 0, which is also what getAmount returns when no stored amount matches the
     * category.
     */
    private double previousLimit = 0;
    private double actualLimit = 0;
    private DateTime nextPeriod;
    private double nextLimit = 0;


    private boolean isYearMode = false;
    /**
     * Off by default, so the switch starts unchecked and the next row shows its stored limit.
     */
    private boolean inheritanceEnabled = false;

    public static EditSingleBudgetPeriodCategory newInstance(CreateBudgetPeriodCategoryRequest request) {
        EditSingleBudgetPeriodCategory fragment = new EditSingleBudgetPeriodCategory();
        Bundle bundle = new Bundle();
        bundle.putString(BUDGET_ENTRY_UUID_PARAM, request.budgetEntryUuid);
        bundle.putString(CATEGORY_UUID_PARAM, request.categoryUuid);
        // The period is a Joda DateTime, which is Serializable, so it goes into the bundle
        // directly.
        bundle.putSerializable(PERIOD_PARAM, request.period);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String budgetEntryUuid = bundle.getString(BUDGET_ENTRY_UUID_PARAM);
            String categoryUuid = bundle.getString(CATEGORY_UUID_PARAM);
            this.actualPeriod = (DateTime) bundle.getSerializable(PERIOD_PARAM);

            if (budgetEntryUuid != null) {
                this.editedEntry = dataManager.getBudgetEntry(teamData, budgetEntryUuid);
            }
            if (categoryUuid != null) {
                this.editedCategory = dataManager.getCategory(teamData, categoryUuid);
            }
        }
        // Unlike the list fragment, which quietly exits, this one treats missing or unresolvable
        // arguments as fatal.
        if (this.editedEntry == null || this.editedCategory == null || this.actualPeriod == null) {
            throw new UnsupportedOperationException("Non specified fragment arguments");
        }
        // Only the exact loop value "y" selects years; any other value, including null, gives
        // monthly steps.
        this.isYearMode = "y".equals(editedEntry.realmGet$loop());
        this.actualLimit = getAmount(this.actualPeriod);

        // For a monthly entry whose period falls in month 3 of year N, the previous period is
        // month 2 and the next is month 4 of that year. In year mode they are years N-1 and N+1.
        if (this.isYearMode) {
            previousPeriod = actualPeriod.minusYears(1);
            nextPeriod = actualPeriod.plusYears(1);
        } else {
            previousPeriod = actualPeriod.minusMonths(1);
            nextPeriod = actualPeriod.plusMonths(1);
        }

        previousLimit = this.getAmount(this.previousPeriod);
        nextLimit = this.getAmount(this.nextPeriod);
    }

    private double getAmount(DateTime date) {
        // Looks up the amounts stored for the given period and keeps the first whose category UUID
        // equals the edited category's. It returns that amount, or 0 when there is none.
        return Stream.of(
                dataManager.getBudgetCategoryAmounts(teamData, editedEntry, date))
                .filter(it -> it.realmGet$category_uuid().equals(this.editedCategory.realmGet$uuid()))
                .findFirst()
                .mapToDouble(BudgetPeriodCategory::realmGet$amount)
                .orElse(0);
    }

    private String getPeriodText(DateTime period) {
        int year = period.year().get();
        int month = period.monthOfYear().get();
        // Joda numbers January as 1, and that number is used unchanged as the monthNames index, so
        // the array must be laid out to match.
        return isYearMode ? String.valueOf(year) : String.format(Locale.US, "%s %d", monthNames[month], year);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.edit_single_budget_period_category_fragment,
                container, false);
        // The setting applies to the whole activity window, letting the layout resize for the
        // keyboard while the limit is typed.
        getMainActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, view);

        // onCreate has already thrown if the category was not found, so editedCategory is non-null
        // here.
        categoryLabel.setText(editedCategory.realmGet$name());

        // Month names must be loaded before initDataTable formats any period text.
        initMonthsArray();
        initDataTable();
        initEditText();
        initSwitch();
        setClickListeners();
        setViewFonts();
        return view;
    }

    private void initSwitch() {
        switchInherit.setChecked(inheritanceEnabled);
        switchInherit.setOnClickListener(v->{
            // Redrawing is enough, because the switch only changes which value the next row shows,
            // and its state is read again when saving.
            inheritanceEnabled = switchInherit.isChecked();
            initDataTable();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard for the limit field each time the fragment resumes.
        ViewUtils.showKeyboard(etCurrentLimit);

    }

    private void initEditText() {

        // The watcher is added before the initial setText below, so that setText already runs
        // afterTextChanged and sets actualLimit from the parsed text.
        etCurrentLimit.addTextChangedListener(new NumberTextWatcher(etCurrentLimit) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit overwrites actualLimit with the watcher's parsed value and redraws
                // the table.
                actualLimit = this.getValue();
                initDataTable();
            }
        });
        // Formats to two decimals and strips a trailing ".00": 150.0 shows as 150, while 12.5
        // shows as 12.50.
        etCurrentLimit.setText(String.format(Locale.US, "%.2f", actualLimit).replace(".00",""));
        // Selecting all lets the first keystroke replace the prefilled value.
        etCurrentLimit.selectAll();
        etCurrentLimit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Either a hardware Enter key-down or the IME Done action saves. Returning false
            // leaves the event to the default handling.
            if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                saveLimit();
            }
            return false;
        });
    }

    private void initMonthsArray() {
        monthNames = getResources().getStringArray(R.array.month3);
    }

    private void initDataTable() {
        tvPrevPeriod.setText(getPeriodText(previousPeriod));
        tvCurrentPeriod.setText(getPeriodText(actualPeriod));
        tvNextPeriod.setText(getPeriodText(nextPeriod));

        tvPrevLimit.setText(getLimitText(previousLimit));
        tvCurrentLimit.setText(getLimitText(actualLimit));
        // With inheritance on, the next row previews the limit being typed instead of the stored
        // nextLimit.
        tvNextLimit.setText(getLimitText(inheritanceEnabled ? actualLimit : nextLimit));
    }

    private String getLimitText(double amount) {
        return dataManager.formatAmountWithStore(globalData, amount, system_currency, toStore,
                DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
    }

    private void setViewFonts() {
        FontUtils.set(categoryLabel, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(gridLayout, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(etCurrentLimit, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(switchInherit, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_NORMAL);
    }


    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> saveLimit());
        buttonCancel.setOnClickListener(v -> this.onBackPressed());
    }

    private void saveLimit() {
        // The inherit flag is passed along with the limit. On a false result the screen stays open
        // so the value can be corrected.
        if (dataManager.setBudgetPeriodCategory(teamData, editedEntry, editedCategory, actualPeriod, actualLimit, inheritanceEnabled)) {
            onBackPressed();
        } else {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.check_correct_limit_childs, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first so it does not stay open after the screen goes.
        ViewUtils.hideKeyboard(this.getActivity());
        // When the main activity is still reachable, only this fragment is removed; otherwise the
        // app switches to the main state.
        MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
        if (weakMainActivity != null) {
            weakMainActivity.getFragmentController().removeFragmentFromScreen(this);
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,
                    0, null, false, null, null);
        }
    }

}
