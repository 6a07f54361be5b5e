/*
 * Screen for entering a new transfer between two accounts, or editing an existing one. `onCreate`
 * reads the account ids, names, date and optional edited transaction from the arguments.
 * `onCreateView` binds the views, wires a numeric keypad and starts a worker thread that looks up
 * both currencies and a default rate, then posts them to the UI. The keypad edits one of two
 * amount buffers, chosen by `currentStringTemp`, `currentTextSwitcher` and `currentCalcDirection`.
 * After each change `calculateSummAndRate` keeps the "to" amount and the rate consistent. The OK
 * button validates the input, calls `addTransfer` or `updateTransfer` and goes back. Project
 * picker results arrive over EventBus only while the fragment is resumed.
 */
package net.brisabex.android_v2.view.fragments.add.v2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.Calculator;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountAmountInfo;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.projects.ProjectsList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * Also receives the account picked in `AccountList` through `onAccountSelected`; which side it
 * replaces depends on `isWaitForFromAccount`.
 */
@SuppressWarnings("WeakerAccess")
public class v2NewTransferFragment extends BaseFragment implements OnAccountChoiceListener {

    /**
     * Идентификатор аргумента для передачи счета "ОТ"
     */
    private static final String ID_ARG_ACCOUNT_FROM = "ID_ARG_ACCOUNT_FROM";
    /**
     * Идентификатор аргумента для передачи названия счета "ОТ"
     */
    private static final String ID_ARG_ACCOUNT_FROM_NAME = "ID_ARG_ACCOUNT_FROM_NAME";
    /**
     * Идентификатор аргумента для передачи счета "НА"
     */
    private static final String ID_ARG_ACCOUNT_TO = "ID_ARG_ACCOUNT_TO";
    /**
     * Идентификатор аргумента для передачи названия счета "НА"
     */
    private static final String ID_ARG_ACCOUNT_TO_NAME = "ID_ARG_ACCOUNT_TO_NAME";
    /**
     * Идентификатор аргумента для передачи даты
     */
    private static final String ID_ARG_DATE = "ID_ARG_DATE";

    /**
     * Uuid of the transaction to edit. When present and non-empty, `onCreate` loads the amounts,
     * rate, note, project and date from that transaction, and `ID_ARG_DATE` is not read.
     */
    private static final String ID_ARG_EDITED_TRANSACTION = "ID_ARG_EDITED_TRANSACTION";

    /**
     * These three are taken once, when the fragment object is constructed, from the `DataManager`
     * singleton. `teamData` is the source for transactions and projects throughout.
     */
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final GlobalDataContainer globalDataContainer = dataManager.getGlobal();

    /**
     * Объект-калькулятор для расчетов при вводе параметров
     */
    private Calculator calc = new Calculator();

    /**
     * Счет "ОТ"
     */
    private String accountFromUuid = null;
    /**
     * Наименование счета для счета "ОТ"
     */
    private String inputAccountFromName = null;
    /**
     * Счет "НА"
     */
    private String accountToUuid = null;
    /**
     * Наименование счета для счета "НА"
     */
    private String inputAccountToName = null;
    /**
     * Дата операции
     */
    private DateTime inputDate = new DateTime();

    /**
     * Typed text of the "from" amount. It is parsed by `calculateSummAndRate` and edited through
     * `currentStringTemp` while the "from" side has focus.
     */
    private StringBuilderCustom sumFromTemp = new StringBuilderCustom();
    /**
     * Typed or derived text of the "to" amount. It is overwritten whenever the "from" amount or
     * the rate changes.
     */
    private StringBuilderCustom sumToTemp = new StringBuilderCustom();
    /**
     * Rate as text, with the meaning to = from × rate. An empty or unparsable value counts as 0 in
     * `calculateSummAndRate`.
     */
    private String currencyRateTemp = "";
    /**
     * Note text kept while the view is gone. It is saved in `onDestroyView` and put back into the
     * note field in `onCreateView`, so the note survives a visit to the account list.
     */
    private String editedDescription = "";
    /**
     * Alias for whichever amount buffer the keypad currently edits. It must stay paired with
     * `currentTextSwitcher` and `currentCalcDirection`; `selectCurrentEditedSumm` switches all
     * three together.
     */
    private StringBuilderCustom currentStringTemp = sumFromTemp;
    private CalcDirection currentCalcDirection = CalcDirection.FROM;
    private TextSwitcher currentTextSwitcher;

    /**
     * Смещение для картинки счета
     */
    private int pix11;

    /**
     * Смещение для круглой картинки счета
     */
    private int pix4;

    private static final String PROJECT_REQUEST_CODE = "PROJECT_REQUEST_CODE";
    /**
     * Project attached to the transfer, null for none. It is set from the edited transaction or
     * from a picker result.
     */
    private Project project;
    /**
     * Non-null means edit mode. It selects `updateTransfer` on save and stops the worker thread
     * from overwriting the rate derived in `onCreate`.
     */
    private TransactionInfo editedExistingTransaction;

    /**
     * Holder for one account row's views. One instance is bound to `rlAccountFrom` and one to
     * `rlAccountTo` by the generated binding.
     */
    static class AccountViewHolder {

        @BindView(R.id.accountBalance)
        TextView accountBalance;
        @BindView(R.id.accIcon)
        ImageView accIcon;
        @BindView(R.id.accIconPic)
        ImageView accIconPic;
        @BindView(R.id.accSignChar)
        TextView accSignChar;
        @BindView(R.id.accName)
        TextView accName;
    }

    /**
     * Both holders exist from construction, but their fields stay null until `onCreateView` binds
     * them.
     */
    AccountViewHolder accountFromVH = new AccountViewHolder();
    AccountViewHolder accountToVH = new AccountViewHolder();

    /**
     * Which value the user last changed. `FROM` and `RATE` recompute the "to" amount; `TO`
     * recomputes the rate from both amounts.
     */
    private enum CalcDirection {
        FROM,
        RATE,
        TO
    }

