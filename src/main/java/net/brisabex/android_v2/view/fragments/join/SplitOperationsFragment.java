/*
 * Lets the user pick one stored transfer and replaces it with a separate expense on the source
 * account and a separate income on the destination account. Tapping the hint opens
 * OperationsFragment in choice mode with the transfers eligible for splitting, and the pick
 * returns through onTransactionChoice. tryToGenerateResult then looks up any linked commission and
 * builds two unsaved TransactionInfo results, and bindTransactionViews renders the transfer,
 * commission and results through JoinSplitHelper. The OK button passes the transfer, commission
 * and both results to DataManager.splitTransfer, then leaves the screen. The chosen transfer and
 * the results live in fields, so the same instance can be rebound whenever its view is created
 * again.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.realm.RealmResults;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.OnTransactionChoiceListener;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class SplitOperationsFragment extends BaseFragment implements OnTransactionChoiceListener {
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.split_layout)
    ScrollView split_layout;
    @BindView(R.id.rlTransactions)
    RelativeLayout rlTransactions;
    @BindView(R.id.transfer_layout)
    RelativeLayout transfer_layout;
    @BindView(R.id.choose_transfer_hint)
    TextView choose_transfer_hint;
    @BindView(R.id.commission_layout)
    RelativeLayout commission_layout;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.rlResults)
    RelativeLayout rlResults;
    @BindView(R.id.expense_layout)
    RelativeLayout expense_layout;
    @BindView(R.id.income_layout)
    RelativeLayout income_layout;
    @BindView(R.id.income_date)
    TextView income_date;
    @BindView(R.id.expense_date)
    TextView expense_date;
    @BindView(R.id.transfer_date)
    TextView transfer_date;
    @BindView(R.id.commission_date)
    TextView commission_date;

    /**
     * Both are read once, in the constructor, so every lookup and the final split use the team
     * data that was current when the fragment was made.
     */
    private final DataManager dataManager;
    private final TeamDataContainer teamData;

    /**
     * Each holder wraps one of the bound layouts, so they are created only after ButterKnife.bind
     * has filled those fields.
     */
    ViewHolderTransfer transferViewHolder;
    ViewHolderOther commissionViewHolder;
    ViewHolderOther expenseViewHolder;
    ViewHolderOther incomeViewHolder;
    ProgressDialog progressDialog;

    /**
     * State of the split: the chosen transfer, its optional commission and the two results built
     * from them; the results are rebuilt on each choice and are not saved until OK.
     */
    private TransactionInfo transferTransaction;
    private TransactionInfo commissionTransaction;
    private TransactionInfo expenseResult;
    private TransactionInfo incomeResult;

    public SplitOperationsFragment(){
        this.dataManager = DataManager.getInstance();
        this.teamData = this.dataManager.getTeamData();
    }
    public static SplitOperationsFragment newInstance(){
        return new SplitOperationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must happen before the holders are built and before any of the setup calls,
        // which all use the bound views.
        View view = inflater.inflate(R.layout.fragment_split_operations, container, false);
        ButterKnife.bind(this, view);
        transferViewHolder = new ViewHolderTransfer(transfer_layout);
        commissionViewHolder = new ViewHolderOther(commission_layout);
        expenseViewHolder = new ViewHolderOther(expense_layout);
        incomeViewHolder = new ViewHolderOther(income_layout);

        setViewFonts();
        initViews();
        setClickListeners();
        // initViews hides everything first, then bindTransactionViews shows again whatever state
        // the fields already hold, so a choice made earlier reappears when the view is recreated.
        bindTransactionViews();
        return view;
    }

    private void setViewFonts(){
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(choose_transfer_hint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(income_date, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(expense_date, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(transfer_date, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(commission_date, FontUtils.Fonts.ROBOTO_LIGHT);
    }
    /**
     * Starts in the empty state: the holders' extra views are hidden, the commission row and the
     * results block with its icon are gone, and the icon backgrounds are preset by row role.
     */
    private void initViews(){
        header.setText(R.string.split_transaction_header);
        buttonOk.setText(R.string.perform);
        transferViewHolder.hideViews();
        commissionViewHolder.hideViews();
        expenseViewHolder.hideViews();
        incomeViewHolder.hideViews();
        commission_layout.setVisibility(View.GONE);
        expenseViewHolder.setIconDrawable("expense");
        incomeViewHolder.setIconDrawable("income");
        commissionViewHolder.setIconDrawable("expense");
        icon.setVisibility(View.GONE);
        rlResults.setVisibility(View.GONE);
    }

    private void setClickListeners() {
        buttonOk.setOnClickListener(v -> performOperation());
        buttonCancel.setOnClickListener(v -> onBackPressed());
        choose_transfer_hint.setOnClickListener(v -> chooseTransactionForTransfer());
    }

    /**
     * Opens the chooser on top of this screen, with the back stack allowing a return here; if no
     * transfer is eligible, a message is shown and nothing opens.
     */
    private void chooseTransactionForTransfer() {
        RealmResults<TransactionInfo> transactionList = dataManager.getAllTransfersForSplit(teamData);
        if (transactionList.isEmpty()) {
            CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.no_transaction, 0).show();
            return;
        }

        // Only the uuids are handed over, copied into an ArrayList, together with this fragment's
        // tag.
        ArrayList<String> uuidsList = Stream.of(transactionList).map(TransactionInfo::realmGet$uuid).collect(Collectors.toCollection(ArrayList<String>::new));
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, OperationsFragment.newInstance(uuidsList, OperationsFragment.FeedWorkMode.CHOICE_TRANSACTION, getTag(), true))
                    .addToBackStack(null).commitAllowingStateLoss();
        }
        progressDialog = JoinSplitHelper.showProgressBar();
        JoinSplitHelper.hideProgressBar(progressDialog);
    }

    private void performOperation(){


        // The commission is optional; the transfer and both results are required, and the results
        // exist only after a transfer has been chosen.
        if(transferTransaction!=null&& expenseResult !=null&&incomeResult!=null){
            dataManager.splitTransfer(teamData,transferTransaction, commissionTransaction, expenseResult, incomeResult);
            onBackPressed();
        } else CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.empty_required_fields, -1).show();
    }
    @Override
    public void onBackPressed() {
        // When the fragment manager is null or its back stack is empty, the app switches to the
        // main state; otherwise the top entry is popped, which returns to the screen that opened
        // this one.
        Optional.ofNullable(getFragmentManager()).filter(fm -> fm.getBackStackEntryCount() > 0)
                .executeIfAbsent(()->  getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null))
                .ifPresent(FragmentManager::popBackStack);
    }

    @Override
    public void onTransactionChoice(final TransactionInfo transaction) {
        String transactionType = transaction.realmGet$type();
        // A transaction of any other type does not replace the current transfer.
        if("transfer".equals(transactionType)){
            transferTransaction = transaction;
        }
       // The results are rebuilt even when the choice was ignored, so they always match the
       // transfer that is currently held.
       tryToGenerateResult();
    }

    /**
     * Nothing is built until a transfer exists.
     */
    private void tryToGenerateResult(){
        if(transferTransaction==null) return;
        // Clearing the old results first means a transfer without a commission does not inherit
        // the previous transfer's commission.
        expenseResult = null;
        incomeResult = null;
        commissionTransaction = null;
        TransferExtra transferExtra = dataManager.getLinkedTransferExtra(teamData, transferTransaction);
        // A commission is used only when the transfer's extra record names one with a non-empty
        // uuid.
        if(transferExtra != null && transferExtra.realmGet$commission_deal_uuid() != null && !transferExtra.realmGet$commission_deal_uuid().isEmpty()){
            commissionTransaction = dataManager.getTransaction(transferExtra.realmGet$commission_deal_uuid());
        }

        // The results go into the system categories found by these codes; if a code is not found,
        // that result has no category.
        Category unassigned_out = dataManager.getCategoryBySystemCode(teamData, "unassigned_out", null);
        Category unassigned_in = dataManager.getCategoryBySystemCode(teamData, "unassigned_in", null);

        expenseResult = new TransactionInfo();
        expenseResult.realmSet$account_uuid(transferTransaction.realmGet$account_uuid());
        // The expense covers the transfer plus its commission: for a transfer of 100 with a
        // commission of 3, the expense amount is 103, in the transfer's first currency.
        expenseResult.realmSet$amount(transferTransaction.realmGet$amount()+ ( commissionTransaction==null?0:commissionTransaction.realmGet$amount()));
        expenseResult.realmSet$currency_code(transferTransaction.realmGet$currency_code());
        expenseResult.realmSet$type("minus");
        expenseResult.realmSet$category_uuid(unassigned_out==null? null : unassigned_out.realmGet$uuid());
        expenseResult.realmSet$description(transferTransaction.realmGet$description());
        expenseResult.realmSet$date(transferTransaction.realmGet$date());

        // A source-side reference in the transfer extra, when non-empty, is carried over as the
        // expense's imported data uuid, and the destination-side reference goes to the income
        // below.
        if(transferExtra != null && transferExtra.realmGet$from_tr_uuid() != null && !transferExtra.realmGet$from_tr_uuid().isEmpty()){
            expenseResult.realmSet$imported_data_uuid(transferExtra.realmGet$from_tr_uuid());
        }
        incomeResult = new TransactionInfo();
        // The income mirrors the destination side: second account, second amount and second
        // currency, so 100 sent can arrive as 90 in another currency.
        incomeResult.realmSet$account_uuid(transferTransaction.realmGet$account2_uuid());
        incomeResult.realmSet$amount(transferTransaction.realmGet$amount2());
        incomeResult.realmSet$currency_code(transferTransaction.realmGet$currency_code2());
        incomeResult.realmSet$type("plus");
        incomeResult.realmSet$category_uuid(unassigned_in==null? null : unassigned_in.realmGet$uuid());
        incomeResult.realmSet$description(transferTransaction.realmGet$description());
        incomeResult.realmSet$date(transferTransaction.realmGet$date());
        if(transferExtra != null && transferExtra.realmGet$to_tr_uuid() != null && !transferExtra.realmGet$to_tr_uuid().isEmpty()){
            incomeResult.realmSet$imported_data_uuid(transferExtra.realmGet$to_tr_uuid());
        }
        // Re-renders at once so the new results appear without recreating the view.
        bindTransactionViews();

    }

    /**
     * Each section is bound only when its transaction exists; the transfer and commission dates
     * are hidden when absent.
     */
    private void bindTransactionViews() {
        if(transferTransaction!=null){
            JoinSplitHelper.bindViewHolder(transferViewHolder, transferTransaction);
            // The hint's text takes the transparent colour resource once a transfer is chosen,
            // while the view stays in place and clickable for a new choice.
            choose_transfer_hint.setTextColor(getResources().getColor(R.color.transparent));
            transferViewHolder.showViews();
            transfer_date.setText(renderDate(transferTransaction.realmGet$date()));
            transfer_date.setVisibility(View.VISIBLE);

        } else{
            transfer_date.setVisibility(View.GONE);
        }
        if(commissionTransaction!=null){
            JoinSplitHelper.bindViewHolder(commissionViewHolder, commissionTransaction);
            commission_layout.setVisibility(View.VISIBLE);
            commission_date.setText(renderDate(commissionTransaction.realmGet$date()));
            commission_date.setVisibility(View.VISIBLE);
        } else {
            commission_date.setVisibility(View.GONE);
        }
        // Either result reveals the shared results block and icon.
        if(expenseResult!=null) {
            JoinSplitHelper.bindViewHolder(expenseViewHolder, expenseResult);
            showResultLayout();
            expense_date.setText(renderDate(expenseResult.realmGet$date()));
            expense_date.setVisibility(View.VISIBLE);
        }
        if(incomeResult!=null){
            JoinSplitHelper.bindViewHolder(incomeViewHolder, incomeResult);
            showResultLayout();
            income_date.setText(renderDate(incomeResult.realmGet$date()));
            income_date.setVisibility(View.VISIBLE);
        }


    }
    private void showResultLayout(){
        rlResults.setVisibility(View.VISIBLE);
        icon.setVisibility(View.VISIBLE);
    }
    /**
     * Formats epoch milliseconds as day.month.year in the device's default time zone.
     */
    private String renderDate(long dateMillis){
        // A date of zero means no date and renders as empty text.
        if(dateMillis== 0) return "";
        DateTime dateTime = new DateTime(dateMillis);
        return dateTime.toString("dd.MM.yyyy");
    }
}
