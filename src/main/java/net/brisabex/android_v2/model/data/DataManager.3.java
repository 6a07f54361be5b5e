package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentTransaction;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewTransferFragment;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.fragments.qrCode.ReceiptPrintFormFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryAssignFragment;

import org.joda.time.DateTime;

@SuppressWarnings("ResultOfMethodCallIgnored")

public class DataManager {
    /**
     * Used by formatAmountWithStore. TRIM always prints a whole number, KEEP always prints the
     * fractional format, and TRIM_IF_EXISTS drops the fraction only when the amount is within half
     * a cent of a whole number.
     */
    public enum TrimZeroesEnum {
        TRIM,
        KEEP,
        TRIM_IF_EXISTS
    }

    public enum SettingsKey {
        LOGIN,
        LANGUAGE, COUNTRY,
        MOBILE_ON, WIFI_ON,
        CURRENCY,
        APP_LOCK_PASSWORD,
        CURRENT_TEAM,
        LAST_UPDATE,
        NEED_RELOAD_GLOBALDATA,

        FIRST_RUN_HOME_PAGE,
        FIRST_RUN_ADD_TRANSACTION,
        SECOND_RUN_HOME_PAGE,

        WITHOUT_REGISTER_PASSWORD,

        FIRST_RUN_ACCOUNT_LIST,

        FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION,
        FIRST_RUN_CATEGORY_LIST
    }

    /**
     * Rewrites a transfer's date, accounts, amounts and project in one Realm transaction and marks
     * it for upload. The callback fires after the commit and before the team sync starts.
     */
    public void updateTransfer(TeamDataContainer teamData, TransactionInfo deal, String description, String accountUuid, String account2Uuid, Double amount, Double amount2, DateTime date, Project project, OnSyncCompleted completed) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        boolean amountsChanged = false;
        boolean currenciesChanged = false;

        // Stores the date as the start of its day in that DateTime's zone, so any time of day is
        // dropped.
        deal.setDate(date.withMillisOfDay(0).getMillis());
        deal.setDescription(description);

        Account account = getAccount(accountUuid);
        Account account2 = getAccount(account2Uuid);

        // A change of either account's currency forces the native amounts to be recomputed, even
        // if the amounts themselves are unchanged.
        if (!deal.getCurrency_code().equals(account.getCurrency_code()) || !deal.getCurrency_code2().equals(account2.getCurrency_code())) {
            currenciesChanged = true;
        }

        deal.setCurrency_code(account.getCurrency_code());
        deal.setCurrency_code2(account2.getCurrency_code());

        if (!deal.getAmount().equals(amount)) {
            amountsChanged = true;
        }

        deal.setAmount(amount);

        // When both accounts share a currency, the second amount is forced to equal the first and
        // the amount2 argument is ignored. A null currency on the first account takes the else
        // branch.
        if ((account.getCurrency_code() != null) && (account.getCurrency_code().equals(account2.getCurrency_code()))) {
            if (!deal.getAmount2().equals(amount)) {
                amountsChanged = true;
            }
            deal.setAmount2(amount);
        } else {
            if (!deal.getAmount2().equals(amount2)) {
                amountsChanged = true;
            }
            deal.setAmount2(amount2);
        }

        // Native amounts are in the currency from the settings. If that currency matches either
        // side, that side's amount is used for both fields with no rate. For example, with EUR in
        // the settings, a EUR 100 to USD 108 transfer stores 100 and 100. Otherwise each side is
        // converted with its own rate coefficient.
        if (amountsChanged || currenciesChanged) {
            String currencyCode = getSettings(SettingsKey.CURRENCY);

            if (currencyCode.equals(deal.getCurrency_code())) {
                deal.setAmount_native(deal.getAmount());
                deal.setAmount2_native(deal.getAmount());
            } else if (currencyCode.equals(deal.getCurrency_code2())) {
                deal.setAmount_native(deal.getAmount2());
                deal.setAmount2_native(deal.getAmount2());
            } else {
                deal.setAmount_native(deal.getAmount() * getCurrencyRate(deal.getCurrency_code(), currencyCode, null).getCoeff());
                deal.setAmount2_native(deal.getAmount2() * getCurrencyRate(deal.getCurrency_code2(), currencyCode, null).getCoeff());
            }
        }

        deal.setAccount_uuid(account.getUuid());
        deal.setAccount2_uuid(account2.getUuid());

