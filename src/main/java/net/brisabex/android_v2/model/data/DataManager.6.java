package net.brisabex.android_v2.model.data;

import io.realm.Realm;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.add.MultipleExpenseFragment;
import net.brisabex.android_v2.view.fragments.geo.TrLocation;

import org.joda.time.DateTime;

public class DataManager {
    public enum SettingsKey {
        LOGIN,
        LANGUAGE,
        COUNTRY,
        MOBILE_ON,
        WIFI_ON,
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

    private final List<JsonObjectsCollection.ObjectErrors> ticketErrors =  Collections.synchronizedList(new ArrayList<>());

    private final SyncManager syncManager = new SyncManager();

    public ArrayList<String> addMultiTransactions(
            TeamDataContainer teamData,
            Account account,
            ArrayList<MultipleExpenseFragment.TransactionsData> list,
            DateTime dateTime,
            OnSyncCompleted onSyncCompleted,
            String sourceType,
            String sourceUuid,
            boolean startSync
    ) {
        // All rows are written inside one Realm transaction and committed together at the end.
        // addTransaction is therefore called while that transaction is already open.
        Realm realm = teamData.getRealm();

        realm.beginTransaction();

        ArrayList<String> transactions = new ArrayList<>();

        for (MultipleExpenseFragment.TransactionsData transaction : list) {
            // Rows with a zero amount are skipped. The returned uuid list can be shorter than the
            // input, and is empty if every amount is zero.
            if (transaction.amount == 0)
                continue;

            // The time of day is dropped, so 14:30 on a date is stored as 00:00 of that date in
            // the DateTime's zone. Every row shares this one date.
            TransactionInfo transactionInfo = addTransaction(
                    teamData, account.realmGet$uuid(), transaction.amount, "expense",
                    transaction.cat.realmGet$uuid(), "", dateTime.withMillisOfDay(0).getMillis(), null,
                    true, sourceType, sourceUuid, null, null, null);

            transactions.add(transactionInfo.realmGet$uuid());
        }

        realm.commitTransaction();
        realm.close();

        // The callback always reports true and runs after the commit but before any sync starts.
        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }

        // Syncing is optional here, unlike the loan methods, which always sync.
        if (startSync) {
            syncCurrentTeam();
        }

        return transactions;
    }

    /**
     * Returns "" when there is no MainDataContainer or it has no preference container. The value
     * is read before the Realm is closed.
     */
    public static String getLanguage(){
        String language;
        Realm realm = getRealm();
        MainDataContainer mainDataContainer = realm.where(MainDataContainer.class).findFirst();
        if ((mainDataContainer != null) && (mainDataContainer.realmGet$preferenceContainer() != null)){
            language = mainDataContainer.realmGet$preferenceContainer().realmGet$LANGUAGE();
        }
        else{
            language = "";
        }
        realm.close();
        return language;
    }

    public static class DatePare {
        DatePare(DateTime minDate, DateTime maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
        }

        public DateTime minDate;
        public DateTime maxDate;
    }

    /**
     * Only non-deleted transactions are considered. Returns null unless both a minimum and a
     * maximum date exist, so an empty team gives null rather than a pair of nulls.
     */
    public DatePare getMaxMinTransactionsDate() {
        DateTime max_date = null;
        DateTime min_date = null;
        TeamDataContainer currentTeamData = getTeamData();

        Number max_number = currentTeamData.realmGet$transactions().where()
                .equalTo("is_deleted", false).max("date");

        if (max_number != null)
            max_date = new DateTime(max_number.longValue());

         Number min_number = currentTeamData.realmGet$transactions().where()
                 .equalTo("is_deleted", false).min("date");

        if (min_number != null)
            min_date = new DateTime(min_number.longValue());

        if (min_date != null && max_date != null)
            return new DatePare(min_date, max_date);

        return null;
    }

    /**
     * Takes string resource ids. A null mainButtonText leaves the main button label null, and no
     * additional button is set.
     */
    public void addNotificationMessage(int sectionNameId, int messageId, Runnable mainAction, Integer imageResource, Integer mainButtonText){
        App app = App.getInstance();
        addNotificationMessage(
                app.getString(sectionNameId),
                app.getString(messageId),
                mainAction,
                imageResource,
                mainButtonText != null ? app.getString(mainButtonText) : null,
                null,
                null
                );
    }

