/*
 * Drives a screen that records one debt movement with a counterparty. The movement is either
 * "debit" or "credit". The arguments pick the mode: a loan history uuid loads that record for
 * editing, otherwise an agent uuid, a currency code and a required transaction type describe a new
 * entry. onCreate resolves the model objects through DataManager, and onCreateView binds the
 * views, fills them through initViews and wires every listener in setClickListeners. Picker,
 * account and photo results come back later through the EventBus subscriber, onAccountSelected and
 * onImageMade, and they only change fields. The OK button checks those fields, creates or updates
 * the agent, then adds or updates the loan history and goes back once the save callback fires.
 */
package net.brisabex.android_v2.view.fragments.debts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.photo.PhotoEditor;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class DebtsTransactionFragment extends BaseFragment implements OnAccountChoiceListener, OnIconChoice {
    /**
     * Bundle keys written by the two factories and read in onCreate; the presence of a non-empty
     * LOAN_HISTORY_UUID_PARAM value switches the fragment into edit mode.
     */
    private static final String AGENT_UUID_PARAM = "AGENT_UUID_PARAM";
    private static final String CURRENCY_PARAM = "CURRENCY_PARAM";
    private static final String TRANSACTION_TYPE_PARAM = "TRANSACTION_TYPE_PARAM";
    private static final String NEED_CUSTOM_TITLE_PARAM = "NEED_CUSTOM_TITLE_PARAM";
    private static final String LOAN_HISTORY_UUID_PARAM = "LOAN_HISTORY_UUID_PARAM";

    /**
     * Request codes handed to PickerDialog and matched again in handlePickerDialog, so a response
     * is routed to the currency or agent branch by this string.
     */
    private static final String LOAN_AGENT_REQUEST_CODE = "LOAN_AGENT_REQUEST_CODE";
    private static final String CURRENCY_REQUEST_CODE = "CURRENCY_REQUEST_CODE";

    @BindView(R.id.gridLayout) GridLayout gridLayout;
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.agentNameInputLayout) TextInputLayout agentNameInputLayout;
    @BindView(R.id.agentName) EditText agentName;
    @BindView(R.id.debtsSumInputLayout) TextInputLayout debtsSumInputLayout;
    @BindView(R.id.debtsSum) EditText debtsSum;
    @BindView(R.id.currencySign) TextView currencySign;
    @BindView(R.id.accountLabel) TextView accountLabel;
    @BindView(R.id.signChar) TextView signChar;
    @BindView(R.id.tvAccount) TextView tvAccount;
    @BindView(R.id.debtsSecondSumInputLayout) TextInputLayout debtsSecondSumInputLayout;
    @BindView(R.id.debtsSecondSum) EditText debtsSecondSum;
    @BindView(R.id.secondCurrencySign) TextView secondCurrencySign;
    @BindView(R.id.beginPeriodLabel) TextView beginPeriodLabel;
    @BindView(R.id.endPeriodLabel) TextView endPeriodLabel;
    @BindView(R.id.beginPeriodButton) Button beginPeriodButton;
    @BindView(R.id.endPeriodButton) Button endPeriodButton;
    @BindView(R.id.optionalHint) TextView optionalHint;
    @BindView(R.id.debtsCommentInputLayout) TextInputLayout debtsCommentInputLayout;
    @BindView(R.id.debtsComment) AppCompatEditText debtsComment;
    @BindView(R.id.header) TextView header;
    @BindView(R.id.buttonCancel) TextView buttonCancel;
    @BindView(R.id.buttonOk) TextView buttonOk;
    @BindView(R.id.clickOverlay) View clickOverlay;
    @BindView(R.id.button_choise_gallery) ImageView button_choise_gallery;
    @BindView(R.id.button_make_photo) ImageView button_make_photo;
    @BindView(R.id.iconPic) ImageView iconPic;

    @BindView(R.id.sum2_helpIcon) ImageView sum2_helpIcon;
    @BindView(R.id.account_icon) ImageView account_icon;

    @BindView(R.id.rlAccoutParams) RelativeLayout rlAccoutParams;
    @BindView(R.id.rlSecondSums) RelativeLayout rlSecondSums;

    @BindView(R.id.switch_dont_totalize) SwitchMaterial switch_dont_totalize;

    /**
     * Paddings in pixels for 3dp and 10dp, computed once in onCreate; pix3 frames round photo
     * icons, pix10 frames the placeholder icon.
     */
    private int pix3, pix10;

    private DataManager dataManager;
    private TeamDataContainer teamData;
    private GlobalDataContainer globalData;
    private LoanAgent agent;
    private String transactionType;
    /**
     * Selected transaction currency; stays null for a new entry without a currency code until a
     * picker, an account or the switch default supplies one, and OK refuses to save while it is
     * null.
     */
    private Currency currency;
    private Account account;
    /**
     * beginPeriod is set in both branches of onCreate, which setDateButtonText depends on;
     * endPeriod stays null until the user picks a refund date.
     */
    private DateTime beginPeriod, endPeriod;
    /**
     * True only when a new entry was opened without a currency code; onAccountSelected then takes
     * the currency from each chosen account.
     */
    private boolean isCurrencyUndefined = false;
    /**
     * Non-null means edit mode: the agent name, end date and switch are locked and OK calls
     * updateLoanHistory instead of addLoanHistory.
     */
    private LoanHistory editedLoanHistory;
    /**
     * Icon uuid for the agent, seeded from the agent and replaced by onImageMade or an agent pick;
     * it is only written to the agent when OK saves.
     */
    private String editedImageUuid;
    boolean needCustomTitle;
    /**
     * Whether the camera and gallery buttons are currently shown; toggled by the photo click and
     * reset by hideButtons.
     */
    private boolean isPicButtonsEnabled;

    @Override
    public void onBackPressed() {
        // Pops this fragment's own back stack entry when there is one, otherwise switches the
        // activity to the main state.
        if ( (null != getFragmentManager()) && (getFragmentManager().getBackStackEntryCount() > 0) ) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    /**
     * Factory for a new entry; transactionType must be non-empty or onCreate throws, while
     * agentUuid and currencyCode may be null.
     */
    public static DebtsTransactionFragment newInstance(String agentUuid, String currencyCode, String transactionType, boolean needCustomTitle) {
        DebtsTransactionFragment fragment = new DebtsTransactionFragment();
        Bundle args = new Bundle();
        args.putString(AGENT_UUID_PARAM, agentUuid);
        args.putString(CURRENCY_PARAM, currencyCode);
        args.putString(TRANSACTION_TYPE_PARAM, transactionType);
        args.putBoolean(NEED_CUSTOM_TITLE_PARAM, needCustomTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for edit mode; only the record uuid is stored, so type, agent, currency, account and
     * date all come from the record and needCustomTitle reads as false.
     */
    public static DebtsTransactionFragment newInstance(String transactionUuid){
        DebtsTransactionFragment fragment = new DebtsTransactionFragment();
        Bundle args = new Bundle();
        args.putString(LOAN_HISTORY_UUID_PARAM, transactionUuid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so the data
     * containers are fetched here and the rest is rebuilt from the arguments.
     */
    public DebtsTransactionFragment() {
        // Required empty public constructor
        this.dataManager = DataManager.getInstance();
        this.teamData = dataManager.getTeamData();
        this.globalData = dataManager.getGlobal();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments, an unknown record uuid or a missing type all end in a
        // RuntimeException, so a maintainer must always go through one of the factories.
        Bundle args = getArguments();
        if (args != null) {
            String loanHistoryUuid = args.getString(LOAN_HISTORY_UUID_PARAM);
            needCustomTitle = args.getBoolean(NEED_CUSTOM_TITLE_PARAM);
            if (loanHistoryUuid != null && !loanHistoryUuid.isEmpty()) {
                // Edit mode: every field is resolved from the stored record, including the agent's
                // current icon as the starting photo.
                editedLoanHistory = dataManager.getLoanHistory(teamData, loanHistoryUuid);
                if (editedLoanHistory != null) {
                    agent = dataManager.getLoanAgent(teamData, editedLoanHistory.realmGet$agent_uuid());
                    editedImageUuid = agent.realmGet$icon_uuid();
                    currency = dataManager.getCurrency(globalData, editedLoanHistory.realmGet$currency_code());
                    isCurrencyUndefined = false;
                    transactionType = editedLoanHistory.realmGet$type();
                    account = dataManager.getAccount(teamData, editedLoanHistory.realmGet$account_uuid());
                    // The record's stored date becomes the begin date shown on the date button.
                    beginPeriod = new DateTime(editedLoanHistory.realmGet$date());

                } else {
                    throw new RuntimeException("Not found Debts Transaction for edit");
                }
            } else {
                String agentUuid = args.getString(AGENT_UUID_PARAM);
                // With no agent uuid the agent stays null and is picked from the list or created
                // from the typed name on OK.
                if (agentUuid != null) {
                    agent = dataManager.getLoanAgent(teamData, agentUuid);
                    editedImageUuid = agent.realmGet$icon_uuid();
                }
                String currencyCode = args.getString(CURRENCY_PARAM);
                if (currencyCode != null && !currencyCode.isEmpty()) {
                    currency = dataManager.getCurrency(globalData, currencyCode);
                    isCurrencyUndefined = false;
                } else {
                    isCurrencyUndefined = true;
                }
                transactionType = args.getString(TRANSACTION_TYPE_PARAM);
                if (transactionType == null || transactionType.isEmpty()) {
                    throw new RuntimeException("Not specified Debts Transaction type (Debit/Credit)");
                }
                if (beginPeriod == null) {
                    // A new entry defaults to today at midnight.
                    beginPeriod = new DateTime().withMillisOfDay(0);
                }
            }

        } else {
            throw new RuntimeException("Unspecified parameters for Debts Transaction");
        }
        // Initialises the chart library utility with the application context so convertDpToPixel
        // can use the display metrics.
        Utils.init(App.getInstance());
        pix3 =  (int) Utils.convertDpToPixel(3f);
        pix10 =  (int) Utils.convertDpToPixel(10f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_debts_transaction, container, false);
        // Binding must precede the font, init and listener calls, which all touch the bound views.
        ButterKnife.bind(this, view);

        setViewFonts();
        initViews();

        setClickListeners();

        return view;
    }

    private void initViews() {
        // основной заголовок фрагмента
        Drawable drw = null;
        // The type selects the header colour, title, name hint and progress drawable; level 10000
        // is the top of the drawable level range, so the shape is drawn full. Any other type
        // leaves drw null and clears the three backgrounds.
        if (transactionType.equals("debit")) {
            header.setBackgroundResource(R.color.debts_khaki_color_he_owes_me);
            if (needCustomTitle) {
                header.setText(R.string.debts_refund_transaction_title);
            } else {
                header.setText(R.string.debts_debit_transaction);
            }
            agentNameInputLayout.setHint(getResources().getString(R.string.input_agent_name_debit));
            drw = getResources().getDrawable(R.drawable.debts_progress_drw_he_owes_to_me, null);
            drw.setLevel(10000);
        } else if (transactionType.equals("credit")){
            header.setBackgroundResource(R.color.debts_carrot_color_i_owe);
            if (needCustomTitle) {
                header.setText(R.string.debts_refund_transaction_title);
            } else {
                header.setText(R.string.debts_credit_transaction);
            }
            agentNameInputLayout.setHint(getResources().getString(R.string.input_agent_name_credit));
            drw = getResources().getDrawable(R.drawable.debts_progress_drw_i_owe, null);
            drw.setLevel(10000);
        }

        icon.setBackground(drw);
        button_make_photo.setBackground(drw);
        button_choise_gallery.setBackground(drw);

        if (agent != null) {
            agentName.setText(agent.realmGet$name());
        }
        setCurrencySign();
        // The currency sign starts disabled; only turning the "don't totalize" switch on makes it
        // clickable.
        currencySign.setEnabled(false);

        // Edit mode shows the stored amounts and comment, locks the agent name and hides the
        // refund-date controls.
        if (editedLoanHistory != null) {
            debtsSum.setText(dataManager.formatAmountWithoutSymbol(editedLoanHistory.realmGet$amount(), true));
            debtsSecondSum.setText(dataManager.formatAmountWithoutSymbol(editedLoanHistory.realmGet$account_amount(), true));
            debtsComment.setText(editedLoanHistory.realmGet$description());
            agentNameInputLayout.setEnabled(false);
            endPeriodLabel.setVisibility(View.GONE);
            endPeriodButton.setVisibility(View.GONE);
            optionalHint.setVisibility(View.GONE);
        }

        setDateButtonText();

        initAccountViews();
        setIconBitmap();

        // Any type other than "debit" gets the "to account" hint.
        if ("debit".equals(transactionType)) {
            debtsSecondSumInputLayout.setHint(getResources().getString(R.string.debtsSumFromAccount));
        } else {
            debtsSecondSumInputLayout.setHint(getResources().getString(R.string.debtsSumToAccount));
        }

        // In edit mode the switch is frozen and shows checked when the record has no deal uuid; in
        // new mode it keeps its layout state and can be toggled.
        if (editedLoanHistory != null) {
            switch_dont_totalize.setAlpha(0.5f);
            switch_dont_totalize.setEnabled(false);
            switch_dont_totalize.setChecked( (editedLoanHistory.realmGet$deal_uuid() == null) );
        } else {
            switch_dont_totalize.setAlpha(1f);
            switch_dont_totalize.setEnabled(true);
        }
    }

    /**
     * Fills the account row and decides whether the second amount row is visible. Example: a USD
     * debt with a EUR account shows it; USD with USD hides it; a null transaction currency with a
     * known account currency also shows it.
     */
    private void initAccountViews() {
        if (account != null) {
            tvAccount.setText(account.realmGet$name());
            signChar.setText(account.realmGet$name().substring(0, 1).toUpperCase());
            // Icon callback: a named icon is shown with 11dp padding, an uploaded image as a round
            // picture with pix3 padding, and with neither the account's first letter is shown
            // instead.
            IconsProvider.LoadRequestBuilder loadRequestBuilder = new IconsProvider<Account>(){
                @Override
                public void onLoaded(String passedUuid, Account object, Bitmap map) {
                    if (object.realmGet$icon_name() != null && !object.realmGet$icon_name().isEmpty()) {
                        int padding_dp = (int) Utils.convertDpToPixel(11f);
                        account_icon.setImageBitmap(map);
                        account_icon.setPadding(padding_dp, padding_dp, padding_dp, padding_dp);
                        signChar.setVisibility(View.INVISIBLE);
                    } else if (object.realmGet$icon_uuid() != null && !object.realmGet$icon_uuid().isEmpty()) {
                        account_icon.setImageDrawable(new RoundImage(map));
                        account_icon.setPadding(pix3, pix3, pix3, pix3);
                        signChar.setVisibility(View.INVISIBLE);
                    } else {
                        account_icon.setImageBitmap(null);
                        signChar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinished() {}
            }.getBuilder("account");
            // A named icon wins over an uploaded image; with neither, the request is built with
            // nothing added.
            if (account.realmGet$icon_name() != null && !account.realmGet$icon_name().isEmpty()) {
                loadRequestBuilder.addName(account.realmGet$icon_name(), account);
            } else if (account.realmGet$icon_uuid() != null && !account.realmGet$icon_uuid().isEmpty()) {
                loadRequestBuilder.addImageUuid(account.realmGet$icon_uuid(), account);
            }
            loadRequestBuilder.buildRequest();

            // The second sign shows the account currency, preferring its symbol and falling back
            // to its code.
            Currency cur = dataManager.getCurrency(globalData, account.realmGet$currency_code());
            if (cur != null) {
                if (cur.realmGet$symbol() != null && !cur.realmGet$symbol().isEmpty()) {
                    secondCurrencySign.setText(cur.realmGet$symbol());
                } else {
                    secondCurrencySign.setText(cur.realmGet$code());
                }
                if (currency != null && cur.realmGet$code().equals(currency.realmGet$code())) {
                    // валюты одинаковые, прячем поле ввода вторых сумм
                    rlSecondSums.setVisibility(View.GONE);
                } else {
                    // валюты разные, показываем поле ввода вторых сумм
                    rlSecondSums.setVisibility(View.VISIBLE);
                }
            } else {
                // валюты не получилось получить? прячем вторые поля ввода сумм
                rlSecondSums.setVisibility(View.GONE);
            }
        } else {
            tvAccount.setText(null);
            signChar.setText(null);
            // счета нет, прячем вторые поля ввода сумм
            rlSecondSums.setVisibility(View.GONE);
            account_icon.setImageBitmap(null);
        }


        // учесть параметры поля ввода
        if ( (editedLoanHistory != null) &&
                (editedLoanHistory.realmGet$deal_uuid() == null) ) {
            // долг без финансовой операции
            account_icon.setEnabled(false);
            accountLabel.setEnabled(false);
            currencySign.setEnabled(false);
            rlAccoutParams.setAlpha(0.3f);
        }
    }

    /**
     * Prefers the currency symbol and falls back to its code; a null currency leaves the previous
     * text in place.
     */
    private void setCurrencySign() {
        if (currency != null) {
            if (currency.realmGet$symbol() != null && !currency.realmGet$symbol().isEmpty()) {
                currencySign.setText(currency.realmGet$symbol());
            } else {
                currencySign.setText(currency.realmGet$code());
            }
        }
    }

    private void setClickListeners() {
        // Opens the currency list; the choice returns through handlePickerDialog with
        // CURRENCY_REQUEST_CODE.
        currencySign.setOnClickListener(v -> {
            PickerDialog.newInstance(
                    dataManager.getCurrencies(),
                    getResources().getString(R.string.select_currency),
                    false,
                    CURRENCY_REQUEST_CODE,
                    null,
                    false)
                    .show(getFragmentManager(), "CurrencyDialog");
        });

        buttonCancel.setOnClickListener(v -> onBackPressed());

        // Checks run in a fixed order (currency, account unless the switch is checked, date,
        // agent), and each failure shows a snackbar and stops the save.
        buttonOk.setOnClickListener(view -> {
            if (currency == null) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_empty_currency, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (account == null && (!switch_dont_totalize.isChecked())) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_account, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (beginPeriod == null) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_date, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (agent == null && agentName.getText().toString().isEmpty()) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_loan_agent, Snackbar.LENGTH_LONG).show();
                return;
            }
            // Unparsable text leaves the sum at 0, which the positivity check below then rejects;
            // for example "abc" gives 0 and the amount snackbar.
            Double sum = 0D;
            try {
                sum = Double.parseDouble(debtsSum.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Double secondSum = 0D;
            try {
                // The earlier account check guarantees a non-null account when the switch is off,
                // and the short-circuit skips the account when it is on. In both same-amount cases
                // secondSum copies sum; otherwise an empty second field stays 0 and is rejected.
                if ( (switch_dont_totalize.isChecked()) ||
                        (currency.realmGet$code().equals(account.realmGet$currency_code())) ) {
                    // валюты совпадают - берём верхнюю сумму
                    secondSum = sum;
                } else {
                    // валюты различаются - забираем вторую сумму
                    if (!debtsSecondSum.getText().toString().isEmpty()) {
                        secondSum = Double.parseDouble(debtsSecondSum.getText().toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both amounts must be strictly positive; 0, negatives and failed parses are all
            // refused here.
            if (sum <= 0 || secondSum <= 0) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_amount, Snackbar.LENGTH_LONG).show();
                return;
            }

            // A typed name without a picked agent creates the agent synchronously so the history
            // can reference it. An existing agent keeps its name and only gets the current icon
            // uuid.
            if (agent == null && !agentName.getText().toString().isEmpty()) {
                agent = dataManager.addLoanAgentSynchro(teamData, agentName.getText().toString(), editedImageUuid);
            } else if (agent != null) {
                dataManager.updateLoanAgent(teamData, agent.realmGet$uuid(), agent.realmGet$name(), editedImageUuid, false, null);
            }

            // Both calls receive the same fields, and their completion callback navigates back.
            if (editedLoanHistory == null) {
                dataManager.addLoanHistory(teamData,
                        agent,
                        transactionType,
                        account,
                        sum,
                        currency.realmGet$code(),
                        secondSum,
                        debtsComment.getText().toString(),
                        beginPeriod,
                        endPeriod,
                        loanHistory -> onBackPressed());
            } else {
                dataManager.updateLoanHistory(teamData,
                        editedLoanHistory,
                        agent,
                        transactionType,
                        account,
                        sum,
                        currency.realmGet$code(),
                        secondSum,
                        debtsComment.getText().toString(),
                        beginPeriod,
                        endPeriod,
                        loanHistory -> onBackPressed());
            }
        });

        // Agent picking is only wired for new entries; each agent is offered as its name with its
        // uuid as the key read back in handlePickerDialog.
        if (editedLoanHistory == null) {
            clickOverlay.setOnClickListener(view -> {
                ArrayList<KeyPare> keyPareList = new ArrayList<>();
                for (LoanAgent loanAgent : dataManager.getAllLoanAgents(teamData)) {
                    keyPareList.add(new KeyPare(loanAgent.realmGet$name(), loanAgent.realmGet$uuid()));
                }
                PickerDialog.newInstance(keyPareList,
                        getResources().getString(R.string.select_agent),
                        true,
                        LOAN_AGENT_REQUEST_CODE,
                        null,
                        false)
                        .show(getFragmentManager(), "AgentDialog");
            });

        }

        // обработка кликов по календарю
        View.OnClickListener calendarListener = (view) -> {
            final boolean isBeginPeriod;
            DateTime initialDate;
            // The clicked button decides which date is edited and which date opens the dialog; any
            // other view falls back to editing the end date starting from now.
            switch (view.getId()) {
                case R.id.beginPeriodButton:
                    isBeginPeriod = true;
                    initialDate = beginPeriod;
                    break;
                case R.id.endPeriodButton:
                    isBeginPeriod = false;
                    initialDate = endPeriod;
                    break;
                default:
                    isBeginPeriod = false;
                    initialDate = new DateTime();
                    break;
            }

            DatePickerDialog.OnDateSetListener callBack = (dpView, year, monthOfYear, dayOfMonth) -> {
                // DatePickerDialog months are 0-based and Joda months 1-based, so picker month 0
                // becomes January (1).
                DateTime dt = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0 ,0 , 0);
                dt = dt.withMillisOfDay(0);
                if (isBeginPeriod) {
                    beginPeriod = dt;
                } else {
                    endPeriod = dt;
                    // Picking a refund date switches the end button to the normal font colour.
                    endPeriodButton.setTextColor(getResources().getColor(R.color.v2_main_screen_font_color));
                }
                setDateButtonText();
            };

            // With no end date yet, the dialog opens on today; the Joda month is shifted down by
            // one for the picker.
            if (initialDate != null) {
                new DatePickerDialog(getMainActivity(), callBack /* listerner */, initialDate.getYear(), initialDate.getMonthOfYear() - 1, initialDate.getDayOfMonth()).show();
            } else {
                DateTime dt = new DateTime();
                new DatePickerDialog(getMainActivity(), callBack /* listerner */, dt.getYear(), dt.getMonthOfYear() - 1, dt.getDayOfMonth()).show();
            }
        };
        beginPeriodButton.setOnClickListener(calendarListener);
        endPeriodButton.setOnClickListener(calendarListener);

        // Replaces this fragment with the account list on the back stack and passes this
        // fragment's tag to it. When popped back, onCreateView runs again, so initViews shows the
        // chosen account.
        View.OnClickListener accListener = (v) -> {
            AccountList fr = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());
            getFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, fr)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        };
        accountLabel.setOnClickListener(accListener);
        account_icon.setOnClickListener(accListener);
        tvAccount.setOnClickListener(accListener);

        // Hides the soft keyboard once the comment field loses focus.
        debtsComment.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                // hide keyboard
                InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(debtsComment.getWindowToken(), 0);
                }
            }
        });

        debtsSum.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                // Leaving the sum field while no account is chosen and totals are counted opens
                // the account list through the icon's click and prompts with a snackbar; isVisible
                // keeps this from firing while the fragment is not shown.
                if (isVisible() && (account == null && (!switch_dont_totalize.isChecked()))) {
                    account_icon.performClick();
                    CustomSnackBar.make(App.getInstance().getWeakMainActivity().getMainHolder().fragmentContainer,
                            R.string.select_account, Snackbar.LENGTH_SHORT).show();

                }
            }
        });
        // хинт к полю вторых сумм
        sum2_helpIcon.setOnClickListener(view -> {
            // Explains the second amount, worded by type as for the second sum hint.
            if ("debit".equals(transactionType)) {
                Toast.makeText(App.getInstance(), R.string.debts_help_hint_second_amount_debit, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(App.getInstance(), R.string.debts_help_hint_second_amount_credit, Toast.LENGTH_LONG).show();
            }
        });

        // свитч "не учитывать в учете денежных средств"
        switch_dont_totalize.setOnCheckedChangeListener((compoundButton, b) -> {
            // Off: the account controls fade back and become usable. On: they dim, the account is
            // cleared and redrawn, and the currency becomes selectable, defaulting to the currency
            // from settings when none is set.
            if (!b) {
                ObjectAnimator.ofFloat(rlAccoutParams, "Alpha", 0.3f, 1f).setDuration(200).start();
                account_icon.setEnabled(true);
                accountLabel.setEnabled(true);
                currencySign.setEnabled(false);
            } else {
                ObjectAnimator.ofFloat(rlAccoutParams, "Alpha", 1f, 0.3f).setDuration(200).start();
                account_icon.setEnabled(false);
                accountLabel.setEnabled(false);
                currencySign.setEnabled(true);
                account = null;
                initAccountViews();

                if (currency == null) {
                    currency = dataManager.getCurrency(globalData, dataManager.getSettings(DataManager.SettingsKey.CURRENCY));
                    setCurrencySign();
                }
            }
        });

        // клик по фотке
        iconPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo buttons require an agent or a typed name, since the image belongs to the
                // agent.
                if (agent == null && agentName.getText().toString().isEmpty()) {
                    CustomSnackBar.make(buttonOk, R.string.check_correct_loan_agent, Snackbar.LENGTH_LONG).show();
                    return;
                }
                isPicButtonsEnabled = !isPicButtonsEnabled;
                animatePicButtons(isPicButtonsEnabled);
            }

            // Showing slides the camera button 70dp up and 40dp left and the gallery button 70dp
            // up and 40dp right over 300ms; hiding reverses the paths and sets them GONE at the
            // end. The gallery button starts 60ms later.
            private void animatePicButtons(boolean needAnimate) {
                float x_from, x_to, y_from, y_to;
                // начальные и конечные координаты позиции
                y_from = needAnimate ? 0 : Utils.convertDpToPixel(70f);
                y_to = needAnimate ? Utils.convertDpToPixel(70f) : 0;
                x_from = needAnimate ? 0 : Utils.convertDpToPixel(-40f);
                x_to = needAnimate ? Utils.convertDpToPixel(-40f) : 0;
                float x_from_gallery = needAnimate ? 0 : Utils.convertDpToPixel(40f);
                float x_to_gallery = needAnimate ? Utils.convertDpToPixel(40f) : 0;

                // появление кнопки вверх-влево
                AnimatorSet as = new AnimatorSet();
                as.setDuration(300);
                as.playTogether(ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_X, x_from, x_to),
                        ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_Y, y_from, y_to));
                as.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!needAnimate) {
                            button_make_photo.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_make_photo.setVisibility(View.VISIBLE);
                    }
                });
                as.setStartDelay(0);
                as.start();

                // появление кнопки вверх-вправо
                AnimatorSet ag = new AnimatorSet();
                ag.setDuration(300);
                ag.playTogether(ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_X, x_from_gallery, x_to_gallery),
                        ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_Y, y_from, y_to));
                ag.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!needAnimate) {
                            button_choise_gallery.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_choise_gallery.setVisibility(View.VISIBLE);
                    }
                });
                ag.setStartDelay(60);
                ag.start();
            }
        });

        // кнопка выбора фото из галереи
        button_choise_gallery.setOnClickListener(view -> {
            // Without a tag there is nothing to pass as the parent, so the editor is not opened;
            // gallery passes mode 1 and camera mode 0.
            String parentTag = DebtsTransactionFragment.this.getTag();
            if (parentTag == null) return;
            FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(R.id.fragmentContainer, PhotoEditor.newInstance("loan_agent",
                    "icon",
                    1,
                    parentTag,
                    null,
                    true));
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            // Resets the buttons so they are hidden when this fragment's view is rebuilt after the
            // editor returns.
            hideButtons();
        });

        // сделать фото
        button_make_photo.setOnClickListener(view -> {
            String parentTag = DebtsTransactionFragment.this.getTag();
            if ( (parentTag == null) ) return;
            FragmentTransaction ft = getMainActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(R.id.fragmentContainer, PhotoEditor.newInstance("loan_agent",
                    "icon",
                    0,
                    parentTag,
                    null,
                    true));
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            hideButtons();
        });
    }

    /**
     * Clears visibility, translations and the toggle together, so the next photo tap animates from
     * the closed position again.
     */
    private void hideButtons() {
        button_choise_gallery.setVisibility(View.GONE);
        button_make_photo.setVisibility(View.GONE);
        button_choise_gallery.setTranslationX(0);
        button_choise_gallery.setTranslationY(0);
        button_make_photo.setTranslationX(0);
        button_make_photo.setTranslationY(0);
        isPicButtonsEnabled = false;
    }

    @Override
    public void onAccountSelected(Account account) {
        this.account = account;
        if (isCurrencyUndefined) {
            currency = dataManager.getCurrency(globalData, account.realmGet$currency_code());
            initViews();
        }
    }

    /**
     * Builds "day month year" labels from the month3 string array indexed by Joda's month number;
     * the end button shows a prompt while no refund date exists.
     */
    private void setDateButtonText() {
        String[] months = getResources().getStringArray(R.array.month3);
        beginPeriodButton.setText(String.format("%s %s %s",
                String.valueOf(beginPeriod.getDayOfMonth()), months[beginPeriod.getMonthOfYear()].toLowerCase(), String.valueOf(beginPeriod.getYear())));
        if (endPeriod != null) {
            endPeriodButton.setText(String.format("%s %s %s",
                    String.valueOf(endPeriod.getDayOfMonth()), months[endPeriod.getMonthOfYear()].toLowerCase(), String.valueOf(endPeriod.getYear())));
        } else {
            endPeriodButton.setText(R.string.debts_add_refund_date);
        }
    }

    private void setViewFonts() {
        FontUtils.set(buttonOk,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(agentNameInputLayout,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(agentName,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(debtsSumInputLayout,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(debtsSum,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(currencySign,FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(accountLabel,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(signChar,FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvAccount,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(debtsSecondSumInputLayout,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(debtsSecondSum,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(secondCurrencySign,FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(beginPeriodLabel,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(endPeriodLabel,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(beginPeriodButton,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(endPeriodButton,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(optionalHint,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(debtsCommentInputLayout,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(debtsComment,FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(switch_dont_totalize,FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Clears the photo first, then loads the agent image by uuid as a round picture with pix3
     * padding, falling back to the placeholder with pix10 padding when the uuid is empty or no
     * bitmap arrives.
     */
    private void setIconBitmap () {
        iconPic.setImageBitmap(null);
        if (editedImageUuid != null && !editedImageUuid.isEmpty()) {
            (new IconsProvider<LoanAgent>() {
                @Override
                public void onLoaded(String passedUuid, LoanAgent object, Bitmap map) {
                    if (map != null) {
                        iconPic.setImageDrawable(new RoundImage(map));
                        iconPic.setPadding(pix3, pix3, pix3, pix3);
                    } else {
                        iconPic.setImageResource(R.drawable.ic_raphael_photo);
                        iconPic.setPadding(pix10, pix10, pix10, pix10);
                    }
                }

                @Override
                public void onFinished() {}

            }).getIconByUuid(editedImageUuid, null);
        } else {
            iconPic.setImageResource(R.drawable.ic_raphael_photo);
            iconPic.setPadding(pix10, pix10, pix10, pix10);
        }
    }

    @Override
    public void onImageMade(String uuid) {
        editedImageUuid = uuid;
        setIconBitmap();
    }

    @Override
    public void onIconChoice(String iconName) {
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse response) {
        if (response.selectedItem == null) {
            return;
        }
        switch (response.requestCode) {
            case CURRENCY_REQUEST_CODE:
                currency = dataManager.getCurrency(globalData, response.selectedItem.keyField);
                setCurrencySign();
                break;
            case LOAN_AGENT_REQUEST_CODE:
                agent = dataManager.getLoanAgent(teamData, response.selectedItem.keyField);
                if (agent != null) {
                    editedImageUuid = agent.realmGet$icon_uuid();
                    setIconBitmap();
                }
                agentName.setText(response.selectedItem.title);
                break;
        }
    }

}
