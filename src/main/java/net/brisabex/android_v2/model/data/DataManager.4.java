package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

import org.joda.time.DateTime;

public class DataManager {

    public enum SettingsKey {
        LOGIN, LANGUAGE, COUNTRY, MOBILE_ON, WIFI_ON, CURRENCY, APP_LOCK_PASSWORD, CURRENT_TEAM,
        LAST_UPDATE, NEED_RELOAD_GLOBALDATA, FIRST_RUN_HOME_PAGE, FIRST_RUN_ADD_TRANSACTION, SECOND_RUN_HOME_PAGE,
        WITHOUT_REGISTER_PASSWORD, FIRST_RUN_ACCOUNT_LIST, FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, FIRST_RUN_CATEGORY_LIST,
    }

    public void updateAccountSyncStatus(Account account, boolean isSyncLost) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();
        // The passed account may be unmanaged. The managed copy is found by uuid in the current
        // team. If no account matches, nothing changes, but the transaction is still committed.
        Account realmAccount = getAccount(teamData, account.realmGet$uuid());
        if (realmAccount != null) {
            realmAccount.realmSet$is_sync_lost(isSyncLost);
        }

        realm.commitTransaction();
    }

    public Account getAccount(String accountUuid) {
        return getAccount(getTeamData(getSettings(SettingsKey.CURRENT_TEAM)), accountUuid);
    }

    public Account getAccountByAuthUuid(String accountAuthUuid) {

        TeamDataContainer teamDataContainer = getTeamData(getSettings(SettingsKey.CURRENT_TEAM));

        // Returns the first account of the current team with this auth_uuid, or null if none has
        // it.
        return teamDataContainer.realmGet$accounts().where()
                .equalTo("auth_uuid", accountAuthUuid)
                .findFirst();
    }

    /**
     * Deleted accounts are returned as well; there is no is_deleted filter here.
     */
    public Account getAccount(TeamDataContainer teamData, String accountId) {

        return teamData.realmGet$accounts().where()
                .equalTo("uuid", accountId)
                .findFirst();
    }

    // filter:isExcludeHidden          - filter flag to exclude hidden accounts
    // filter:isExcludeFromAddDialog  - filter flag to exclude locked accounts
    public RealmResults<Account> getAccounts(
            TeamDataContainer data,
            boolean isExcludeHidden,
            boolean isExcludeFromAddDialog
    ) {

        if (data == null) {
            data = getTeamData();
        }

        // Returns null, not an empty result, when there is no team data or no account list.
        // Callers must check for it.
        if(data == null || data.realmGet$accounts() == null) {
            return null;
        }

        RealmQuery<Account> realmQuery = data.realmGet$accounts()
                .where()
                .equalTo("is_deleted", false);

        if (isExcludeHidden) {
            realmQuery = realmQuery.equalTo("is_hidden", false);
        }

        if (isExcludeFromAddDialog) {
            realmQuery = realmQuery.equalTo("is_locked", false);
        }

        // Order is by the user-defined sort value, with name breaking ties.
        return realmQuery.sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                .findAll();
    }

    public RealmResults<Account> getAccountsRespectCurrentCustomGroup(TeamDataContainer teamData, boolean isExcludeHidden) {
        if (teamData == null) {
            teamData = getTeamData();
        }

        SettingsContainerJson.AccountGroupsContainer groupContainer = getJsonSettings().accountGroupsContainer;
        RealmQuery<Account> realmQuery = teamData.realmGet$accounts()
                .where()
                .equalTo("is_deleted", false);

        // While a custom group is current, only accounts listed in that group are shown and
        // isExcludeHidden is ignored, so hidden accounts in the group still appear. With no
        // current group, all non-deleted accounts of the team are returned.
        return (groupContainer.getCurrentGroupByTeamUuid(teamData.realmGet$info().realmGet$uuid())
                .map(group -> realmQuery.in("uuid", Stream.of(group.accounts).map(acc -> acc.uuid).toArray(String[]::new)))
                .orElseGet(() -> isExcludeHidden
                        ? realmQuery.equalTo("is_hidden", false)
                        : realmQuery
                ))
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                .findAll();
    }

    public List<SettingsContainerJson.AccountGroup> getAccountGroups(TeamDataContainer teamData) {
        SettingsContainerJson.AccountGroupsContainer container = getJsonSettings().accountGroupsContainer;

        return container.getGroupsByTeamUuid(teamData.realmGet$info().realmGet$uuid());
    }

    /**
     * @return current new account group
     */
    public SettingsContainerJson.AccountGroup switchOnNextCurrentAccountGroup() {
        String currentTeamUuid = getTeamData().realmGet$info().realmGet$uuid();
        SettingsContainerJson settings = getJsonSettings();
        SettingsContainerJson.AccountGroupsContainer container = settings.accountGroupsContainer;
        List<SettingsContainerJson.AccountGroup> accountGroups = container.accountGroups;
        Optional<SettingsContainerJson.AccountGroup> currentAccGroup = container.getCurrentGroupByTeamUuid(currentTeamUuid);
        // Cycling order is: no group, then the first group of the current team, each next group in
        // turn, then back to no group after the last one. Returning null means no custom group is
        // active.
        Optional<SettingsContainerJson.AccountGroup> nextAccGroup = Optional.ofNullable(null);
        SettingsContainerJson.AccountGroup newGroup = null;

        if (currentAccGroup.isPresent()) {
            nextAccGroup = currentAccGroup.flatMap(current -> {
                Optional<SettingsContainerJson.AccountGroup> next = findNextAccountGroup(accountGroups, current);
                if (next == null) {
                    container.switchOffCurrentAccountGroup(currentTeamUuid);
                }

                return next;
            });
        } else {
            // With no current group this takes the first group whose teamUuid matches the current
            // team. If the team has no groups, newGroup stays null and the current group is
            // cleared below.
            newGroup = currentAccGroup
                    .orElseGet(() -> Stream.of(accountGroups)
                            .filter(accGr -> Objects.equals(accGr.teamUuid, currentTeamUuid))
                            .findFirst()
                            .orElse(null));
        }

        if (newGroup != null) {
            container.setCurrentGroupByTeamUuid(newGroup.uuid, currentTeamUuid);
            setJsonSettings(settings);
            return newGroup;
        }

        // When the current group was the last one, nextAccGroup is empty, so the current group is
        // set to null and null is returned.
        container.setCurrentGroupByTeamUuid(nextAccGroup.map(group -> group.uuid).orElse(null), currentTeamUuid);
        setJsonSettings(settings);
        return nextAccGroup.orElse(newGroup);
    }

    /**
     * @return next account group, or empty if the current group is the last one
     */
    private Optional<SettingsContainerJson.AccountGroup> findNextAccountGroup(List<SettingsContainerJson.AccountGroup> accGroups, SettingsContainerJson.AccountGroup current) {
        String currentTeamUuid = getTeamData().realmGet$info().realmGet$uuid();

        // Positions come from this team's groups read fresh from the settings, not from the
        // accGroups argument.
        List<SettingsContainerJson.AccountGroup> accountGroups = getJsonSettings().accountGroupsContainer.getGroupsByTeamUuid(currentTeamUuid);
        int currentPos = accountGroups.indexOf(current);
        // If current is not in the list, indexOf gives -1. With an empty list this equals size - 1
        // (-1 == 0 - 1), so empty is returned. Otherwise the position becomes 0 and the first
        // group is picked.
        if (currentPos == accountGroups.size() - 1) {
            return Optional.ofNullable(null);
        }
        currentPos++;

        // The modulo never wraps, because the last position already returned empty above. With
        // three groups and current at 1, this returns the group at 2.
        return Optional.of(accountGroups.get(currentPos % accountGroups.size()));
    }

    public Account getAccountForWidget(TeamDataContainer teamData, int _id) {

        WidgetInfo widgetInfo = getWidgetInfo(_id);

        if (widgetInfo != null) {
            // Returns null when no widget has this id. The account is found by uuid without an
            // is_deleted filter.
            return teamData
                    .realmGet$accounts()
                    .where()
                    .equalTo("uuid", widgetInfo.realmGet$account_uuid())
                    .findFirst();
        } else {
            return null;
        }
    }

    public WidgetInfo getWidgetInfo(int widgetId) {

        return getMainDataContainer().realmGet$widgets()
                .where()
                .equalTo("id", widgetId)
                .findFirst();
    }

    public void saveWidgetInfo(Integer widgetId, Account account, boolean isShowTotalBalance) {

        MainDataContainer dataBox = getMainDataContainer();
        Realm dataBoxRealm = dataBox.getRealm();
        dataBoxRealm.beginTransaction();

        WidgetInfo widgetInfo = new WidgetInfo();
        widgetInfo.realmSet$id(widgetId);
        widgetInfo.realmSet$account_uuid(account.realmGet$uuid());
        widgetInfo.realmSet$show_total_balance(isShowTotalBalance);
        // copyToRealmOrUpdate overwrites a stored widget with the same id. The managed copy is
        // then linked into the widgets list only if the list does not already hold it, which keeps
        // the list free of duplicates.
        widgetInfo = dataBoxRealm.copyToRealmOrUpdate(widgetInfo);

        WidgetInfo widgetInfoExistingInBase = dataBox.realmGet$widgets()
                .where()
                .equalTo("id", widgetId)
                .findFirst();

        if (widgetInfoExistingInBase == null) {
            dataBox.realmGet$widgets().add(widgetInfo);
        }

        dataBoxRealm.commitTransaction();
    }

    public void removeWidgets(int[] appWidgetIds) {

        Realm dataBoxRealm;
        MainDataContainer dataBox = getMainDataContainer();
        dataBoxRealm = dataBox.getRealm();
        dataBoxRealm.beginTransaction();

        // The in() query takes boxed Integer values, so the int array is copied into an Integer
        // array.
        Integer[] widgetIds = new Integer[appWidgetIds.length];
        for (int i = 0; i < appWidgetIds.length; i++) {
            widgetIds[i] = appWidgetIds[i];
        }

        dataBox.realmGet$widgets()
                .where()
                .in("id", widgetIds)
                .findAll()
                .deleteAllFromRealm();
        dataBoxRealm.commitTransaction();
    }

    /**
     * Deletion is soft: the account and every row referring to it get is_deleted and needToUpdate,
     * so the next sync sends the deletions. Only widgets are removed outright.
     */
    private void deleteAccount(TeamDataContainer data, Account acocunt, OnSyncCompleted sync) {

        getRealm().beginTransaction();

        acocunt.realmSet$is_deleted(true);
        acocunt.realmSet$needToUpdate(true);

        String accounUuidt = acocunt.realmGet$uuid();

        // Find all transactions related to account
        RealmResults<TransactionInfo> transactionsList = data
                .realmGet$transactions()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .or()
                .equalTo("account2_uuid", accounUuidt)
                .findAll();

        for (TransactionInfo transaction : transactionsList) {
            transaction.realmSet$is_deleted(true);
            transaction.realmSet$needToUpdate(true);
        }

        // Find all target related to account
        RealmResults<Target> targetList = data
                .realmGet$targets()
                .where()
                .equalTo("from_account_uuid", accounUuidt)
                .or()
                .equalTo("to_account_uuid", accounUuidt)
                .findAll();

        for (Target target : targetList) {
            target.realmSet$is_deleted(true);
            target.realmSet$needToUpdate(true);
        }

        // Find all plans related to account
        RealmResults<Plan> planList = data
                .realmGet$plans()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll();

        for (Plan plan : planList) {
            plan.realmSet$is_deleted(true);
            plan.realmSet$needToUpdate(true);
        }

        // Find all loan_history related to account
        RealmResults<LoanHistory> creditList = data
                .realmGet$loan_history()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll();

        for (LoanHistory loanHistory : creditList) {
            loanHistory.realmSet$is_deleted(true);
            loanHistory.realmSet$needToUpdate(true);
        }

        // Find all accounts_mentions related to account
        RealmResults<AccountsMention> accountMentionsList = data
                .realmGet$accounts_mentions()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll();

        for (AccountsMention accountsMention : accountMentionsList) {
            accountsMention.realmSet$is_deleted(true);
            accountsMention.realmSet$needToUpdate(true);
        }

        // Delete widget
        getMainDataContainer()
                .realmGet$widgets()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll()
                .deleteAllFromRealm();

        getRealm().commitTransaction();

        // The callback runs after the commit and before the team sync starts, so listeners see the
        // deleted state.
        if (sync != null) {
            sync.onComplete(true);
        }

        syncCurrentTeam();
    }

    public void deleteAccountWithMoveOperations(
            TeamDataContainer newTeam, Account oldAccount, Account newAccount, OnSyncCompleted sync) {

        getRealm().beginTransaction();

        oldAccount.realmSet$is_deleted(true);
        oldAccount.realmSet$needToUpdate(true);

        String currencyCodeDefault = getSettings(SettingsKey.CURRENCY); // Global app currency code
        // Rates are cached per currency pair for the whole move, so a pair is looked up once
        // however many rows use it.
        HashMap<String, CurrencyRate> currencyRateMap = new HashMap<>(); // Cache for getCurrencyRate values

        String accounUuidt = oldAccount.realmGet$uuid();

        // Move transactions to the new account
        RealmResults<TransactionInfo> transactionsList = newTeam
                .realmGet$transactions()
                .where()
                .equalTo("is_deleted", false)
                .beginGroup()
                .equalTo("account_uuid", accounUuidt)
                .or()
                .equalTo("account2_uuid", accounUuidt)
                .endGroup()
                .findAll();

        for (TransactionInfo transaction : transactionsList) {

            // Opening-balance transactions of the old account are deleted rather than moved to the
            // new account.
            if (transaction.realmGet$type().equals("initial")
                    || transaction.realmGet$type().equals("initial_loan")) {
                transaction.realmSet$is_deleted(true);
                transaction.realmSet$needToUpdate(true);
            } else {
                transaction.realmSet$needToUpdate(true);

                // A transaction references the old account on exactly one side here. Only that
                // side is rewritten, along with its currency and native amount.
                if (transaction.realmGet$account_uuid().equals(accounUuidt)) {

                    transaction.realmSet$account_uuid(newAccount.realmGet$uuid());
                    transaction.realmSet$currency_code(newAccount.realmGet$currency_code());
                    // amount is kept as is and is now read in the new account's currency;
                    // amount_native is recomputed into the app currency. For example, amount 100
                    // with coeff 0.5 gives amount_native 50.
                    transaction.realmSet$amount_native(transaction.realmGet$amount() *
                            getCurrencyRate(transaction.realmGet$currency_code(), currencyCodeDefault, currencyRateMap).realmGet$coeff());

                    transaction.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(
                            newTeam, null, transaction.realmGet$account_Realm(), newAccount.realmGet$uuid()));
                } else {

                    transaction.realmSet$account2_uuid(newAccount.realmGet$uuid());
                    transaction.realmSet$currency_code2(newAccount.realmGet$currency_code());
                    transaction.realmSet$amount2_native(transaction.realmGet$amount2() *
                            getCurrencyRate(transaction.realmGet$currency_code2(), currencyCodeDefault, currencyRateMap).realmGet$coeff());

                    transaction.realmSet$accountTwo_Realm(SyncManager.FieldUpdater.updateAccount(
                            newTeam, null, transaction.realmGet$accountTwo_Realm(), newAccount.realmGet$uuid()));
                }

                // A transfer whose two sides now name the same account would move money to itself,
                // so it is deleted. needToUpdate was already set above, so the deletion is synced.
                if (transaction.realmGet$type().equals("transfer")
                        && transaction.realmGet$account_uuid().equals(transaction.realmGet$account2_uuid())) {
                    transaction.realmSet$is_deleted(true);
                }
            }
        }

        // Replace accounts in targets
        RealmResults<Target> targetList = newTeam
                .realmGet$targets()
                .where()
                .equalTo("from_account_uuid", accounUuidt)
                .or()
                .equalTo("to_account_uuid", accounUuidt)
                .findAll();

        // Targets, plans and loan history are reassigned here, not deleted as in deleteAccount.
        for (Target target : targetList) {
            if (target.realmGet$from_account_uuid().equals(accounUuidt)) {
                target.realmSet$from_account_uuid(newAccount.realmGet$uuid());
            } else {
                target.realmSet$to_account_uuid(newAccount.realmGet$uuid());
            }

            target.realmSet$needToUpdate(true);
        }

        // Replace accounts in plans
        RealmResults<Plan> planList = newTeam
                .realmGet$plans()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll();

        for (Plan plan : planList) {
            plan.realmSet$account_uuid(newAccount.realmGet$uuid());

            plan.realmSet$needToUpdate(true);
        }

        // Replace account in all loan_history
        RealmResults<LoanHistory> creditList = newTeam
                .realmGet$loan_history()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll();

        for (LoanHistory loanHistory : creditList) {
            loanHistory.realmSet$account_uuid(newAccount.realmGet$uuid());
            loanHistory.realmSet$account_currency_code(newAccount.realmGet$currency_code());

            // account_amount = amount * getCurrencyRate(currency_code, account_currency_code)
            Double coeff = 1.0;
            // A credit converts from the loan currency into the account currency and a debit
            // converts the other way. Any other type keeps coeff 1.0, so account_amount equals
            // amount. For example, a credit of 200 with coeff 1.1 gives 220.
            if (loanHistory.realmGet$type().equals("credit")) {
                coeff = getCurrencyRate(loanHistory.realmGet$currency_code(), loanHistory.realmGet$account_currency_code(), currencyRateMap).realmGet$coeff();
            } else if (loanHistory.realmGet$type().equals("debit")) {
                coeff = getCurrencyRate(loanHistory.realmGet$account_currency_code(), loanHistory.realmGet$currency_code(), currencyRateMap).realmGet$coeff();
            }

            loanHistory.realmSet$account_amount(loanHistory.realmGet$amount()
                    * coeff);

            loanHistory.realmSet$needToUpdate(true);
        }

        // Delete widget
        getMainDataContainer()
                .realmGet$widgets()
                .where()
                .equalTo("account_uuid", accounUuidt)
                .findAll()
                .deleteAllFromRealm();

        getRealm().commitTransaction();

        if (sync != null) {
            sync.onComplete(true);
        }

        syncCurrentTeam();
    }

    public void deleteAccountWithConfirm(TeamDataContainer teamData, Context context, Account account, OnSyncCompleted sync) {

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.deleting)
                .setMessage(context.getText(R.string.question_delete_account2))
                .setPositiveButton(R.string.confirm_move_operations, (dialogInterface, i) -> {
                    if (sync != null) {
                        sync.onComplete(true);
                        MainActivity main = App.getInstance().getWeakMainActivity();
                        if (main != null) {
                            main.getFragmentController()
                                    .changeFragment(AppState.REPLACE_ACCOUNT_FRAGMENT, true, 0, account.realmGet$uuid(), true, null, null);
                        }
                    }
                })
                .setNegativeButton(R.string.confirm_delete_operations, (dialogInterface, i) -> {
                    // This button deletes the account together with all its operations.
                    deleteAccount(teamData, account, sync);
                })
                .setNeutralButton(R.string.cancel_delete, null)
                .create();

        // The message view exists only after show(), so the red color is applied afterwards.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(Color.RED);
    }

    /**
     * currency and country must be non-null, and sync is called without a null check. bank and
     * initialDate may be null and are stored as null.
     */
    public void updateAccount(Account acocunt,
                          String name,
                          Currency currency,
                          Country country,
                          Bank bank,
                          Double initialAmount,
                          DateTime initialDate,
                          boolean isAuthTokenReset,
                          boolean isHidden,
                          boolean isExcluded,
                          String iconName,
                          String iconUuid,
                          OnSyncCompleted sync) {

        getRealm().beginTransaction();

        acocunt.realmSet$name(name);
        acocunt.realmSet$currency_code(currency.realmGet$code());
        acocunt.realmSet$country_code(country.realmGet$code());
        acocunt.realmSet$bank_uuid(bank != null ? bank.realmGet$uuid() : null);
        acocunt.realmSet$initial_amount(initialAmount);
        acocunt.realmSet$initial_date(initialDate != null ? initialDate.toDate() : null);
        acocunt.realmSet$is_hidden(isHidden);
        acocunt.realmSet$is_excluded(isExcluded);
        acocunt.realmSet$icon_name(iconName);
        acocunt.realmSet$icon_uuid(iconUuid);

        acocunt.realmSet$needToUpdate(true);

        // Resetting sets auth_uuid to an empty string.
        if (isAuthTokenReset) {
            acocunt.realmSet$auth_uuid("");
        }

        getRealm().commitTransaction();

        // The callback runs before the team sync, the same order as in the delete methods.
        sync.onComplete(true);
        syncCurrentTeam();
    }

    //
    // Categories getters
    //

    public ArrayList<Category> getCategories(String type) {
        return getCategories(getTeamData(), type);
    }

    public ArrayList<Category> getCategories(TeamDataContainer teamData, String type) {

        // Returns an empty list, never null, when the team has no categories. The results are
        // copied into an ArrayList, so later changes to what the query matches are not reflected.
        ArrayList<Category> list = new ArrayList<Category>();
        if (teamData == null || teamData.realmGet$categories() == null) {
            return list;
        }

        // A null type returns categories of every type.
        if (type != null) {
            list.addAll(teamData.realmGet$categories()
                    .where()
                    .equalTo("type", type)
                    .equalTo("is_deleted", false)
                    .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                    .findAll());
        } else {
            list.addAll(teamData.realmGet$categories()
                    .where()
                    .equalTo("is_deleted", false)
                    .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                    .findAll());
        }

        return list;
    }

    public RealmResults<Category> getSubCategories(String parentUuid) {
        return getSubCategories(getTeamData(), parentUuid);
    }

    public RealmResults<Category> getSubCategories(TeamDataContainer teamData, String parentUuid) {

        return teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("parent_uuid", parentUuid)
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING)
                .findAll();
    }

    public Category getCategory(String categoryId) {
        return getCategory(getTeamData(), categoryId);
    }

    public Category getCategory(TeamDataContainer teamData, String categoryId) {

        // Deleted categories are never returned, even when the uuid matches.
        return teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("uuid", categoryId)
                .findFirst();
    }

    public Category getCategoryBySystemCode(TeamDataContainer teamData, String systemCode, String type) {

        RealmQuery<Category> query = teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("system_code", systemCode);
        // Matches categories of the given type and also those of type "both". A null or empty type
        // matches any type.
        if (type != null && !type.isEmpty()) {
            query.in("type", new String[]{type, "both"});
        }

        return query.findFirst();
    }

    public RealmResults<Category> getCategoriesIsParentNonHelper(TeamDataContainer teamData, String type, boolean isExcludeHidden) {

        RealmQuery<Category> query = teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("is_helper", false);
        // Hidden categories are filtered out only when isExcludeHidden is false.
        if (!isExcludeHidden) {
            query.equalTo("is_hidden", false);
        }
        // Only top-level categories are returned, meaning those with no parent_uuid.
        query.equalTo("type", type)
                .isNull("parent_uuid")
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING);

        return query.findAll();
    }

    public RealmResults<Category> getCategoriesIsParentWithHelperAndBoth(
            TeamDataContainer teamData, String type, boolean isExcludeHidden) {

        RealmQuery<Category> query = teamData
                .realmGet$categories()
                .where()
                .equalTo("is_deleted", false);
        // Hidden categories are filtered out only when isExcludeHidden is false.
        if (!isExcludeHidden) {
            query.equalTo("is_hidden", false);
        }
        query.in("type", new String[]{type, "both"})
                .isNull("parent_uuid")
                .sort("sort", Sort.ASCENDING, "name", Sort.ASCENDING);

        return query.findAll();
    }

    public RealmResults<Category> getCategoryByUuidList(TeamDataContainer teamData, String[] idsList) {

        // No is_deleted filter, so deleted categories with listed uuids are included.
        return teamData
                .realmGet$categories()
                .where()
                .in("uuid", idsList)
                .findAll();
    }

    public void resortCategoriesAsync(final List<Category> orderedList) {

        // An empty list returns early, so no write transaction is started.
        if(orderedList.isEmpty()){
            return;
        }

        getRealm().executeTransactionAsync(realm -> {

            final TeamDataContainer teamData = getTeamData();

            for (Category category : teamData.realmGet$categories()) {
                // The new sort value is the item's position in orderedList; the third item gets 2.
                // Categories missing from the list keep their old sort and are not marked for
                // sync.
                final int pos = orderedList.indexOf(category);
                if (pos != -1) {
                    category.realmSet$sort(pos);
                    category.realmSet$needToUpdate(true);
                }
            }
        });
    }

    public void resortAccountsAsync(final List<Account> orderedList) {

        if(orderedList.isEmpty()){
            return;
        }

        getRealm().executeTransactionAsync(realm -> {

            final TeamDataContainer teamData = getTeamData();

            for (Account account : teamData.realmGet$accounts()) {
                // The new sort value is the item's position in orderedList. Accounts missing from
                // the list keep their old sort and are not marked for sync.
                final int pos = orderedList.indexOf(account);
                if (pos != -1) {
                    account.realmSet$sort(pos);
                    account.realmSet$needToUpdate(true);
                }
            }
        });
    }

}