    /**
     * Set by a click on an account row just before the account list opens. `onAccountSelected`
     * reads it to decide which side to replace.
     */
    private boolean isWaitForFromAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // 0 means no date was supplied; the argument check below treats it as missing.
        Long inputDateLong = 0L;
        if (args != null) {
            accountFromUuid = args.getString(ID_ARG_ACCOUNT_FROM);
            inputAccountFromName = args.getString(ID_ARG_ACCOUNT_FROM_NAME);
            accountToUuid = args.getString(ID_ARG_ACCOUNT_TO);
            inputAccountToName = args.getString(ID_ARG_ACCOUNT_TO_NAME);


            String editedTransactionUuid = args.getString(ID_ARG_EDITED_TRANSACTION);
            // A non-empty uuid switches to edit mode; otherwise the date comes from the plain date
            // argument.
            if(editedTransactionUuid!=null && !editedTransactionUuid.isEmpty()) {

                final String editedTransactionSaved = editedTransactionUuid;
                editedExistingTransaction = teamData.getTransactions()
                        .where().equalTo("uuid", editedTransactionSaved)
                        .findFirst();
                // не соответствует команде на редактирование
                if (editedExistingTransaction == null
                        || !"transfer".equals(editedExistingTransaction.getType())
                        || "loan_history".equals(editedExistingTransaction.getLink_type())
                        || editedExistingTransaction.is_imported()
                        || !editedExistingTransaction.getCanUpdate()) {
                    onBackPressed();
                    // Returning here also skips the argument check and the padding conversion
                    // below.
                    return;
                }
                else {
                    inputDateLong = editedExistingTransaction.getDate();
                    sumFromTemp.set(dataManager.formatAmountWithoutSymbol(editedExistingTransaction.getAmount(), true));
                    if (editedExistingTransaction.getAmount2() != null) {
                        sumToTemp.set(dataManager.formatAmountWithoutSymbol(editedExistingTransaction.getAmount2(), true));
                        // The rate is derived only for a positive amount. For example, amount 100
                        // and amount2 250 give rate 2.5; otherwise the rate field stays empty.
                        if(editedExistingTransaction.getAmount()>0) {
                            currencyRateTemp = dataManager.formatAmountWithoutSymbol(
                                    editedExistingTransaction.getAmount2() / editedExistingTransaction.getAmount(),
                                    false
                            );
                        } else {
                            currencyRateTemp = "";
                        }
                    }
                    editedDescription = editedExistingTransaction.getDescription();
                    project = dataManager.getProject(teamData, editedExistingTransaction.getProject_uuid());
                }
            } else {
                inputDateLong = args.getLong(ID_ARG_DATE);
            }


            // Only a positive timestamp replaces the default of "now" set in the field
            // initializer.
            if (inputDateLong > 0) {
                inputDate = new DateTime(inputDateLong);
            }
        }
        // Both account ids and names must be non-empty and a date must be set.
        if ((args == null
                || accountFromUuid == null || accountFromUuid.isEmpty()
                || inputAccountFromName == null || inputAccountFromName.isEmpty()
                || accountToUuid == null || accountToUuid.isEmpty()
                || inputAccountToName == null || inputAccountToName.isEmpty()
                || inputDateLong == 0)) {
            // не хватает данных для отображения - возврат предыдущий экран
            onBackPressed();
        }