    public void addNotificationMessage(String sectionTitle, String messageText, Runnable mainAction, Integer imageResource, String mainButtonText, String additionalButtonText, Runnable additionalButtonAction) {

        JsonObjectsCollection.ObjectErrors objectErrors = new JsonObjectsCollection.ObjectErrors();
        objectErrors.section = sectionTitle;
        objectErrors.messages = new ArrayList<>();

        JsonObjectsCollection.ObjectErrors.ErrorMessage errorMessage = new JsonObjectsCollection.ObjectErrors.ErrorMessage();
        errorMessage.message = messageText;
        objectErrors.messages.add(errorMessage);

        objectErrors.imageResource = imageResource;
        objectErrors.mainButtonLabel = mainButtonText;
        objectErrors.additionalButtonLabel = additionalButtonText;
        objectErrors.mainAction = mainAction;
        objectErrors.additionalButtonAction = additionalButtonAction;

        // A synchronizedList uses itself as the lock, so this block shares its lock with the
        // list's own methods.
        synchronized (ticketErrors) {
            ticketErrors.add(objectErrors);
        }
    }

    /**
     * Replaces the stored errors with the given ones. Entries with null or empty messages are
     * dropped. "dev_notice" messages are removed from the passed-in objects themselves, and an
     * entry is kept only if some message remains.
     */
    public void storeTicketErrors(ArrayList<JsonObjectsCollection.ObjectErrors> errors) {
        List<JsonObjectsCollection.ObjectErrors> errorsList = Collections.synchronizedList(errors);

        // This locks the wrapper around the argument. ticketErrors' clear and add each take
        // ticketErrors' own lock separately.
        synchronized (errorsList) {
            ticketErrors.clear();
            for (JsonObjectsCollection.ObjectErrors objectsErrors: errorsList
                    ) {
                if (objectsErrors.messages != null && objectsErrors.messages.size() > 0) {
                    Iterator<JsonObjectsCollection.ObjectErrors.ErrorMessage> iterator = objectsErrors.messages.iterator();
                    while (iterator.hasNext()) {
                        if ("dev_notice".equals(iterator.next().level))
                            iterator.remove();
                    }

                    if (objectsErrors.messages.size() > 0) {
                        ticketErrors.add(objectsErrors);
                    }
                }
            }
        }
    }

    /**
     * Returns the live shared list, not a copy. Callers that iterate over it must hold its lock
     * for the whole iteration.
     */
    public List<JsonObjectsCollection.ObjectErrors> getTicketErrors(){
        synchronized (ticketErrors) {
            return ticketErrors;
        }
    }

    public void clearTicketErrors(){
        synchronized (ticketErrors) {
            ticketErrors.clear();
        }
    }

    /**
     * Removes only the first entry equal to the given one. Nothing changes if none matches.
     */
    public void deleteTickerError(JsonObjectsCollection.ObjectErrors objectErrors) {
        synchronized (ticketErrors) {
            ticketErrors.remove(objectErrors);
        }
    }

    /**
     * Counts the entries prepared for posting for the current team. Returns 0 when nothing is
     * prepared.
     */
    public Long countNonSynchronizedData() {
        JsonObjectsCollection.TeamDataJson teamDataJson = syncManager.prepareToPostJsonTeamData(getSettings(DataManager.SettingsKey.CURRENT_TEAM), this);
        return teamDataJson != null ? teamDataJson.getEntryCount() : 0L;
    }

