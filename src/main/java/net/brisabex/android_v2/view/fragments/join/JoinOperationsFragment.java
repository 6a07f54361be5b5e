/*
 * Lets the user pick one income ("plus") and one expense ("minus") transaction and merges them
 * into a single transfer, adding a commission expense when both share a currency and their amounts
 * differ. Tapping a hint runs CategoryCalcTask in the background to collect candidate transaction
 * uuids grouped by account. It drops the account of the already chosen counterpart and opens
 * OperationsFragment in choice mode. Each picked transaction arrives in onTransactionChoice, is
 * checked against its counterpart, and then tryToGenerateResult rebuilds the preview transfer and
 * commission while bindTransactionViews refreshes the screen. The OK button passes all four
 * transactions to DataManager.joinIncomeAndExpense and leaves the screen.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.OnTransactionChoiceListener;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class JoinOperationsFragment extends BaseFragment implements OnTransactionChoiceListener{

    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.join_layout)
    ScrollView join_layout;

    @BindView(R.id.tutorial)
    TextView tutorial;

    @BindView(R.id.choose_income_hint)
    TextView choose_income_hint;

    @BindView(R.id.choose_expense_hint)
    TextView choose_expense_hint;

    @BindView(R.id.rlTransactions)
    RelativeLayout rlTransactions;

    @BindView(R.id.income_layout)
    RelativeLayout income_layout;

    @BindView(R.id.expense_layout)
    RelativeLayout expense_layout;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.transfer_layout)
    RelativeLayout transfer_layout;

    @BindView(R.id.rlResults)
    RelativeLayout rlResults;

    @BindView(R.id.commission_layout)
    RelativeLayout commission_layout;

    @BindView(R.id.income_date)
    TextView income_date;

    @BindView(R.id.expense_date)
    TextView expense_date;

    @BindView(R.id.transfer_date)
    TextView transfer_date;

    @BindView(R.id.commission_date)
    TextView commission_date;

    /**
     * Holders wrapping the four included layouts; they are created in onCreateView only after
     * ButterKnife has bound the layouts they wrap.
     */
    ViewHolderOther incomeViewHolder;

    ViewHolderOther expenseViewHolder;

    ViewHolderOther commissionViewHolder;

    ViewHolderTransfer transferViewHolder;

    /**
     * The team is read once, when the fragment is constructed, and every query, category lookup
     * and the final join use it.
     */
    private final DataManager dataManager = DataManager.getInstance();

    private final TeamDataContainer teamData = dataManager.getTeamData();

    /**
     * The selected pair is kept in instance fields, so it survives this fragment being replaced by
     * the chooser and its view being rebuilt on return.
     */
    private TransactionInfo incomeTransaction;

    private TransactionInfo expenseTransaction;

    /**
     * Preview transactions built by tryToGenerateResult and not saved until performOperation;
     * commissionResult stays null when no commission is needed.
     */
    private TransactionInfo transferResult;

    private TransactionInfo commissionResult;

    /**
     * Shown while CategoryCalcTask runs and hidden at the start of its callback.
     */
    ProgressDialog progressDialog;

    public JoinOperationsFragment(){}

    public static JoinOperationsFragment newInstance() {
        return new JoinOperationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_join_operations, container, false);
        // Binding must come before the holders are built, because they take the bound layouts as
        // arguments.
        ButterKnife.bind(this, view);
        incomeViewHolder = new ViewHolderOther(income_layout);
        expenseViewHolder = new ViewHolderOther(expense_layout);
        commissionViewHolder = new ViewHolderOther(commission_layout);
        transferViewHolder = new ViewHolderTransfer(transfer_layout);
        setViewFonts();
        initViews();
        setClickListeners();
        // Called last so that, when the view is recreated after returning from the chooser, the
        // selections already held in the fields are drawn again.
        bindTransactionViews();
        return view;
    }

    private void setViewFonts(){
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tutorial, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(choose_expense_hint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(choose_income_hint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(income_date, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(expense_date, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(transfer_date, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(commission_date, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Every holder starts hidden; bindTransactionViews later shows only the ones that have a
     * transaction.
     */
    private void initViews() {
        header.setText(R.string.join_transactions_header);
        buttonOk.setText(R.string.perform);
        transferViewHolder.hideViews();
        expenseViewHolder.hideViews();
        incomeViewHolder.hideViews();
        commissionViewHolder.hideViews();
        expenseViewHolder.setIconDrawable("expense");
        incomeViewHolder.setIconDrawable("income");
        commissionViewHolder.setIconDrawable("expense");
        // The whole result section stays hidden until a transfer preview exists.
        icon.setVisibility(View.GONE);
        rlResults.setVisibility(View.GONE);

    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> performOperation());

        buttonCancel.setOnClickListener(v -> onBackPressed());

        choose_income_hint.setOnClickListener(v -> chooseTransactionForJoin("income"));

        choose_expense_hint.setOnClickListener(v -> chooseTransactionForJoin("expense"));
    }

    /**
     * type is "income" or "expense" and is passed to CategoryCalcTask to choose which transactions
     * to gather; the chooser opens only from inside the asynchronous callback.
     */
    private void chooseTransactionForJoin(String type) {
        OnCategoryCalculationComplete callback = new OnCategoryCalculationComplete() {
            @Override
            public void onTransactionListComplete(Map<CategoryUuid, ArrayList<String>> transListByCategory, Map<AccountUuid, ArrayList<String>> transListByAccount) {
                JoinSplitHelper.hideProgressBar(progressDialog);

                if (transListByAccount == null || transListByAccount.isEmpty()) {
                    CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.no_transaction, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The account of the counterpart already chosen is left out, because
                // performOperation rejects a pair whose two transactions share an account.
                Account excludeAccount = null;
                switch (type) {
                    case "expense":
                        if (incomeTransaction != null) excludeAccount = incomeTransaction.realmGet$account_Realm();
                        break;
                    case "income":
                        if (expenseTransaction != null) excludeAccount = expenseTransaction.realmGet$account_Realm();
                        break;
                }

                // Example: A holds [t1, t2] and B holds [t3]; with the income already chosen on A,
                // picking an expense offers only [t3].
                ArrayList<String> finalList = new ArrayList<>();
                for (Map.Entry<AccountUuid, ArrayList<String>> entry : transListByAccount.entrySet()) {
                    if (excludeAccount==null || !entry.getKey().uuid.equals(excludeAccount.realmGet$uuid())) {
                        finalList.addAll(entry.getValue());
                    }
                }
                if (finalList.isEmpty()) {
                    CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.no_transaction, Snackbar.LENGTH_LONG).show();
                    return;
                }

                // A null activity means no chooser is opened, but the exclusion message below is
                // still shown.
                MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                if (mainActivity != null) {
                    // Opens the chooser in CHOICE_TRANSACTION mode with this fragment's tag, on
                    // the back stack, so Back returns here with the fields intact.
                    OperationsFragment fragment = OperationsFragment.newInstance(
                            finalList, OperationsFragment.FeedWorkMode.CHOICE_TRANSACTION, getTag(), true);
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.fragmentContainer, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
                if (excludeAccount != null) {
                    CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer,
                            String.format(getString(R.string.account_excluded_from_list), excludeAccount.realmGet$name()),
                            Snackbar.LENGTH_LONG).show();
                }
            }
        };
        // Spans the full date range of all transactions; a null pair means there is nothing to
        // join.
        DataManager.DatePare pair = dataManager.getMaxMinTransactionsDate();
        RealmResults<Account> accountList = dataManager.getAccounts(teamData,false,false);
        if (accountList == null || accountList.isEmpty() || pair == null) {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.no_transaction, Snackbar.LENGTH_LONG).show();
            return;
        }
        CategoryCalcTask task = new CategoryCalcTask(
                teamData.realmGet$info().realmGet$uuid(), type, pair.minDate, pair.maxDate, callback,
                new ArrayList<>(accountList), null);
        // Grouping by account is what lets the callback drop the counterpart's account, and the
        // uuid list is what gets handed to the chooser.
        task.setNeedGroupByAccount(true);
        task.setNeedTransactionUuidList(true);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        progressDialog = JoinSplitHelper.showProgressBar();
    }

    /**
     * Income, expense and transfer are required; commissionResult may legitimately be null.
     */
    private void performOperation(){
        if (transferResult == null || incomeTransaction == null || expenseTransaction == null) {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.empty_required_fields, Snackbar.LENGTH_SHORT).show();
            return;
        } else if (incomeTransaction.realmGet$account_uuid().equals(expenseTransaction.realmGet$account_uuid())){
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.check_correct_input_account2, Snackbar.LENGTH_SHORT).show();
            return;
        }

        dataManager.joinIncomeAndExpense(teamData, incomeTransaction, expenseTransaction, transferResult, commissionResult);
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        // Returns to the chooser's caller when there is a back stack; otherwise it switches the
        // app to the MAIN state.
        if (this.getFragmentManager() != null && this.getFragmentManager().getBackStackEntryCount() > 0) {
            this.getFragmentManager().popBackStack();
        }else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onTransactionChoice(TransactionInfo transaction) {
        // Transactions flagged as not joinable are refused before they can replace the current
        // selection.
        if (!transaction.realmGet$can_join()) {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer,
                    R.string.join_transaction_cannot_used, Snackbar.LENGTH_LONG).show();
            return;
        }
        if ("plus".equals(transaction.realmGet$type())) {
            // Each new pick is checked against the current counterpart; when rejected, the
            // previous selection stays. Types other than "plus" and "minus" change nothing, but
            // the result is still rebuilt and redrawn.
            if (checkAmounts(transaction, expenseTransaction)) {
                incomeTransaction = transaction;
            }
        } else if ("minus".equals(transaction.realmGet$type())) {
            if (checkAmounts(incomeTransaction, transaction)) {
                expenseTransaction = transaction;
            }
        }
        tryToGenerateResult();
        bindTransactionViews();
    }

    // Amounts are only compared when both transactions are set and share a currency.
    private boolean checkAmounts(TransactionInfo income, TransactionInfo expense) {
        boolean isEmpty = (income == null || expense == null);

        // Different currencies are always accepted; with a shared currency the expense must be at
        // least the income. Example: expense 100 USD with income 90 USD passes, while income 110
        // USD fails and shows an error.
        boolean isValid = (income != null && expense != null);
        if (isValid) {
            isValid = !income.realmGet$currency_code().equals(expense.realmGet$currency_code());
            if (!isValid){
                isValid = expense.realmGet$amount() >= income.realmGet$amount();
                if (!isValid) {
                    CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer,
                            R.string.join_amounts_error, Snackbar.LENGTH_LONG).show();
                }
            }
        }

        // True when either side is still missing, so the first pick is always accepted.
        return isEmpty || isValid;
    }

    private void tryToGenerateResult() {
        // Runs only once both sides are chosen; the results are cleared first so a stale
        // commission from an earlier pair cannot linger.
        if (incomeTransaction == null || expenseTransaction == null) {
            return;
        }
        transferResult = null;
        commissionResult = null;
        // The absolute difference, e.g. expense 100 and income 90 give 10. It is also computed for
        // mixed currencies but only used when the currencies match.
        double commissionValue = Math.max(expenseTransaction.realmGet$amount(),incomeTransaction.realmGet$amount()) -
                Math.min(expenseTransaction.realmGet$amount(),incomeTransaction.realmGet$amount());
        boolean needCommission = expenseTransaction.realmGet$currency_code().equals(incomeTransaction.realmGet$currency_code()) && commissionValue > 0;
        String commissionStr = null;
        if (needCommission) {
            // Looked up by system code; if no such category exists, category_uuid is set to null.
            Category category = dataManager.getCategoryBySystemCode(teamData,"unassigned_out",null);
            commissionResult = new TransactionInfo();
            commissionResult.realmSet$account_uuid(expenseTransaction.realmGet$account_uuid());
            commissionResult.realmSet$amount(commissionValue);
            commissionResult.realmSet$currency_code(expenseTransaction.realmGet$currency_code());
            commissionResult.realmSet$type("minus");
            commissionResult.realmSet$category_uuid(category == null ? null : category.realmGet$uuid());
            String commissionValTxt = dataManager.formatAmountWithStore(
                    dataManager.getGlobal(), commissionValue, commissionResult.realmGet$currency_code(), null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            commissionStr = String.format("%s: %s", getString(R.string.commission_transaction_description), commissionValTxt);
            commissionResult.realmSet$description(getString(R.string.commission_transaction_description));
            // Both results take the earlier of the two dates.
            commissionResult.realmSet$date(Math.min(expenseTransaction.realmGet$date(),incomeTransaction.realmGet$date()));
        }
        transferResult = new TransactionInfo();
        transferResult.realmSet$account_uuid(expenseTransaction.realmGet$account_uuid());
        transferResult.realmSet$account2_uuid(incomeTransaction.realmGet$account_uuid());
        // Same currency: 100 − 10 = 90, which matches the income's 90, so the transfer balances.
        // Mixed currencies: amount is the full expense and amount2 the full income, each in its
        // own currency.
        transferResult.realmSet$amount(expenseTransaction.realmGet$amount() - (needCommission ? commissionValue : 0d));
        transferResult.realmSet$amount2(incomeTransaction.realmGet$amount());
        transferResult.realmSet$date(Math.min(expenseTransaction.realmGet$date(), incomeTransaction.realmGet$date()));
        transferResult.realmSet$currency_code(expenseTransaction.realmGet$currency_code());
        transferResult.realmSet$currency_code2(incomeTransaction.realmGet$currency_code());
        transferResult.realmSet$type("transfer");
        Category category = dataManager.getCategoryBySystemCode(teamData, "transfer", null);
        transferResult.realmSet$category_uuid(category == null ? null : category.realmGet$uuid());
        // Non-empty parts are joined with "; ", e.g. "Rent", "" and the commission text give
        // "Rent; " followed by the commission text.
        transferResult.realmSet$description(
                Stream.of(expenseTransaction.realmGet$description(), incomeTransaction.realmGet$description(), commissionStr)
                        .filter(str -> str!= null && !str.isEmpty())
                        .collect(Collectors.joining("; "))
        );
        bindTransactionViews();
    }

    /**
     * This method only ever shows income and expense views; it never hides them again.
     */
    private void bindTransactionViews() {
        if (incomeTransaction != null) {
            JoinSplitHelper.bindViewHolder(incomeViewHolder, incomeTransaction);
            // The hint is made transparent rather than hidden, so it stays in place with its click
            // listener and tapping it reopens the chooser.
            choose_income_hint.setTextColor(getResources().getColor(R.color.transparent));
            income_date.setText(renderDate(incomeTransaction.realmGet$date()));
            income_date.setVisibility(View.VISIBLE);
        }
        if (expenseTransaction != null) {
            JoinSplitHelper.bindViewHolder(expenseViewHolder, expenseTransaction);
            choose_expense_hint.setTextColor(getResources().getColor(R.color.transparent));
            expense_date.setText(renderDate(expenseTransaction.realmGet$date()));
            expense_date.setVisibility(View.VISIBLE);
        }
        if (transferResult != null) {
            JoinSplitHelper.bindViewHolder(transferViewHolder, transferResult);
            rlResults.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            transferViewHolder.showViews();
            transfer_layout.setVisibility(View.VISIBLE);
            transfer_date.setText(renderDate(transferResult.realmGet$date()));
            transfer_date.setVisibility(View.VISIBLE);
        } else {
            transfer_date.setVisibility(View.GONE);
        }
        if (commissionResult != null) {
            JoinSplitHelper.bindViewHolder(commissionViewHolder, commissionResult);
            rlResults.setVisibility(View.VISIBLE);
            commission_layout.setVisibility(View.VISIBLE);
            commission_date.setText(renderDate(commissionResult.realmGet$date()));
            commission_date.setVisibility(View.VISIBLE);
        } else {
            commission_date.setVisibility(View.GONE);
        }
    }

    /**
     * Treats the value as epoch milliseconds in the device's default time zone, with 0 meaning no
     * date; for example, 0 gives "".
     */
    private String renderDate(long date) {
        if (date == 0) {
            return "";
        }
        DateTime dateTime = new DateTime(date);
        return dateTime.toString("dd.MM.yyyy");
    }
}