        // Icon paddings in pixels for the current density. pix11 is for bitmap icons and pix4 for
        // round images.
        pix11 = (int) Utils.convertDpToPixel(11);
        pix4 = (int) Utils.convertDpToPixel(4);
    }

    /**
     * The two amount switchers get their child `TextView`s from the factory in `initUiAnimation`;
     * the OK handler reads the displayed child's text.
     */
    @BindView(R.id.summFrom)
    TextSwitcher summFrom;
    @BindView(R.id.summTo)
    TextSwitcher summTo;
    @BindView(R.id.buttonDeleteFrom)
    ImageView buttonDeleteFrom;
    @BindView(R.id.buttonDeleteTo)
    ImageView buttonDeleteTo;
    @BindView(R.id.calcButton7)
    Button calcButton7;
    @BindView(R.id.calcButton8)
    Button calcButton8;
    @BindView(R.id.calcButton9)
    Button calcButton9;
    @BindView(R.id.calcButton4)
    Button calcButton4;
    @BindView(R.id.calcButton5)
    Button calcButton5;
    @BindView(R.id.calcButton6)
    Button calcButton6;
    @BindView(R.id.calcButton1)
    Button calcButton1;
    @BindView(R.id.calcButton2)
    Button calcButton2;
    @BindView(R.id.calcButton3)
    Button calcButton3;
    @BindView(R.id.calcButton0)
    Button calcButton0;
    @BindView(R.id.calcButtonDot)
    Button calcButtonDot;
    @BindView(R.id.calcButtonEqual)
    Button calcButtonEqual;
    @BindView(R.id.calcButtonPlus)
    Button calcButtonPlus;
    @BindView(R.id.calcButtonMinus)
    Button calcButtonMinus;
    @BindView(R.id.calcButtonMulti)
    Button calcButtonMulti;
    @BindView(R.id.calcButtonDevide)
    Button calcButtonDevide;
    @BindView(R.id.swapAccounts)
    ImageView swapAccounts;
    @BindView(R.id.dateButton)
    Button dateButton;
    @BindView(R.id.rlAccountFrom)
    RelativeLayout rlAccountFrom;
    @BindView(R.id.rlAccountTo)
    RelativeLayout rlAccountTo;
    @BindView(R.id.sumFromUnderline)
    View sumFromUnderline;
    @BindView(R.id.sumToUnderline)
    View sumToUnderline;
    @BindView(R.id.buttonCancelNew)
    Button buttonCancelNew;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.currencySignFrom)
    TextView currencySignFrom;
    @BindView(R.id.currencySignTo)
    TextView currencySignTo;
    @BindView(R.id.currencyRate)
    TextView currencyRate;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.projectButton)
    ImageView projectButton;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.editTextNote)
    EditText editTextNote;

    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adCloseButton)
    ImageView adCloseButton;

    /**
     * Order matters here. The fragment's own fields must be bound before the two holders, because
     * `rlAccountFrom` and `rlAccountTo` are assigned by the first bind. The switcher factory must
     * be set in `initUiAnimation` before the `setCurrentText` calls below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.v2_fragment_add_transfer, container, false);
        ButterKnife.bind(this, view);
        ButterKnife.bind(accountFromVH, rlAccountFrom);
        ButterKnife.bind(accountToVH, rlAccountTo);

        // Keypad focus and pending calculator state are reset to the "from" side each time the
        // view is built. The buffers keep their text across view rebuilds.
        currentTextSwitcher = summFrom;
        currentStringTemp = sumFromTemp;
        currentCalcDirection = CalcDirection.FROM;
        calc.clearCalc();

        setViewFonts();
        setButtonListeners();
        initViewValues();
        initUiAnimation();
        startBackgroundThread();
        initGoogleAdMob();

        // Restores the buffer and rate texts, which may come from the edited transaction or from
        // an earlier view of this fragment.
        summFrom.setCurrentText(sumFromTemp.toString());
        summTo.setCurrentText(sumToTemp.toString());
        currencyRate.setText(currencyRateTemp);
        editTextNote.setText(editedDescription);

        return view;
    }

    /**
     * Runs when the account list replaces this fragment, so the note is copied out here to be
     * restored in `onCreateView`.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        editedDescription = editTextNote.getText().toString();

        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * An active subscription hides the ad container; otherwise an ad request is sent to the bound
     * `AdView`.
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

    /**
     * The ids are copied into finals because the fields can change later, for example when the
     * accounts are swapped. The worker returns silently, without touching the UI, if either
     * account is not found or there is no main activity. Otherwise it posts a single runnable that
     * fills in the currency signs, the rate and the icons.
     */
    private void startBackgroundThread() {
        if (accountFromUuid != null && accountToUuid != null) {
            final String accountFromUuidSaved = accountFromUuid;
            final String accountToUuidSaved = accountToUuid;

            // фоновая задача для получения данных аккаунта
            new Thread(() -> {
                String currSymbolFrom;
                String currSymbolTo;

                boolean currencySame;

                String currencyRateInitValue;

                {
                    // This local instance shadows the field of the same name inside the worker.
                    DataManager dataManager = DataManager.getInstance();

                    Account accFrom = dataManager.getAccount(accountFromUuidSaved);
                    if (accFrom==null) return;
                    currSymbolFrom = dataManager.getCurrencySymbol(accFrom.getCurrency_code());
                    // When no symbol exists for a currency, the currency code is shown instead.
                    if(currSymbolFrom==null || currSymbolFrom.isEmpty()) {
                        // нет символа - подставляется код
                        currSymbolFrom = accFrom.getCurrency_code();
                    }

                    Account accTo = dataManager.getAccount(accountToUuidSaved);
                    if (accTo==null) return;
                    currSymbolTo = dataManager.getCurrencySymbol(accTo.getCurrency_code());
                    if(currSymbolTo==null || currSymbolTo.isEmpty()) {
                        // нет символа - подставляется код
                        currSymbolTo = accTo.getCurrency_code();
                    }

                    currencySame = accFrom.getCurrency_code().equals(accTo.getCurrency_code());

                    // The stored rate from the "from" currency to the "to" currency. When it has
                    // no coefficient, the rate text defaults to "1".
                    Double rateCoeff = dataManager.getCurrencyRate(accFrom.getCurrency_code(), accTo.getCurrency_code(), null).getCoeff();
                    currencyRateInitValue = rateCoeff!=null ? dataManager.formatAmountWithoutSymbol(rateCoeff, false) : "1";

                    Activity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity == null) return;


                    final String currSymbolFrom2 = currSymbolFrom;
                    final String currSymbolTo2 = currSymbolTo;
                    // Realm objects are tied to the thread that loaded them, so detached copies
                    // are made here for use inside the UI runnable.
                    Account accToFinal = accTo.getRealm().copyFromRealm(accTo);
                    Account accFromFinal = accFrom.getRealm().copyFromRealm(accFrom);

                    mainActivity.runOnUiThread(() -> {
                        if (currencySignFrom != null) {
                            currencySignFrom.setText(currSymbolFrom2);
                        }
                        if (currencySignTo != null) {
                            currencySignTo.setText(currSymbolTo2);
                        }

                        // With equal currencies the "to" amount is not needed. Its field, sign,
                        // rate and both underlines are hidden, and its buffer is emptied.
                        // `selectCurrentEditedSumm` then ignores focus changes, and OK saves a
                        // null "to" amount.
                        if (currencySame) {
                            // валюты счетов одинаковые - все, что связано с ралчетом суммы в другой валюте не нужно
                            summTo.setVisibility(View.GONE);
                            buttonDeleteTo.setVisibility(View.GONE);
                            currencySignTo.setVisibility(View.GONE);
                            sumFromUnderline.setVisibility(View.GONE);
                            sumToUnderline.setVisibility(View.GONE);
                            sumToTemp.clear();
                            summTo.setCurrentText(sumToTemp.toString());
                            currencyRate.setVisibility(View.GONE);
                        } else {
                            // With different currencies only the "to" underline is hidden, which
                            // marks the "from" side as focused.
                            sumToUnderline.setVisibility(View.GONE);
                        }

                        // In edit mode the rate derived from the saved amounts is kept rather than
                        // replaced by the stored rate.
                        if (editedExistingTransaction == null) {
                            currencyRateTemp = currencyRateInitValue;
                            currencyRate.setText(currencyRateInitValue);
                        }

                        prepareAccountIconProvider(  accToFinal, accountToVH, inputAccountToName);
                        prepareAccountIconProvider(  accFromFinal, accountFromVH, inputAccountFromName);
                    });
                }
            }).start();
        }
    }

    /**
     * Asks `IconsProvider` for the account's icon. A named icon takes priority over an image uuid.
     * In the callback, a bitmap for a named icon is shown as a plain bitmap, and one for an image
     * uuid is wrapped in a `RoundImage`; both are passed to `setAccountIcon`.
     */
    private void prepareAccountIconProvider(Account account, AccountViewHolder holder, String inputAccountName) {
        IconsProvider.LoadRequestBuilder loadRequestBuilder =
                new IconsProvider<Account>() {
                    @Override
                    public void onLoaded(String name, Account acc, Bitmap bitmap) {
                        // A null bitmap changes nothing, so the letter placeholder set in
                        // `initViewValues` stays.
                        if (bitmap != null) {
                            if (acc != null
                                    && acc.getIcon_name() != null
                                    && !acc.getIcon_name().isEmpty()) {
                                Pair<Bitmap, RoundImage> category = new Pair<>(bitmap, null);
                                setAccountIcon(category, holder, inputAccountName);
                            } else if (acc != null
                                    && acc.getIcon_uuid() != null
                                    && !acc.getIcon_uuid().isEmpty()) {
                                Pair<Bitmap, RoundImage> category = new Pair<>(null, new RoundImage(bitmap));
                                setAccountIcon(category, holder, inputAccountName);
                            }
                        }
                    }

                    @SuppressWarnings("EmptyMethod")
                    @Override
                    public void onFinished() {

                    }
                }.getBuilder("account");

        if (account.getIcon_name() != null
                && !account.getIcon_name().isEmpty()) {
            loadRequestBuilder.addName(account.getIcon_name(), account);
        } else if (account.getIcon_uuid() != null
                && !account.getIcon_uuid().isEmpty()) {
            loadRequestBuilder.addImageUuid(account.getIcon_uuid(), account);
        }
        loadRequestBuilder.buildRequest();
    }

    /**
     * Posted to the UI thread through the main activity so it can be called from loader callbacks
     * too. A null pair shows the first letter of the name, or nothing for an empty name.
     */
    void setAccountIcon(Pair<Bitmap, RoundImage> category, AccountViewHolder holder, String inputAccountName) {

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        // Without a main activity the update is dropped.
        if (mainActivity == null) return;
        mainActivity.runOnUiThread(() -> {
            if (category != null && category.first != null) {
                holder.accIconPic.setImageBitmap(category.first);
                // The padding differs by kind: `pix11` for bitmap icons and `pix4` for round
                // images, both computed in `onCreate`.
                holder.accIconPic.setPadding(pix11, pix11, pix11, pix11);
                holder.accSignChar.setVisibility(View.INVISIBLE);
                holder.accIconPic.setVisibility(View.VISIBLE);
            } else if (category != null && category.second != null) {
                holder.accIconPic.setImageDrawable(category.second);
                holder.accIconPic.setPadding(pix4, pix4, pix4, pix4);
                holder.accSignChar.setVisibility(View.INVISIBLE);
                holder.accIconPic.setVisibility(View.VISIBLE);
            } else {
                holder.accIconPic.setImageBitmap(null);
                // The placeholder is the upper-cased first character of the account name; for
                // example, "cash" gives "C".
                holder.accSignChar.setText(TextUtils.isEmpty(inputAccountName) ? "" : inputAccountName.substring(0, 1).toUpperCase());
                holder.accSignChar.setVisibility(View.VISIBLE);
                holder.accIconPic.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Clears the balance text first, so the previous account's balance is not shown while the task
     * runs. The balance is computed asynchronously on the thread pool for a single-account list.
     * The callback looks it up by `AccountUuid` and formats it in the account's currency. If the
     * account is not found, the field stays empty.
     */
    private void fillAccountBalance(AccountViewHolder holder, String accUuid) {
        holder.accountBalance.setText(null);
        Account accConst = dataManager.getAccount(accUuid);
        if (accConst != null) {
            List<AccountAmountInfo> accList = List.of(new AccountAmountInfo(accConst, accConst.getName(), ""));
            new AccountCalcTask(accList, (balanceAccounts, currencyUuidList, categoryBalanceResult) -> {
                Double balance = balanceAccounts.get(new AccountUuid(accUuid));
                String newValue = dataManager.formatAmountWithStore(globalDataContainer, balance, accConst.getCurrency_code(), null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                holder.accountBalance.setText(newValue);
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamData.getInfo().getUuid());
        }
    }

    /**
     * One factory serves both switchers; each `TextSwitcher` calls it to create its two children.
     * Ellipsizing at the start keeps the last typed digits visible when the amount is too wide.
     */
    private void initUiAnimation() {
        ViewSwitcher.ViewFactory mFactory = () -> {
            // create a new TextView
            TextView t = new TextView(getContext());
            t.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            //дополнительные манипуляции с вью
            t.setTextSize(36);
            t.setTextColor(getResources().getColor(R.color.transaction_sum_text_color));
            t.setEllipsize(TextUtils.TruncateAt.START);
            t.setMaxLines(1);
            t.setPadding(10, 0, 10, 0);
            t.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            FontUtils.set(t, FontUtils.Fonts.ROBOTO_NORMAL);
            return t;
        };

        summFrom.setFactory(mFactory);
        summTo.setFactory(mFactory);

        // Short 100 ms fades, with the same `Animation` objects shared by both switchers.
        Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        in.setDuration(100);

        Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        out.setDuration(100);

        summFrom.setInAnimation(in);
        summFrom.setOutAnimation(out);
        summTo.setInAnimation(in);
        summTo.setOutAnimation(out);
    }

    /**
     * Called on view creation and again after a swap. It shows names, the date and the project
     * state at once, a letter placeholder until icons load, and balances that fill in
     * asynchronously.
     */
    private void initViewValues() {
        buttonCancel.setVisibility(View.INVISIBLE);
        accountFromVH.accName.setText(inputAccountFromName);
        accountToVH.accName.setText(inputAccountToName);
        setDateButtonText();
        setProjectButton();
        setAccountIcon(null, accountFromVH, inputAccountFromName);
        setAccountIcon(null, accountToVH, inputAccountToName);
        fillAccountBalance(accountFromVH, accountFromUuid);
        fillAccountBalance(accountToVH, accountToUuid);
    }

    private void setDateButtonText() {
        // Indexed by the Joda month of year, 1 for January through 12 for December, then cut to at
        // most three characters. For example, 5 March shows "5" on the first line and the array
        // entry for 3 on the second.
        String monthName = getResources().getStringArray(R.array.month3)[inputDate.getMonthOfYear()];
        monthName = monthName.substring(0, Math.min(3, monthName.length()));
        dateButton.setText(String.format("%d\n%s", inputDate.getDayOfMonth(), monthName));
    }

    private void setButtonListeners() {

        // The decimal value entered in the dialog is handed to `setCurrencyRate`.
        currencyRate.setOnClickListener(v -> {
            // показываем диалог ввода курса валют
            AlertDialogHelper.showInputAlertDialog(
                    getContext(),
                    ""
                    , R.string.input_currency_convert_rate
                    , R.string.ok
                    , AlertDialogHelper.InputTypeEnum.NUMBER_DECIMAL
                    , false
                    , this::setCurrencyRate);
        });

        summFrom.setOnClickListener(v -> {
            selectCurrentEditedSumm(CalcDirection.FROM);
        });
        summTo.setOnClickListener(v -> {
            selectCurrentEditedSumm(CalcDirection.TO);
        });

        buttonCancelNew.setOnClickListener(v -> {
            onBackPressed();
        });

        // First presses "=" so that any pending operation is applied to the buffer. Then it reads
        // the displayed texts. Checks run in this order: positive amounts, both accounts set,
        // accounts differ, valid date. Only when all pass does it add or update the transfer and
        // go back. Each failure shows a snackbar and keeps the screen.
        buttonOk.setOnClickListener(v -> {
            // вызвать считалку
            calcButtonEqual.callOnClick();
            // получить числа
            String currentSumFrom = ((TextView) (summFrom.getChildAt(summFrom.getDisplayedChild()))).getText().toString();
            String currentSumTo = ((TextView) (summTo.getChildAt(summTo.getDisplayedChild()))).getText().toString();
            // Unparsable text leaves the amount at 0, which then fails the amount check.
            Double sumFrom = 0d;
            try {
                sumFrom = Double.parseDouble(currentSumFrom);
            } catch (NullPointerException | NumberFormatException e) {
                e.printStackTrace();
            }
            Double sumTo = null;
            // A hidden "to" field means equal currencies; `sumTo` then stays null and is passed as
            // null to the data layer.
            if(summTo.getVisibility()==View.VISIBLE) {
                try {
                    sumTo = Double.parseDouble(currentSumTo);
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            FrameLayout rootView = null;
            if (App.getInstance().getWeakMainActivity() != null) {
                rootView = App.getInstance().getWeakMainActivity().getMainHolder().fragmentContainer;
            }

            // Without the main activity's container, no check runs and nothing is saved.
            if (rootView != null) {

                if (sumFrom <= 0 || (summTo.getVisibility()==View.VISIBLE && (sumTo==null || sumTo<=0))) {
                    // некорректное количество
                    CustomSnackBar.make(rootView, R.string.check_correct_input_amount, 0).show();
                } else {
                    if (accountFromUuid == null || accountFromUuid.isEmpty()
                            || accountToUuid == null || accountToUuid.isEmpty()
                            ) {
                        // некорректный счет
                        CustomSnackBar.make(rootView, R.string.check_correct_input_account, 0).show();
                    } else if (accountFromUuid.equals(accountToUuid)) {
                        // счета равны
                        CustomSnackBar.make(rootView, R.string.check_correct_input_account2, 0).show();
                    } else {
                        if (inputDate==null || inputDate.getMillis() <= 0) {
                            // некорректная дата
                            CustomSnackBar.make(rootView, R.string.check_correct_input_date, 0).show();
                        } else {
                            if (editedExistingTransaction==null) {
                                dataManager.addTransfer(teamData,
                                        accountFromUuid,
                                        accountToUuid,
                                        editTextNote.getText().toString(),
                                        sumFrom,
                                        sumTo,
                                        inputDate,
                                        project,
                                        null,
                                        false);
                            } else {
                                dataManager.updateTransfer(
                                        teamData,
                                        editedExistingTransaction,
                                        editTextNote.getText().toString(),
                                        accountFromUuid,
                                        accountToUuid,
                                        sumFrom,
                                        sumTo,
                                        inputDate,
                                        project,
                                        null);
                            }
                            onBackPressed();
                        }
                    }
                }
            }
        });

        // Digit keys edit the focused buffer under these rules. "0" followed by "0" stays "0". "0"
        // followed by any other digit is replaced by that digit, so "0" then "5" gives "5". Two
        // digits after the separator stop further input. Longer text is cut to 13 characters.
        // After every key the other value is recomputed.
        View.OnClickListener calclistener = v -> {
            String dotSign = getResources().getString(R.string.dot_sign);
            Button b = (Button) v;
            String buttonText = b.getText().toString();

            if (!(currentStringTemp.equals("0") && buttonText.equals("0"))) {
                if (currentStringTemp.equals("0") && !buttonText.equals(dotSign) && !buttonText.equals("0")) {
                    currentStringTemp.set(buttonText);
                } else if (currentStringTemp.contains(dotSign)
                        && currentStringTemp.indexOf(dotSign) < currentStringTemp.length() - 2) {
                    // количество чисел после запятой - не больше двух
                } else {
                    currentStringTemp.append(buttonText);
                    // если большая сумма
                    if (currentStringTemp.length() > 13) {
                        currentStringTemp.trimTo(13);
                    }
                }
            }
            currentTextSwitcher.setCurrentText(currentStringTemp.toString());

            animateButton(b);

            // Uses the current direction, so typing on the "to" side updates the rate and typing
            // on the "from" side updates the "to" amount.
            calculateSummAndRate(currentCalcDirection, false);
        };

        calcButton0.setOnClickListener(calclistener);
        calcButton1.setOnClickListener(calclistener);
        calcButton2.setOnClickListener(calclistener);
        calcButton3.setOnClickListener(calclistener);
        calcButton4.setOnClickListener(calclistener);
        calcButton5.setOnClickListener(calclistener);
        calcButton6.setOnClickListener(calclistener);
        calcButton7.setOnClickListener(calclistener);
        calcButton8.setOnClickListener(calclistener);
        calcButton9.setOnClickListener(calclistener);

        // Removing a character also recomputes the dependent value and moves focus to this side.
        buttonDeleteFrom.setOnClickListener(v -> {
            if (!sumFromTemp.isEmpty()) {
                sumFromTemp.trimLastChar();
            }
            summFrom.setCurrentText(sumFromTemp.toString());

            calculateSummAndRate(CalcDirection.FROM, false);
            selectCurrentEditedSumm(CalcDirection.FROM);
        });

        buttonDeleteTo.setOnClickListener(v -> {
            if (!sumToTemp.isEmpty()) {
                sumToTemp.trimLastChar();
            }
            summTo.setCurrentText(sumToTemp.toString());

            calculateSummAndRate(CalcDirection.TO, false);
            selectCurrentEditedSumm(CalcDirection.TO);
        });

        // A long press empties the buffer and the calculator's pending state. `true` makes
        // `calculateSummAndRate` update the "to" field with the switching `setText` rather than
        // `setCurrentText`.
        buttonDeleteFrom.setOnLongClickListener(v -> {
            sumFromTemp.clear();
            summFrom.setText(sumFromTemp.toString());
            calc.clearCalc();
            calculateSummAndRate(CalcDirection.FROM, true);
            selectCurrentEditedSumm(CalcDirection.FROM);

            return true;
        });

        buttonDeleteTo.setOnLongClickListener(v -> {
            sumToTemp.clear();
            summTo.setText(sumToTemp.toString());
            calc.clearCalc();
            calculateSummAndRate(CalcDirection.TO, true);
            selectCurrentEditedSumm(CalcDirection.TO);
            return true;
        });

        // An empty buffer becomes "0" first, so the key yields "0." rather than a bare separator.
        // A second separator is ignored. This key does not trigger a recalculation.
        calcButtonDot.setOnClickListener(v -> {
            Button b = (Button) v;
            String buttonText = b.getText().toString();
            // запятая - включает ввод копеек!
            if(currentStringTemp.isEmpty()) {
                currentStringTemp.set("0");
            }
            if (!currentStringTemp.isEmpty()) {
                if (!currentStringTemp.contains(buttonText)) {
                    currentStringTemp.append(buttonText);
                    currentTextSwitcher.setCurrentText(currentStringTemp.toString());
                }
            }

            animateButton(b);
        });

        // Operator keys pass the buffer to the shared `Calculator`, which holds the pending
        // operation. "=" writes the result into the buffer and recomputes the other value. Any
        // other operator shows the intermediate result, or the buffer if the result is empty, then
        // empties the buffer so the next digits start a new operand.
        View.OnClickListener mathListener = v -> {
            Calculator.OPERATION operation;
            switch (v.getId()) {
                case R.id.calcButtonPlus:
                    operation = Calculator.OPERATION.PLUS;
                    break;
                case R.id.calcButtonMinus:
                    operation = Calculator.OPERATION.MINUS;
                    break;
                case R.id.calcButtonMulti:
                    operation = Calculator.OPERATION.MULTI;
                    break;
                case R.id.calcButtonDevide:
                    operation = Calculator.OPERATION.DIVIDE;
                    break;
                case R.id.calcButtonEqual:
                default:
                    operation = Calculator.OPERATION.CALCULATE;
                    break;
            }

            String calculatedString = calc.calculate(currentStringTemp.toString(), operation);

            if (operation.equals(Calculator.OPERATION.CALCULATE)) {
                currentStringTemp.set(calculatedString);
                currentTextSwitcher.setCurrentText(currentStringTemp.toString());
                calculateSummAndRate(currentCalcDirection, false);
            } else {
                if (calculatedString.isEmpty()) {
                    currentTextSwitcher.setCurrentText(currentStringTemp.toString());
                } else {
                    currentTextSwitcher.setCurrentText(calculatedString);
                }
                currentStringTemp.clear();
            }

            animateButton((Button) v);
        };

        calcButtonPlus.setOnClickListener(mathListener);
        calcButtonMinus.setOnClickListener(mathListener);
        calcButtonMulti.setOnClickListener(mathListener);
        calcButtonDevide.setOnClickListener(mathListener);
        calcButtonEqual.setOnClickListener(mathListener);

        // `DatePickerDialog` months start at 0 and Joda months start at 1, hence the +1 here and
        // the −1 when opening the dialog. For example, picker month 2 becomes March. The time is
        // set to the start of the day.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            inputDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0).withMillisOfDay(0);
            setDateButtonText();
        };

        dateButton.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(getMainActivity(),
                    dateSetListener,
                    inputDate.getYear(),
                    inputDate.getMonthOfYear() - 1,
                    inputDate.getDayOfMonth());

            dialog.show();
        });

        // Lists all projects as name/uuid pairs with the current one marked. The choice comes back
        // through EventBus as a `PickerDialogEventBusResponse` tagged `PROJECT_REQUEST_CODE`.
        projectButton.setOnClickListener(v -> {
            List<Project> projectList = dataManager.getProjects(teamData);
            ArrayList<KeyPare> rowsList = new ArrayList<>();
            for (Project project : projectList) {
                rowsList.add(new KeyPare(project.getName(), project.getUuid()));
            }
            KeyPare curr = project != null ? new KeyPare(project.getName(), project.getUuid()) : null;
            PickerDialog dialog = PickerDialog.newInstance(rowsList, getResources().getString(R.string.select_project), true, PROJECT_REQUEST_CODE, curr, true);
            dialog.show(getFragmentManager(), "ProjectDialog");
        });


        rlAccountFrom.setOnClickListener(v -> {
            isWaitForFromAccount = true;
            showAccountChoiceFragment();
        });
        rlAccountTo.setOnClickListener(v -> {
            isWaitForFromAccount = false;
            showAccountChoiceFragment();
        });

        // Exchanges the id and name pairs, then redraws the rows and restarts the currency lookup
        // for the new order. The typed amounts and the rate are not swapped.
        swapAccounts.setOnClickListener(v -> {
            String tmp1 = accountFromUuid;
            String tmp2 = inputAccountFromName;
            accountFromUuid = accountToUuid;
            inputAccountFromName = inputAccountToName;
            accountToUuid = tmp1;
            inputAccountToName = tmp2;
            initViewValues();
            startBackgroundThread();
        });

        adCloseButton.setOnClickListener(v -> {
            closeAdView();
        });
    }

    /**
     * The list replaces this fragment in the shared container and is added to the back stack, so
     * popping it returns here and rebuilds this view. It is given this fragment's tag.
     */
    private void showAccountChoiceFragment() {
        AccountList fragment = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());
        getFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Closing the ad opens the premium offer screen instead of only hiding the banner.
     */
    private void closeAdView() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
        }
    }

    /**
     * Only a positive parsed value is accepted; unparsable text or a value ≤ 0 leaves the rate
     * unchanged. The accepted rate is stored with zeros trimmed and then drives a new "to" amount.
     */
    private void setCurrencyRate(String currValue) {
        try {
            Double currencyRateToDbl = Double.parseDouble(currValue);
            if(currencyRateToDbl>0) {
                currencyRateTemp = DataManager.trimZeroes(dataManager.formatAmountWithoutSymbol(currencyRateToDbl, false));
                currencyRate.setText(currencyRateTemp);
                calculateSummAndRate(CalcDirection.RATE, false);
            }
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has an effect only while the "to" field is visible. With equal currencies, focus stays on
     * "from". A switch also clears the calculator, so a pending operation from the other side is
     * not carried over.
     */
    private void selectCurrentEditedSumm(CalcDirection newCalcDirection) {

        if(summTo.getVisibility()==View.VISIBLE) {
            switch (newCalcDirection) {
                case FROM:
                    sumToUnderline.setVisibility(View.INVISIBLE);
                    sumFromUnderline.setVisibility(View.VISIBLE);
                    currentStringTemp = sumFromTemp;
                    currentTextSwitcher = summFrom;
                    break;
                case TO:
                    sumToUnderline.setVisibility(View.VISIBLE);
                    sumFromUnderline.setVisibility(View.INVISIBLE);
                    currentStringTemp = sumToTemp;
                    currentTextSwitcher = summTo;
                    break;
            }
            calc.clearCalc();
            currentCalcDirection = newCalcDirection;
        }
    }

    /**
     * Two separate animators run together, scaling each axis 1 → 1.5 → 1 over 200 ms.
     */
    private void animateButton(Button b) {
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(b, "ScaleX",
                1f, 1.5f, 1f);
        scaleDown.setDuration(200);
        scaleDown.start();
        scaleDown = ObjectAnimator.ofFloat(b, "ScaleY",
                1f, 1.5f, 1f);
        scaleDown.setDuration(200);
        scaleDown.start();
    }

    private void setViewFonts() {
        // numeric buttons font
        FontUtils.set(calcButton1, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton2, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton3, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton4, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton5, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton6, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton7, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton8, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton9, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton0, FontUtils.Fonts.ROBOTO_LIGHT);

        // math buttons font
        FontUtils.set(calcButtonPlus, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonMinus, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonMulti, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonDevide, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(currencyRate, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonDot, FontUtils.Fonts.ROBOTO_LIGHT);

        // result ribbon buttons
        FontUtils.set(calcButtonEqual, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancelNew, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(dateButton, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(currencySignFrom, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(currencySignTo, FontUtils.Fonts.ROBOTO_NORMAL);

        FontUtils.set(editTextNote, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(accountFromVH.accountBalance, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(accountToVH.accountBalance, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(accountFromVH.accName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accountToVH.accName, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Pops this screen when the back stack has entries; otherwise it switches the app to the main
     * state. `onCreate` also calls it to leave when the arguments are unusable.
     */
    @Override
    public void onBackPressed() {
        if (
                getFragmentManager() == null
                        || getFragmentManager().getBackStackEntryCount() <= 0
                ) {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        } else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Both accounts must be non-null, since their uuids and names are read directly. The date is
     * always stored, but in edit mode `onCreate` takes the date from the transaction instead.
     */
    public static v2NewTransferFragment newInstance(Account accountFrom, Account accountTo, DateTime date, TransactionInfo editedTransaction) {
        v2NewTransferFragment fragment = new v2NewTransferFragment();
        Bundle args = new Bundle();
        args.putString(ID_ARG_ACCOUNT_FROM, accountFrom.getUuid());
        args.putString(ID_ARG_ACCOUNT_FROM_NAME, accountFrom.getName());
        args.putString(ID_ARG_ACCOUNT_TO, accountTo.getUuid());
        args.putString(ID_ARG_ACCOUNT_TO_NAME, accountTo.getName());
        if(editedTransaction!=null){
            args.putString(ID_ARG_EDITED_TRANSACTION, editedTransaction.getUuid());
        }
        args.putLong(ID_ARG_DATE, date.getMillis());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id and name of the chosen side change here. The rows are redrawn when this
     * fragment's view is rebuilt after the list is popped.
     */
    @Override
    public void onAccountSelected(Account account) {
        if (isWaitForFromAccount) {
            accountFromUuid = account.getUuid();
            inputAccountFromName = account.getName();
        } else {
            accountToUuid = account.getUuid();
            inputAccountToName = account.getName();
        }
        calculateSummAndRate(CalcDirection.FROM,false);
    }

    /**
     * Parses both buffers and the rate, treating unparsable text as 0. For `FROM` and `RATE`, it
     * sets to = from × rate, for example 100 × 2.5 = 250, and shows an empty field when the
     * product is not positive. For `TO`, it sets rate = to ÷ from, for example 250 ÷ 100 = 2.5, or
     * 1 when from ≤ 0.
     */
    private void calculateSummAndRate(CalcDirection updatedCalcDirection, boolean returnSuppressed) {
        Double summValueFrom = 0d;
        Double summValueTo = 0d;
        Double currencyRateDbl = 0d;

        // значение в поле ИЗ
        try {
            summValueFrom = Double.parseDouble(sumFromTemp.toString());
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
        // значение в поле НА
        try {
            summValueTo = Double.parseDouble(sumToTemp.toString());
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
        // курс
        try {
            currencyRateDbl = Double.parseDouble(currencyRateTemp);
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }

        switch (updatedCalcDirection) {
            case FROM:
            case RATE:
                // расчитывается сумма НА
                Double summ2 = summValueFrom * currencyRateDbl;
                sumToTemp.set(DataManager.trimZeroes(dataManager.formatAmountWithoutSymbol(summ2, true)));

                if(returnSuppressed) {
                    // `setText` switches children with the fade animation; `setCurrentText`
                    // replaces the text in place.
                    summTo.setText(summ2 > 0 ? sumToTemp.toString() : "");
                } else {
                    summTo.setCurrentText(summ2 > 0 ? sumToTemp.toString() : "");
                }
                break;
            case TO:
                // рассчитывается курс
                Double newCurrencyRateDbl = summValueFrom>0 ? summValueTo / summValueFrom : 1d;
                currencyRateTemp = DataManager.trimZeroes(dataManager.formatAmountWithoutSymbol(newCurrencyRateDbl, false));
                currencyRate.setText(currencyRateTemp);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with `onPause`, so picker results are handled only while this
        // fragment is resumed.
        EventBus.getDefault().register(this);
        if(adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if(adView != null) {
            adView.pause();
        }
    }

    /**
     * A null selection clears the project. A key that matches no stored project is treated as a
     * new entry, and a project is created with the typed title.
     */
    @Subscribe
    public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse event) {
        switch (event.requestCode) {
            case PROJECT_REQUEST_CODE:
                if(event.selectedItem==null) {
                    project = null;
                } else {
                    project = dataManager.getProject(teamData, event.selectedItem.keyField);
                    if (project == null) {
                        project = dataManager.addProject(teamData, event.selectedItem.title);
                    }
                }
                setProjectButton();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the project settings list in place of this fragment, without adding it to the back
     * stack.
     */
    @Subscribe
    public void handlePickerDialogSettings(PickerDialog.PickerDialogEventBusSettings eventBusSettings) {
        switch (eventBusSettings.requestCode) {
            case PROJECT_REQUEST_CODE:
                ProjectsList projectsList = ProjectsList.newInstance();
                if (getFragmentManager()!=null) {
                    getFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .replace(R.id.fragmentContainer, projectsList)
                            .commitAllowingStateLoss();
                }
                break;
            default:
        }
    }

    private void setProjectButton() {
        if (project != null) {
            projectButton.setImageResource(R.drawable.ic_group_305);
        } else {
            projectButton.setImageResource(R.drawable.ic_group_305_copy);
        }
    }

    /**
     * Mutable text buffer for typed amounts. Its `toString` edits the buffer itself: whenever
     * ".00" occurs anywhere, the last three characters are removed, so "12.00" becomes "12" and
     * stays that way.
     */
    private static class StringBuilderCustom {
        StringBuilder mBuilder = new StringBuilder();

        /**
         * This overload takes a `String` and does not override `Object.equals`; it compares the
         * current text exactly.
         */
        public boolean equals(String s) {
            return mBuilder.toString().equals(s);
        }

        void set(String s) {
            mBuilder.setLength(0);
            mBuilder.append(s);
        }

        public String toString() {
            if(mBuilder.indexOf(".00")!=-1) {
                mBuilder.setLength(mBuilder.length()-3);
            }
            return mBuilder.toString();
        }

        public void clear() {
            mBuilder.setLength(0);
        }

        public boolean contains(String s) {
            return mBuilder.indexOf(s) != -1;
        }

        int indexOf(String s) {
            return mBuilder.indexOf(s);
        }

        public int length() {
            return mBuilder.length();
        }

        public void append(String s) {
            mBuilder.append(s);
        }

        /**
         * Cuts the text to the given length; the keypad uses it with 13.
         */
        void trimTo(int length) {
            mBuilder.setLength(length);
        }

        public boolean isEmpty() {
            return mBuilder.length()==0;
        }

        /**
         * Does nothing on an empty buffer, so repeated deletes stop at empty text.
         */
        void trimLastChar() {
            if(mBuilder.length()>0) {
                mBuilder.setLength(mBuilder.length() - 1);
            }
        }
    }
}