    /**
     * Clears needToUpdate on each local record named in deleted_objects. Every list in
     * deleted_objects must be non-null, because size() is called on each one. Uuids with no local
     * record are ignored.
     */
    public void clearNeedUpdateMarks(JsonObjectsCollection.TeamDataJson teamDataJson) {

        if (teamDataJson == null || teamDataJson.deleted_objects == null)
            return;

        JsonObjectsCollection.TeamDataJson.PostTeamDeletedObjects deletedObjects = teamDataJson.deleted_objects;

        // Returns before opening a transaction when there is nothing to clear.
        if (deletedObjects.getEntryCount() <= 0)
            return;

        // Records are looked up in the current team, whatever team teamDataJson was built for.
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();


        if (deletedObjects.accounts.size() > 0) {
            RealmResults<Account> deletedAccounts = teamDataContainer.realmGet$accounts().where()
                    .in("uuid", deletedObjects.accounts.toArray(new String[]{})).findAll();

            for (Account tAccount : deletedAccounts) {
                tAccount.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.categories.size() > 0) {
            RealmResults<Category> deletedCategories = teamDataContainer.realmGet$categories().where()
                    .in("uuid", deletedObjects.categories.toArray(new String[]{})).findAll();

            for (Category tCategory : deletedCategories) {
                tCategory.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.plans.size() > 0) {
            RealmResults<Plan> deletedPlans = teamDataContainer.realmGet$plans().where()
                    .in("uuid", deletedObjects.plans.toArray(new String[]{})).findAll();

            for (Plan tPlan : deletedPlans) {
                tPlan.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.targets.size() > 0) {
            RealmResults<Target> deletedTargets = teamDataContainer.realmGet$targets().where()
                    .in("uuid", deletedObjects.targets.toArray(new String[]{})).findAll();

            for (Target tTarget : deletedTargets) {
                tTarget.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.transactions.size() > 0) {
            RealmResults<TransactionInfo> deletedTransactions = teamDataContainer.realmGet$transactions().where()
                    .in("uuid", deletedObjects.transactions.toArray(new String[]{})).findAll();

            for (TransactionInfo tTransaction : deletedTransactions) {
                tTransaction.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.accounts_access.size() > 0) {

            RealmResults<AccountAccess> deletedAccountAccess;

            for (JsonObjectsCollection.DeletedAccountAccess deletedAccess : deletedObjects.accounts_access) {
                // Access entries have no uuid. A record matches on user_mail, or on user_uuid when
                // that is set, and must also belong to the given account.
                deletedAccountAccess = teamDataContainer.realmGet$accounts_access().where()
                        .beginGroup()
                            .equalTo("user_mail", deletedAccess.user_mail)
                            .or()
                            .isNotNull("user_uuid")
                            .equalTo("user_uuid", deletedAccess.user_uuid)
                        .endGroup()
                        .equalTo("account_uuid", deletedAccess.account_uuid)
                        .findAll();

                for (AccountAccess tAccountAccess : deletedAccountAccess) {
                    tAccountAccess.realmSet$needToUpdate(false);
                }
            }
        }

        if (deletedObjects.participants.size() > 0) {

            RealmResults<TeamParticipant> deletedParticipants;

            for (JsonObjectsCollection.DeletedParticipant deletedParticipant : deletedObjects.participants) {
                // Participants are matched like account access, by user_mail or a non-null
                // user_uuid, with no account restriction.
                deletedParticipants = teamDataContainer.realmGet$participants().where()
                        .beginGroup()
                            .equalTo("user_mail", deletedParticipant.user_mail)
                            .or()
                            .isNotNull("user_uuid")
                            .equalTo("user_uuid", deletedParticipant.user_uuid)
                        .endGroup()
                        .findAll();

                for (TeamParticipant participant : deletedParticipants) {
                    participant.realmSet$needToUpdate(false);
                }
            }
        }

        if (deletedObjects.loan_history.size() > 0) {
            RealmResults<LoanHistory> deletedHistories = teamDataContainer.realmGet$loan_history().where()
                    .in("uuid", deletedObjects.loan_history.toArray(new String[]{})).findAll();

            for (LoanHistory tLoanHistory : deletedHistories) {
                tLoanHistory.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.loan_agents.size() > 0) {
            RealmResults<LoanAgent> deletedAgents = teamDataContainer.realmGet$loan_agents().where()
                    .in("uuid", deletedObjects.loan_agents.toArray(new String[]{})).findAll();

            for (LoanAgent tLoanAgent : deletedAgents) {
                tLoanAgent.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.images.size() > 0) {
            RealmResults<Image> deletedImages = teamDataContainer.realmGet$images().where()
                    .in("uuid", deletedObjects.images.toArray(new String[]{})).findAll();

            for (Image tImage : deletedImages) {
                tImage.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.projects.size() > 0) {
            RealmResults<Project> deletedProjects = teamDataContainer.realmGet$projects().where()
                    .in("uuid", deletedObjects.projects.toArray(new String[]{})).findAll();

            for (Project tProject : deletedProjects) {
                tProject.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.transfer_extras.size() > 0) {
            RealmResults<TransferExtra> deletedTransferExtras = teamDataContainer.realmGet$transfer_extras().where()
                    .in("uuid", deletedObjects.transfer_extras.toArray(new String[]{})).findAll();

            for (TransferExtra tTransferExtra : deletedTransferExtras) {
                tTransferExtra.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.shop_lists.size() > 0) {
            RealmResults<ShopList> deletedShopLists = teamDataContainer.realmGet$shop_lists().where()
                    .in("uuid", deletedObjects.shop_lists.toArray(new String[]{})).findAll();

            for (ShopList tShopList : deletedShopLists) {
                tShopList.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.shop_items.size() > 0) {
            RealmResults<ShopItem> deletedShopItems = teamDataContainer.realmGet$shop_items().where()
                    .in("uuid", deletedObjects.shop_items.toArray(new String[]{})).findAll();

            for (ShopItem tShopItem : deletedShopItems) {
                tShopItem.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.goods.size() > 0) {
            RealmResults<Good> deletedGood = teamDataContainer.realmGet$goods().where()
                    .in("uuid", deletedObjects.goods.toArray(new String[]{})).findAll();

            for (Good tGood : deletedGood) {
                tGood.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.receipts.size() > 0) {
            RealmResults<Receipt> deletedReceipt = teamDataContainer.realmGet$receipts().where()
                    .in("uuid", deletedObjects.receipts.toArray(new String[]{})).findAll();

            for (Receipt tReceipt : deletedReceipt) {
                tReceipt.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.budget_entries.size() > 0) {
            RealmResults<BudgetEntry> deletedEntry = teamDataContainer.realmGet$budget_entries().where()
                    .in("uuid", deletedObjects.budget_entries.toArray(new String[]{})).findAll();

            for (BudgetEntry tEntry : deletedEntry) {
                tEntry.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.budget_periods.size() > 0) {
            RealmResults<BudgetPeriod> deletedPeriod = teamDataContainer.realmGet$budget_periods().where()
                    .in("uuid", deletedObjects.budget_periods.toArray(new String[]{})).findAll();

            for (BudgetPeriod tPeriod: deletedPeriod) {
                tPeriod.realmSet$needToUpdate(false);
            }
        }

        if (deletedObjects.budget_period_categories.size() > 0) {

            RealmResults<BudgetPeriodCategory> deletedPeriodCategories;

            for (JsonObjectsCollection.DeletedBudgetPeriodCategory budgetPeriodCategory : deletedObjects.budget_period_categories) {
                // Budget period categories are matched by the period_uuid and category_uuid pair
                // instead of a uuid.
                deletedPeriodCategories = teamDataContainer.realmGet$budget_period_categories().where()
                        .equalTo("period_uuid", budgetPeriodCategory.period_uuid)
                        .equalTo("category_uuid", budgetPeriodCategory.category_uuid)
                        .findAll();

                for (BudgetPeriodCategory tBudgetPeriodCategory: deletedPeriodCategories) {
                    tBudgetPeriodCategory.realmSet$needToUpdate(false);
                }
            }
        }

        if (deletedObjects.accounts_mentions.size() > 0) {
            RealmResults<AccountsMention> deletedAccountsMentions = teamDataContainer.realmGet$accounts_mentions().where()
                    .in("uuid", deletedObjects.accounts_mentions.toArray(new String[]{})).findAll();

            for (AccountsMention tAccountsMention : deletedAccountsMentions) {
                tAccountsMention.realmSet$needToUpdate(false);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * The transaction opens and commits even when there is no team or team info, in which case
     * nothing is written. The info is flagged needToUpdate after the change.
     */
    public void setTeamDefaultCurrency(String newCurrency) {
        TeamDataContainer teamDataContainer = getTeamData();

        // The team objects are changed inside a transaction opened on getRealm(). Both must
        // therefore refer to the same Realm on this thread.
        Realm realm = getRealm();
        realm.beginTransaction();
        if((teamDataContainer != null) && (teamDataContainer.realmGet$info() != null)) {
            teamDataContainer.realmGet$info().realmSet$default_currency_code(newCurrency);
            teamDataContainer.realmGet$info().realmSet$needToUpdate(true);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Values outside 0..28 are ignored without opening a transaction; 28 is the largest day that
     * exists in every month. A null monthStart throws on unboxing.
     */
    public void setTeamMonthStart(TeamDataContainer teamDataContainer, Integer monthStart) {
        if ((monthStart >= 0) && (monthStart <= 28)) {
            Realm realm = teamDataContainer.getRealm();

            realm.beginTransaction();
            if (teamDataContainer.realmGet$info() != null) {
                teamDataContainer.realmGet$info().realmSet$month_start(monthStart);
                teamDataContainer.realmGet$info().realmSet$needToUpdate(true);
            }
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Deleted agents are included here, unlike in getAllLoanAgents.
     */
    public LoanAgent getLoanAgent(TeamDataContainer teamDataContainer, String uuid) {
        return teamDataContainer.realmGet$loan_agents().where().equalTo("uuid", uuid).findFirst();
    }

    public RealmResults<LoanAgent> getAllLoanAgents(TeamDataContainer teamDataContainer) {
        return teamDataContainer.realmGet$loan_agents().where().equalTo("is_deleted", false).findAll();
    }

    /**
     * A loan status is keyed by the agent and currency pair. Returns null if no status exists for
     * that pair.
     */
    public LoanStatus getLoanStatus(TeamDataContainer teamDataContainer, String agentUuid, String currencyCode) {
        return teamDataContainer.realmGet$loan_status().where()
                .equalTo("agent_uuid",agentUuid)
                .equalTo("currency_code", currencyCode)
                .findFirst();
    }

    public LoanHistory getLoanHistory(TeamDataContainer teamDataContainer, String uuid) {
        return teamDataContainer.realmGet$loan_history().where().equalTo("uuid", uuid).findFirst();
    }

    /**
     * The history record, its loan status and any linked account transaction are all written in
     * one transaction. agent, type and dateTime must be non-null.
     */
    public void addLoanHistory(TeamDataContainer teamDataContainer,
                               LoanAgent agent,
                               String type,
                               Account account,
                               Double amount,
                               String currencyCode,
                               Double accountAmount,
                               String description,
                               DateTime dateTime,
                               DateTime deadlineDate,
                               OnSyncCompleted onSyncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();

        String uuid = getUUID();

        LoanHistory loanHistory = realm.createObject(LoanHistory.class, uuid);
        loanHistory.realmSet$agent_uuid(agent.realmGet$uuid());
        loanHistory.realmSet$type(type);
        loanHistory.realmSet$account_uuid(account != null ? account.realmGet$uuid() : null);
        loanHistory.realmSet$amount(amount);
        loanHistory.realmSet$currency_code(currencyCode);
        loanHistory.realmSet$account_amount(accountAmount);
        // Without an account, the account currency falls back to the loan currency.
        loanHistory.realmSet$account_currency_code(account != null ? account.realmGet$currency_code() : currencyCode);
        loanHistory.realmSet$description(description);
        // The time of day is dropped, as for transactions.
        loanHistory.realmSet$date(dateTime.withMillisOfDay(0).getMillis());
        loanHistory.realmSet$is_deleted(false);
        loanHistory.realmSet$needToUpdate(true);

        teamDataContainer.realmGet$loan_history().add(loanHistory);

        LoanStatus loanStatus = getLoanStatus(teamDataContainer, agent.realmGet$uuid(), currencyCode);
        // A new status takes the description as its comment. An existing status only has its
        // deadline replaced, which may set it to null. The deadline is stored as text, for example
        // "2024-03-05".
        if (loanStatus == null) {
           // Created without a uuid argument, unlike LoanHistory.
           loanStatus = realm.createObject(LoanStatus.class);
           loanStatus.realmSet$agent_uuid(agent.realmGet$uuid());
           loanStatus.realmSet$currency_code(currencyCode);
           loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
           loanStatus.realmSet$comment(description);
           loanStatus.realmSet$is_deleted(false);
           loanStatus.realmSet$needToUpdate(true);

           teamDataContainer.realmGet$loan_status().add(loanStatus);
        }
        else {
           loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
           loanStatus.realmSet$needToUpdate(true);
        }

        if (account != null) {
            // "credit" becomes an income in the loan_credit category. Any other type becomes an
            // expense in loan_debit.
            String transactionType = type.equals("credit") ? "income" : "expense";
            String categoryCode = type.equals("credit") ? "loan_credit" : "loan_debit";
            Category category = getCategoryBySystemCode(teamDataContainer, categoryCode, null);

            // If that system category is missing, no transaction is created and deal_uuid stays
            // unset.
            if (category != null) {
                TransactionInfo transactionInfo = addTransaction(
                        teamDataContainer, account.realmGet$uuid(), accountAmount, transactionType,
                        category.realmGet$uuid(), description, dateTime.withMillisOfDay(0).getMillis(), null,
                        true, "loan_history", uuid, null, null, null);

                loanHistory.realmSet$deal_uuid(transactionInfo.realmGet$uuid());
            }
        }

        realm.commitTransaction();
        realm.close();

        // The callback always reports true and runs after the commit. A sync of the current team
        // always follows.
        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }
        syncCurrentTeam();
    }

    /**
     * Rewrites an existing record and its linked transaction in one transaction. is_deleted is
     * left as it was. agent, type and dateTime must be non-null.
     */
    public void updateLoanHistory(TeamDataContainer teamDataContainer,
                                  LoanHistory loanHistory,
                                  LoanAgent agent,
                                  String type,
                                  Account account,
                                  Double amount,
                                  String currencyCode,
                                  Double accountAmount,
                                  String description,
                                  DateTime dateTime,
                                  DateTime deadlineDate,
                                  OnSyncCompleted onSyncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();

        loanHistory.realmSet$agent_uuid(agent.realmGet$uuid());
        loanHistory.realmSet$type(type);
        loanHistory.realmSet$account_uuid(account != null ? account.realmGet$uuid() : null);
        loanHistory.realmSet$amount(amount);
        loanHistory.realmSet$currency_code(currencyCode);
        loanHistory.realmSet$account_amount(accountAmount);
        loanHistory.realmSet$account_currency_code(account != null ? account.realmGet$currency_code() : currencyCode);
        loanHistory.realmSet$description(description);
        loanHistory.realmSet$date(dateTime.withMillisOfDay(0).getMillis());
        loanHistory.realmSet$needToUpdate(true);

        // Only the status for the new agent and currency pair is touched, and it is created if
        // missing. A status for the previous pair is left unchanged.
        LoanStatus loanStatus = getLoanStatus(teamDataContainer, agent.realmGet$uuid(), currencyCode);
        if (loanStatus == null) {
            loanStatus = realm.createObject(LoanStatus.class);
            loanStatus.realmSet$agent_uuid(agent.realmGet$uuid());
            loanStatus.realmSet$currency_code(currencyCode);
            loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
            loanStatus.realmSet$comment(description);
            loanStatus.realmSet$is_deleted(false);
            loanStatus.realmSet$needToUpdate(true);

            teamDataContainer.realmGet$loan_status().add(loanStatus);
        }
        else {
            loanStatus.realmSet$deadline(deadlineDate == null ? null : deadlineDate.toString("yyyy-MM-dd"));
            loanStatus.realmSet$needToUpdate(true);
        }

        // A transaction is updated only if one was linked when the history was created. None is
        // created here, even when an account is now given.
        if ((loanHistory.realmGet$deal_uuid() != null) && (!loanHistory.realmGet$deal_uuid().isEmpty())) {
            TransactionInfo transactionInfo = getTransaction(loanHistory.realmGet$deal_uuid());

            if (transactionInfo != null) {
                // The linked transaction keeps its category even if type changed. Its account
                // becomes null when no account is given. Its image and location are carried over.
                updateTransaction(
                        teamDataContainer, transactionInfo, transactionInfo.realmGet$category_uuid(),
                        account != null ? account.realmGet$uuid() : null, description, dateTime.withMillisOfDay(0).getMillis(),
                        accountAmount, null, true, null, transactionInfo.realmGet$image_uuid(), new TrLocation(transactionInfo));
            }
        }

        realm.commitTransaction();
        realm.close();

        if (onSyncCompleted != null) {
            onSyncCompleted.onComplete(true);
        }
        syncCurrentTeam();
    }
}