        deal.setAccount_Realm(SyncManager.FieldUpdater.updateAccount(teamData,null,deal.getAccount_Realm(),account.getUuid()));
        deal.setAccountTwo_Realm(SyncManager.FieldUpdater.updateAccount(teamData,null,deal.getAccountTwo_Realm(),account2.getUuid()));
        deal.setProject_uuid(project != null ? (project.getUuid()) : null);

        deal.setNeedToUpdate(true);

        realm.commitTransaction();
        if (completed != null) {
            completed.onComplete(true);
        }

        syncCurrentTeam();
    }

    public RealmResults<TransactionInfo> getAllTransfersForSplit(TeamDataContainer teamData) {
        return teamData.getTransactions()
                .where()
                .equalTo("type", "transfer")
                .equalTo("is_deleted", false)
                .equalTo("can_split", true)
                .findAll();
    }

    /**
     * Replaces an income and expense pair with one transfer built from dealCheck, plus an optional
     * commission from commCheck. Everything runs in a single Realm transaction, and the two
     * originals are soft-deleted.
     */
    public void joinIncomeAndExpense(TeamDataContainer teamData, @Nonnull TransactionInfo inc, @Nonnull TransactionInfo exp, @Nonnull TransactionInfo dealCheck, TransactionInfo commCheck) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        TransactionInfo dealRes = addTransfer(teamData, dealCheck.getAccount_uuid(), dealCheck.getAccount2_uuid(), dealCheck.getDescription(), dealCheck.getAmount(), dealCheck.getAmount2(), new DateTime(dealCheck.getDate()), null, null, true);
        TransactionInfo commRes = null;
        if (commCheck != null) {
            // A commission of type "plus" becomes an income. Every other type becomes an expense.
            commRes = addTransaction(teamData, commCheck.getAccount_uuid(), commCheck.getAmount(), commCheck.getType().equals("plus") ? "income" : "expense", commCheck.getCategory_uuid(), commCheck.getDescription(), commCheck.getDate(), null, true, null, null, null, null, null);
        }

        // A side counts as imported when its account has a non-empty auth_uuid.
        boolean importedExp = (exp.getAccount_Realm().getAuth_uuid() != null) && (!exp.getAccount_Realm().getAuth_uuid().isEmpty());
        boolean importedInc = (inc.getAccount_Realm().getAuth_uuid() != null) && (!(inc.getAccount_Realm().getAuth_uuid().isEmpty()));

        if (importedExp || importedInc) {
            // The extra links the new transfer to the imported source records and their amounts.
            // The commission is linked only when the expense side was imported.
            TransferExtra tfe = realm.createObject(TransferExtra.class, getUUID());
            tfe.setDeal_uuid(dealRes.getUuid());
            tfe.setCommission_deal_uuid((commRes != null) && (importedExp) ? commRes.getUuid() : null);
            if (importedExp) {
                tfe.setFrom_tr_uuid(exp.getImported_data_uuid());
                tfe.setFrom_amount(exp.getAmount());
            }
            if (importedInc) {
                tfe.setTo_tr_uuid(inc.getImported_data_uuid());
                tfe.setTo_amount(inc.getAmount());
            }
            tfe.setNeedToUpdate(true);

            teamData.getTransfer_extras().add(tfe);
        }

        // A transfer built from any imported side can be neither edited nor deleted.
        if ((importedExp || importedInc)) {
            dealRes.setIs_imported(true);
            dealRes.setCanUpdate(false);
            dealRes.setCanDelete(false);
        }

        // The commission stays editable. It can be deleted only when the expense side was not
        // imported.
        if (commRes != null) {
            if (importedExp) {
                commRes.setIs_imported(true);
                commRes.setCanUpdate(true);
                commRes.setCanDelete(false);
            } else {
                commRes.setIs_imported(false);
                commRes.setCanUpdate(true);
                commRes.setCanDelete(true);
            }
        }

        // The originals are flagged rather than removed, so the next sync sends the deletion.
        inc.setIs_deleted(true);
        inc.setNeedToUpdate(true);
        exp.setIs_deleted(true);
        exp.setNeedToUpdate(true);

        realm.commitTransaction();
        realm.close();
        syncCurrentTeam();
    }

    /**
     * Returns null when no transfer extra references this deal.
     */
    public TransferExtra getLinkedTransferExtra(TeamDataContainer teamData, TransactionInfo incDeal) {
        return teamData.getTransfer_extras()
                .where()
                .equalTo("deal_uuid", incDeal.getUuid())
                .findFirst();
    }

    /**
     * Reverses a join. It creates the two given transactions, then deletes the transfer and its
     * optional second deal, all in one Realm transaction. Each new transaction's type, not its
     * parameter name, decides whether it is an income or an expense.
     */
    public void splitTransfer(TeamDataContainer teamData, @Nonnull TransactionInfo primary, TransactionInfo secondary, @Nonnull TransactionInfo newIncome, @Nonnull TransactionInfo newExpense) {
        Realm realm = teamData.getRealm();
        realm.beginTransaction();

        TransactionInfo primaryDeal = addTransaction(teamData, newIncome.getAccount_uuid(), newIncome.getAmount(), newIncome.getType().equals("plus") ? "income" : "expense", newIncome.getCategory_uuid(), newIncome.getDescription(), newIncome.getDate(), null, true, null, null, null, null, null);
        primaryDeal.setImported_data_uuid(newIncome.getImported_data_uuid());
        // Imported means a non-empty imported_data_uuid, and imported results cannot be deleted.
        primaryDeal.setIs_imported((newIncome.getImported_data_uuid() != null) && (!newIncome.getImported_data_uuid().isEmpty()));
        primaryDeal.setCanDelete(!primaryDeal.getIs_imported());
        TransactionInfo secondaryDeal = addTransaction(teamData, newExpense.getAccount_uuid(), newExpense.getAmount(), newExpense.getType().equals("plus") ? "income" : "expense", newExpense.getCategory_uuid(), newExpense.getDescription(), newExpense.getDate(), null, true, null, null, null, null, null);
        secondaryDeal.setImported_data_uuid(newExpense.getImported_data_uuid());
        secondaryDeal.setIs_imported((newExpense.getImported_data_uuid() != null) && (!newExpense.getImported_data_uuid().isEmpty()));
        secondaryDeal.setCanDelete(!secondaryDeal.getIs_imported());

        deleteTransaction(teamData, primary, null, true);
        if (secondary != null) {
            deleteTransaction(teamData, secondary, null, true);
        }

        realm.commitTransaction();
        realm.close();
        syncCurrentTeam();
    }

    /**
     * Opens the matching editor, or shows a dialog explaining why editing is refused. Nothing
     * happens when no main activity is available.
     */
    public void editTransactionWithCheck(Context context, TransactionInfo info, boolean needBackStack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Loan history entries go to the debt screen even when canUpdate is false. Initial
        // operations get their own refusal message.
        if (!(info.getCanUpdate()) && !"loan_history".equals(info.getLink_type())) {
            String message = context.getResources().getString(R.string.edit_impossible);
            if ((info.getType() != null) && (info.getType().equals("initial") || info.getType().equals("initial_loan"))) {
                message = context.getResources().getString(R.string.is_initial_operation_edit_impossible);
            }

            builder
                    .setTitle(R.string.edit_transaction)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            // The order of checks matters: loan history comes first, then imported entries, which
            // only get category assignment, then income and expense, then transfer.
            if ("loan_history".equals(info.getLink_type())) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    DebtsTransactionFragment fragment = DebtsTransactionFragment.newInstance(info.getLink_uuid());
                    FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        fragmentTransaction.addToBackStack(null);
                    }
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, DebtsTransactionFragment.class.getName());
                    // commitAllowingStateLoss lets the replace go through after the activity has
                    // saved its state. The cost is that the change can be lost on restore.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else if (info.getIs_imported()) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    CategoryAssignFragment fragment = CategoryAssignFragment.newInstance(info.getUuid());
                    FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        fragmentTransaction.addToBackStack(null);
                    }
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else if (info.getType().equals("plus") || info.getType().equals("minus")) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    v2NewOperationFragment mFragment = v2NewOperationFragment.newInstance(
                            info.getAccount_Realm(),
                            info.getCategory_Realm(),
                            new DateTime(info.getDate()),
                            info, false);
                    FragmentTransaction mFragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        mFragmentTransaction.addToBackStack(null);
                    }
                    mFragmentTransaction.replace(R.id.fragmentContainer, mFragment, v2NewOperationFragment.class.getName());
                    mFragmentTransaction.commitAllowingStateLoss();
                }
            } else if (info.getType().equals("transfer")) {
                MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma != null) {
                    v2NewTransferFragment fragment = v2NewTransferFragment.newInstance(
                            info.getAccount_Realm(),
                            info.getAccountTwo_Realm(),
                            new DateTime(info.getDate()),
                            info
                    );
                    FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (needBackStack) {
                        fragmentTransaction.addToBackStack(null);
                    }
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment, v2NewTransferFragment.class.getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else {
                String message = context.getResources().getString(R.string.edit_impossible);
                builder
                        .setTitle(R.string.edit_transaction)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        }
    }

    /**
     * Opens an editor pre-filled with a copy of the transaction. Only entries that are updatable
     * and not imported can be copied.
     */
    public void copyTransactionWithCheck(Context context, TransactionInfo info, boolean needBackStack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String type = info.getType();
        BaseFragment bf = null;
        String tag = null;
        FragmentTransaction fragmentTransaction;
        MainActivity ma;
        if (info.getCanUpdate() && !info.getIs_imported()) {
            ma = App.getInstance().getWeakMainActivity();
            if (ma == null) {
                return;
            }
            fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();
            if (type.equals("plus") || type.equals("minus")) {
                TransactionInfo copyInfo = copyTransaction(info);
                bf = v2NewOperationFragment.newInstance(
                        copyInfo.getAccount_Realm(),
                        copyInfo.getCategory_Realm(),
                        new DateTime(copyInfo.getDate()),
                        copyInfo, false
                );
                tag = v2NewOperationFragment.class.getName();
            } else if (type.equals("transfer")) {
                TransactionInfo copyInfo = copyTransfer(info);
                bf = v2NewTransferFragment.newInstance(
                        copyInfo.getAccount_Realm(),
                        copyInfo.getAccountTwo_Realm(),
                        new DateTime(copyInfo.getDate()),
                        copyInfo
                );
                tag = v2NewTransferFragment.class.getName();
            } else {
                builder
                        .setTitle(R.string.copy_transaction)
                        .setMessage(R.string.copy_impossible)
                        .setPositiveButton(R.string.ok, null).show();
            }
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (needBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            if (bf != null) {
                fragmentTransaction.replace(R.id.fragmentContainer, bf, tag);
                fragmentTransaction.commitAllowingStateLoss();
                // The snackbar appears only when a fragment was actually shown.
                CustomSnackBar.make(ma.getMainHolder().fragmentContainer, R.string.transaction_dublicated, 0).show();
            }
        } else {
            String message;
            if ((type != null) && ((type.equals("initial") || type.equals("initial_loan")))) {
                message = context.getResources().getString(R.string.is_initial_operation_edit_impossible);
            } else {
                message = context.getResources().getString(R.string.copy_impossible);
            }

            builder
                    .setTitle(R.string.copy_transaction)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    public void showReceiptPrintForm(String transactionUuid, boolean addToBackStack) {
        MainActivity ma = App.getInstance().getWeakMainActivity();
        if (ma != null) {
            ReceiptPrintFormFragment formFragment = ReceiptPrintFormFragment.newInstance(transactionUuid);
            FragmentTransaction fragmentTransaction = ma.getSupportFragmentManager().beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null);
            }

            fragmentTransaction.replace(R.id.fragmentContainer, formFragment, ReceiptPrintFormFragment.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Random UUID string, used as the primary key of newly created Realm objects.
     */
    public String getUUID() {
        return UUID.randomUUID().toString();
    }

    public SyncManager getSyncManager() {
        return this.syncManager;
    }

    /**
     * Pushes local changes for the team stored under CURRENT_TEAM in the settings.
     */
    private void syncCurrentTeam() {
        syncManager.postAndGetTeamData(getSettings(SettingsKey.CURRENT_TEAM), null);
    }

    private static final DecimalFormat DECIMAL_FORMAT_SEPARATED_INT;

    private static final DecimalFormat DECIMAL_FORMAT_SEPARATED_FRACTIONAL;

    private static final DecimalFormat DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL;

    private static final DecimalFormat DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES;

    public static String trimZeroes(String s) {
        // Only an all-zero fraction is cut. "12.00" becomes "12", while "12.50" is returned
        // unchanged.
        if (s.endsWith(".00")) return s.substring(0, s.length() - 3);
        if (s.endsWith(".0000")) return s.substring(0, s.length() - 5);
        return s;
    }

    /**
     * Commas become dots, so the output always uses a dot whatever the format's locale symbols
     * produce.
     */
    public String formatAmountWithoutSymbol(Double amount, boolean needFractionalPart) {
        if (needFractionalPart) {
            return DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL.format(amount).replace(",", ".");
        }
        return DECIMAL_FORMAT_NON_SEPARATED_FRACTIONAL_QUADZEROES.format(amount).replace(",", ".");
    }

    /**
     * currencyStore, when given, caches currency lookups across calls. The sign is chosen as the
     * prefix first, then the postfix, then the symbol. Without a known currency the id itself is
     * printed. A null trimZeroesEnum throws NullPointerException at the switch.
     */
    public String formatAmountWithStore(GlobalDataContainer globalData, Double amount, String currencyId, Map<String, Currency> currencyStore, TrimZeroesEnum trimZeroesEnum) {
        String sign = null;
        boolean prefix = false;
        Currency currency = null;

        if (currencyStore != null) {
            currency = currencyStore.get(currencyId);
        }

        if (currency == null) {
            currency = getCurrency(globalData, currencyId);
            if (currencyStore != null) {
                currencyStore.put(currencyId, currency);
            }
        }

        if (currency != null) {
            if (currency.getPrefix() != null && !currency.getPrefix().isEmpty()) {
                sign = currency.getPrefix();
                prefix = true;
            } else if (currency.getPostfix() != null && !currency.getPostfix().isEmpty()) {
                sign = currency.getPostfix();
            } else {
                sign = currency.getSymbol();
            }
        }

        if (sign != null) {
            currencyId = sign;
        }

        switch (trimZeroesEnum) {
            case TRIM:
                return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_INT, prefix);
            case TRIM_IF_EXISTS:
                // Half a cent either way prints as a whole number. For example, 3.004 gives "3",
                // while 3.006 keeps its fraction.
                double diff = amount - Math.round(amount);
                if (diff > -0.005 && diff < 0.005) {
                    return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_INT, prefix);
                } else {
                    return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_FRACTIONAL, prefix);
                }
            case KEEP:
                return getFormattedString(amount, currencyId, DECIMAL_FORMAT_SEPARATED_FRACTIONAL, prefix);
            default:
                return "";
        }
    }

    /**
     * A prefix sign goes before the amount, as in "$ 10", and any other sign goes after it. Commas
     * anywhere in the result, including inside the sign, become dots.
     */
    private String getFormattedString(Double amount, String currencyId, DecimalFormat decimalFormat, boolean isPrefix) {
        String d = decimalFormat.format(amount);
        // drop the minus sign of a negative zero
        String d1 = d.matches("^-[0.,]+$") ? d.substring(1) : d;
        String d2 = String.format(isPrefix ? "%2$s %1$s" : "%1$s %2$s", d1.length() > 0 ? d1 : d, currencyId).replace(",", ".");
        return d2;
    }

    /**
     * currency and country must not be null, while bank and initialDate may be.
     */
    public void addAccount(String accountName, Currency currency, Country country, Bank bank, Double initialAmount, DateTime initialDate, boolean hidden, boolean excluded, String iconName, String iconUUID, String authUuid, String authLoginUuid, OnSyncCompleted completed) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();

        Account account = realm.createObject(Account.class, getUUID());
        account.setCurrency_code(currency.getCode());
        account.setBank_uuid((bank != null) ? bank.getUuid() : null);
        account.setCountry_code(country.getCode());
        account.setName(accountName);
        account.setInitial_amount(initialAmount);
        account.setInitial_date(initialDate != null ? initialDate.toDate() : null);
        account.setIs_hidden(hidden);
        account.setIs_excluded(excluded);
        account.setIcon_name(iconName);
        account.setIcon_uuid(iconUUID);
        account.setAuth_uuid(authUuid);
        account.setAuth_login_uuid(authLoginUuid);
        // max returns null when the team has no accounts, so the first account gets sort 1.
        Number currentMax = teamData.getAccounts().max("sort");
        long nextId;
        if (currentMax == null) {
            nextId = 1;
        } else {
            nextId = currentMax.intValue() + 1 + 1;
        }
        account.setSort(nextId);
        account.setNeedToUpdate(true);

        if (teamData.getAccounts() == null) {
            teamData.setAccounts(new RealmList<>());
        }
        teamData.getAccounts().add(account);

        realm.commitTransaction();
        if (completed != null) {
            completed.onComplete(true);
        }
        syncCurrentTeam();
    }

    private final SyncManager syncManager = new SyncManager();

}
