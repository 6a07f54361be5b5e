package net.brisabex.android_v2.model.data;

import android.app.AlertDialog;
import android.content.Context;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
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

    /**
     * Returns the coeff that turns an amount in fromCurrencyCode into toCurrencyCode by
     * multiplying. container is an optional per-caller cache, and null skips caching. The lookup
     * tries a direct pair first, then its inverse, then a cross rate through one intermediate
     * currency.
     */
    public CurrencyRate getCurrencyRate(String fromCurrencyCode, String toCurrencyCode, Map<String, CurrencyRate> container) {
        // Same-currency pairs get a fresh rate of 1 and bypass both the cache and the database.
        if (fromCurrencyCode.equals(toCurrencyCode)) {
            CurrencyRate currencyRate = new CurrencyRate();
            currencyRate.realmSet$coeff(1.);
            currencyRate.realmSet$from_code(fromCurrencyCode);
            currencyRate.realmSet$to_code(toCurrencyCode);
            return currencyRate;
        }

        CurrencyRate selectedRate = null;
        // The cache key is the two codes joined with no separator, e.g. "USD" and "EUR" give
        // "USDEUR". Order matters, so each direction is cached separately.
        String key = fromCurrencyCode + toCurrencyCode;


        if (container != null) {
            CurrencyRate cachedRate = container.get(key);
            if (cachedRate != null) {
                return cachedRate;
            }
        }


        RealmResults<CurrencyRate> rates = getGlobal().realmGet$currency_rates().where()
                .equalTo("from_code", fromCurrencyCode)
                .equalTo("to_code", toCurrencyCode)
                .or().equalTo("from_code", toCurrencyCode)
                .equalTo("to_code", fromCurrencyCode)
                .sort("coeff")
                .findAll();

        // Rates arrive in ascending coeff order and the first match in either direction is taken.
        // So a stored inverse rate can be chosen over a stored direct one.
        for (CurrencyRate rate : rates) {
            if (rate.realmGet$from_code().equals(fromCurrencyCode) && rate.realmGet$to_code().equals(toCurrencyCode)) {
                selectedRate = rate;
                break;

            } else if (rate.realmGet$from_code().equals(toCurrencyCode) && rate.realmGet$to_code().equals(fromCurrencyCode)) {
                // An inverse rate becomes a new unmanaged object with the reciprocal coeff, e.g.
                // EUR→USD 1.25 read for USD→EUR gives 0.8. The stored rate is not modified.
                selectedRate = new CurrencyRate();
                selectedRate.realmSet$from_code(rate.realmGet$to_code());
                selectedRate.realmSet$to_code(rate.realmGet$from_code());
                selectedRate.realmSet$date(rate.realmGet$date());
                selectedRate.realmSet$coeff(1. / rate.realmGet$coeff());
                break;
            }
        }

        if (selectedRate == null) {
            RealmResults<CurrencyRate> toRates = getGlobal().realmGet$currency_rates().where()
                    .equalTo("from_code", toCurrencyCode)
                    .or().equalTo("to_code", toCurrencyCode)
                    .sort("coeff")
                    .findAll();

            RealmResults<CurrencyRate> rates2 = getGlobal().realmGet$currency_rates().where()
                    .equalTo("from_code", fromCurrencyCode)
                    .or().equalTo("to_code", fromCurrencyCode)
                    .sort("coeff")
                    .findAll();

            // Each rate is keyed by the currency on its far side from fromCurrencyCode. So
            // intermediates are tried in alphabetical code order. When a code has several rates,
            // the last one put wins, which is the highest coeff given the sort.
            TreeMap<String, CurrencyRate> candidates = new TreeMap<>();
            for (CurrencyRate r2 : rates2) {
                if (!r2.realmGet$from_code().equals(fromCurrencyCode)) {
                    candidates.put(r2.realmGet$from_code(), r2);
                } else {
                    candidates.put(r2.realmGet$to_code(), r2);
                }
            }

            for (CurrencyRate rate : candidates.values()) {
                String currencyCode;
                double rate1 = 0.;

                // rate1 converts one unit of fromCurrencyCode into the intermediate currency. A
                // rate stored in the opposite direction is inverted.
                if (rate.realmGet$from_code().equals(fromCurrencyCode)) {
                    currencyCode = rate.realmGet$to_code();
                    rate1 = rate.realmGet$coeff();
                } else {
                    currencyCode = rate.realmGet$from_code();
                    rate1 = 1. / rate.realmGet$coeff();
                }
                // rate2 links the intermediate currency to toCurrencyCode in either direction. The
                // first intermediate that has such a link ends the search.
                CurrencyRate rate2 = toRates.where()
                        .equalTo("from_code", currencyCode)
                        .or().equalTo("to_code", currencyCode)
                        .findFirst();

                if (rate2 != null) {
                    selectedRate = new CurrencyRate();
                    selectedRate.realmSet$from_code(fromCurrencyCode);
                    selectedRate.realmSet$to_code(toCurrencyCode);
                    selectedRate.realmSet$date(rate2.realmGet$date());
                    // If rate2 runs from the intermediate to the target, multiply. If it runs from
                    // the target to the intermediate, divide. Example, USD to JPY via EUR: USD→EUR
                    // 0.9 and EUR→JPY 160 give 144. With JPY→EUR 0.00625 instead, 0.9 / 0.00625
                    // also gives 144.
                    if (rate2.realmGet$to_code().equals(toCurrencyCode)) {
                        selectedRate.realmSet$coeff(rate1 * rate2.realmGet$coeff());
                    } else {
                        selectedRate.realmSet$coeff(rate1 / rate2.realmGet$coeff());
                    }
                    break;
                }
            }
        }

        // With no direct, inverse or one-step cross rate, coeff 1 is used and amounts pass through
        // unconverted. This fallback is cached like a real rate.
        if (selectedRate == null) {
            selectedRate = new CurrencyRate();
            selectedRate.realmSet$coeff(1.);
            selectedRate.realmSet$from_code(fromCurrencyCode);
            selectedRate.realmSet$to_code(toCurrencyCode);
        }

        if (container != null) {
            container.put(key, selectedRate);
        }
        return selectedRate;
    }

    /**
     * Creates an income or expense transaction in teamDataContainer and marks it for sync. With tr
     * true the caller owns the open write transaction. Nothing is begun or committed here, and
     * neither syncCompleted nor syncCurrentTeam is called.
     */
    public TransactionInfo addTransaction(TeamDataContainer teamDataContainer, String accountUuid, Double sumCur, String type,
                                          String categoryUuid, String comment, long date, OnSyncCompleted syncCompleted, boolean tr,
                                          String linkType, String linkUuid, Project project, String imageUuid, TrLocation geoLocation) {
        Realm realm = getRealm();
        if (!tr) {
            realm.beginTransaction();
        }

        TransactionInfo row = realm.createObject(TransactionInfo.class, getUUID());

        row.realmSet$description(comment);
        row.realmSet$amount(sumCur);
        // Dates are stored as midnight in the default time zone, so the time of day is dropped.
        date = new DateTime(date).withMillisOfDay(0).getMillis();
        row.realmSet$date(date);

        // Only "income" and "expense" are accepted, stored as "plus" and "minus". Anything else
        // throws.
        if (type.equals("income")) {
            row.realmSet$type("plus");
        } else if (type.equals("expense")) {
            row.realmSet$type("minus");
        } else {
            throw new RuntimeException("Unexpected transaction type " + type);
        }

        row.realmSet$canDelete(true);
        row.realmSet$canUpdate(true);

        row.realmSet$category_Realm(SyncManager.FieldUpdater.updateCategory(teamDataContainer, null, null, categoryUuid));
        // user_Realm must be set before user_uuid below, which reads its uuid.
        row.realmSet$user_Realm(SyncManager.FieldUpdater.updateUser(teamDataContainer, null, row.realmGet$user_Realm(), getUserData().realmGet$me().realmGet$uuid()));

        row.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, null, accountUuid));
        row.realmSet$accountTwo_Realm(null);

        row.realmSet$category_uuid(categoryUuid);
        row.realmSet$account_uuid(accountUuid);
        row.realmSet$account2_uuid(null);
        row.realmSet$user_uuid(row.realmGet$user_Realm().realmGet$uuid());

        // The currency comes from the account and must be set before amount_native is derived from
        // it. amount_native is the amount in the global currency from settings; 100 at a coeff of
        // 0.8 gives 80.
        row.realmSet$currency_code(row.realmGet$account_Realm().realmGet$currency_code());
        String currentGlobalCurrency = getSettings(SettingsKey.CURRENCY);
        if (currentGlobalCurrency.equals(row.realmGet$currency_code())) {
            row.realmSet$amount_native(row.realmGet$amount());
        } else {
            row.realmSet$amount_native(row.realmGet$amount() * getCurrencyRate(row.realmGet$currency_code(), currentGlobalCurrency, null).realmGet$coeff());
        }

        row.realmSet$link_type(linkType);
        row.realmSet$link_uuid(linkUuid);
        row.realmSet$project_uuid(project != null ? project.realmGet$uuid() : null);
        row.realmSet$image_uuid(imageUuid);
        row.realmSet$geo_lat(geoLocation != null ? geoLocation.lat : null);
        row.realmSet$geo_lon(geoLocation != null ? geoLocation.lon : null);
        row.realmSet$needToUpdate(true);
        teamDataContainer.realmGet$transactions().add(row);
        if (!tr) {
            realm.commitTransaction();
            if (syncCompleted != null) {
                syncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }

        // The review-offer counter grows with each added transaction until the offer has been
        // shown, and is saved asynchronously. This runs even when tr is true.
        SettingsContainerJson settings = getJsonSettings();
        if (!settings.offerToGoogleReview.offerOnceShowed) {
            settings.offerToGoogleReview.transactionCounter++;
            setJsonSettingsAsync(settings);
        }

        realm.close();
        return row;
    }

    /**
     * Wraps addTransaction in its own write transaction and passes tr true, so no second one is
     * begun and no callback or sync runs. Link type and uuid are not carried over to the copy.
     */
    private TransactionInfo copyTransaction(TransactionInfo originalTransaction) {
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();

        TransactionInfo tr = addTransaction(teamDataContainer, originalTransaction.realmGet$account_uuid(),
                originalTransaction.realmGet$amount(),
                originalTransaction.realmGet$type().equals("plus") ? "income" : "expense",
                originalTransaction.realmGet$category_uuid(),
                originalTransaction.realmGet$description(),
                originalTransaction.realmGet$date(),
                null,
                true,
                null,
                null,
                getProject(teamDataContainer, originalTransaction.realmGet$project_uuid()),
                originalTransaction.realmGet$image_uuid(),
                new TrLocation(originalTransaction)
                );

        realm.commitTransaction();
        realm.close();

        return tr;
    }

    /**
     * Deletion is soft: the row stays and is flagged is_deleted plus needToUpdate, so the next
     * sync sends it. For a transfer, its TransferExtra (matched by deal_uuid) is flagged the same
     * way. A null destTeamDataContainer falls back to the current team.
     */
    private void deleteTransaction(TeamDataContainer destTeamDataContainer, TransactionInfo transaction, OnSyncCompleted onSyncCompleted, boolean tr) {
        Realm realm = getRealm();
        if (!tr) {
            realm.beginTransaction();
        }

        transaction.realmSet$is_deleted(true);
        transaction.realmSet$needToUpdate(true);

        if ("transfer".equals(transaction.realmGet$type())) {
            TeamDataContainer teamData = destTeamDataContainer;
            if (teamData == null) {
                teamData = getTeamData();
            }
            if (teamData != null) {
                TransferExtra transDel = teamData.realmGet$transfer_extras().where()
                        .equalTo("deal_uuid", transaction.realmGet$uuid())
                        .findFirst();
                if (transDel != null) {
                    transDel.realmSet$is_deleted(true);
                    transDel.realmSet$needToUpdate(true);
                }
            }
        }

        if (!tr) {
            realm.commitTransaction();
            if (onSyncCompleted != null) {
                onSyncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }
    }

    /**
     * Linked transactions are checked before canDelete. So a loan-history or receipt link is
     * deletable through its own path even when canDelete is false. Every deleting path asks for
     * confirmation first.
     */
    public void deleteTransactionWithConfirm(Context context, TransactionInfo deleteTransaction, OnSyncCompleted syncCompleted) {
        if ("loan_history".equals(deleteTransaction.realmGet$link_type()) && deleteTransaction.realmGet$link_uuid() != null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteLoanHistoryWithTransaction(deleteTransaction.realmGet$link_uuid(), syncCompleted);
                    }).show();
        } else if ("receipt".equals(deleteTransaction.realmGet$link_type()) && deleteTransaction.realmGet$link_uuid() != null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteTransactionCleanReceiptLink(deleteTransaction, syncCompleted);
                    }).show();
        } else if (!deleteTransaction.realmGet$canDelete()) {
            String message;
            if (deleteTransaction.realmGet$is_imported()) {
                message = context.getResources().getString(R.string.is_imported_transaction_delete_impossible);
            } else {
                message = context.getResources().getString(R.string.delete_impossible);
            }

            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        deleteTransaction(null, deleteTransaction, syncCompleted, false);
                    })
                    .show();
        }
    }

    /**
     * Unlinks the transaction from its receipt positions rather than deleting them. Any receipt
     * then left with no linked position is deleted, together with all of its positions.
     */
    private void deleteTransactionCleanReceiptLink(TransactionInfo deleteTransaction, OnSyncCompleted syncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();

        TeamDataContainer teamData = getTeamData();

        RealmResults<ReceiptPosition> receiptPositions = teamData.realmGet$receipt_positions()
                .where()
                .equalTo("is_deleted", false)
                .equalTo("transaction_uuid", deleteTransaction.realmGet$uuid())
                .findAll();

        // A set, so a receipt shared by several positions is checked only once.
        Set<String> deletedReceiptsIds = new HashSet<>();

        for (ReceiptPosition position : receiptPositions) {
            deletedReceiptsIds.add(position.realmGet$receipt_uuid());

            // Unlinking writes an empty string, and the count below treats both empty and null as
            // unlinked. This must run before the count, so that this transaction's positions are
            // not counted as still linked.
            position.realmSet$transaction_uuid("");
            position.realmSet$needToUpdate(true);
        }

        for (String receiptId : deletedReceiptsIds) {
            long transactionsCount = teamData.realmGet$receipt_positions().where()
                    .equalTo("receipt_uuid", receiptId)
                    .isNotEmpty("transaction_uuid")
                    .isNotNull("transaction_uuid")
                    .count();

            if (transactionsCount == 0) {
                Receipt receipt = getReceipt(teamData, receiptId);
                if (receipt != null) {
                    receipt.realmSet$is_deleted(true);
                    receipt.realmSet$needToUpdate(true);
                    for (ReceiptPosition position : getReceiptPositionsSorted(teamData, receipt)) {
                        position.realmSet$is_deleted(true);
                        position.realmSet$needToUpdate(true);
                    }
                }
            }
        }

        deleteTransaction.realmSet$is_deleted(true);
        deleteTransaction.realmSet$needToUpdate(true);

        realm.commitTransaction();
        if(syncCompleted != null) syncCompleted.onComplete(true);
        syncCurrentTeam();
    }

    /**
     * Deletes the loan history entry and the transaction it points to through deal_uuid. An
     * already deleted transaction is not found and is left alone. With no matching entry, the
     * empty write still commits and the callback and sync still run.
     */
    public void deleteLoanHistoryWithTransaction(String loanHistoryUuid, OnSyncCompleted syncCompleted) {
        Realm realm = getRealm();
        realm.beginTransaction();
        LoanHistory loanHistory = getLoanHistory(getTeamData(), loanHistoryUuid);
        if (loanHistory != null) {
            loanHistory.realmSet$is_deleted(true);
            loanHistory.realmSet$needToUpdate(true);
            if (loanHistory.realmGet$deal_uuid() != null) {
                TransactionInfo transactionInfo = getTransaction(loanHistory.realmGet$deal_uuid());
                if (transactionInfo != null) {
                    transactionInfo.realmSet$is_deleted(true);
                    transactionInfo.realmSet$needToUpdate(true);
                }
            }
        }
        realm.commitTransaction();
        if (syncCompleted != null) {
            syncCompleted.onComplete(true);
        }
        syncCurrentTeam();
    }

    /**
     * The category is always replaced. Account, date and comment are kept when their argument is
     * null. Project, image and location are always overwritten, so null clears them.
     */
    public void updateTransaction(TeamDataContainer teamDataContainer, TransactionInfo transactionInfo, String newCategoryUuid, String newAccountUuid,
                                  String newComment, Long newDate, Double newSum,
                                  OnSyncCompleted syncCompleted, boolean tr, Project nProject, String imageUuid, TrLocation geoLocation) {
        Realm realm = getRealm();
        if (!tr) realm.beginTransaction();

        boolean isAccountChanged = false;
        boolean isSumChanged = false;

        transactionInfo.realmSet$category_uuid(newCategoryUuid);
        // getCategory must find newCategoryUuid; its result is dereferenced without a check.
        Category category = getCategory(newCategoryUuid);
        transactionInfo.realmSet$category_Realm(SyncManager.FieldUpdater.updateCategory(teamDataContainer, null, transactionInfo.realmGet$category_Realm(), category.realmGet$uuid()));
        transactionInfo.realmSet$category_uuid(category.realmGet$uuid());

        if (newAccountUuid != null) {
            transactionInfo.realmSet$account_uuid(newAccountUuid);

            Account account = getAccount(newAccountUuid);

            // True only when the new account's currency differs from the old one, which is what
            // requires amount_native to be recomputed.
            isAccountChanged = !transactionInfo.realmGet$currency_code().equals(account.realmGet$currency_code());

            transactionInfo.realmSet$currency_code(account.realmGet$currency_code());
            transactionInfo.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, transactionInfo.realmGet$account_Realm(), account.realmGet$uuid()));
        }

        if (newDate != null) {
            transactionInfo.realmSet$date(new DateTime(newDate).withMillisOfDay(0).getMillis());
        }

        if (newComment != null) {
            transactionInfo.realmSet$description(newComment);
        }

        isSumChanged = !transactionInfo.realmGet$amount().equals(newSum);
        transactionInfo.realmSet$amount(newSum);

        // amount_native is recomputed only on a currency or sum change. A change of global
        // currency alone does not update it here.
        if (isAccountChanged || isSumChanged) {
            final String currentCurrencyCode = getSettings(DataManager.SettingsKey.CURRENCY);
            if (currentCurrencyCode.equals(transactionInfo.realmGet$currency_code())) {
                transactionInfo.realmSet$amount_native(transactionInfo.realmGet$amount());
            } else {
                transactionInfo.realmSet$amount_native(transactionInfo.realmGet$amount() * getCurrencyRate(transactionInfo.realmGet$currency_code(), currentCurrencyCode, null).realmGet$coeff());
            }
        }

        transactionInfo.realmSet$project_uuid(nProject != null ? nProject.realmGet$uuid() : null);
        transactionInfo.realmSet$image_uuid(imageUuid);
        transactionInfo.realmSet$geo_lat(geoLocation != null ? geoLocation.lat : null);
        transactionInfo.realmSet$geo_lon(geoLocation != null ? geoLocation.lon : null);

        transactionInfo.realmSet$needToUpdate(true);

        if (!tr) {
            realm.commitTransaction();
            if(syncCompleted != null) {
                syncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }

        realm.close();
    }

    /**
     * Returns null when no non-deleted transaction in the current team has this uuid.
     */
    public TransactionInfo getTransaction(String transactionUuid) {
        TeamDataContainer teamDataContainer = getTeamData();
        return teamDataContainer.realmGet$transactions().where().equalTo("is_deleted", false).equalTo("uuid", transactionUuid).findFirst();
    }

    /**
     * Creates a transfer between two accounts, with the same tr contract as addTransaction.
     */
    public TransactionInfo addTransfer(TeamDataContainer teamDataContainer, String accountFromUuid, String accountToUuid, String comment,
                                       Double sumCur, Double sumCur2, DateTime date, Project project,
                                       OnSyncCompleted syncCompleted, boolean tr) {
        Realm realm = teamDataContainer.getRealm();
        if (!tr) {
            realm.beginTransaction();
        }

        TransactionInfo t2 = realm.createObject(TransactionInfo.class, getUUID());

        Account accountFrom = getAccount(accountFromUuid);
        Account accountTo = getAccount(accountToUuid);

        t2.realmSet$currency_code(accountFrom.realmGet$currency_code());
        t2.realmSet$currency_code2(accountTo.realmGet$currency_code());
        t2.realmSet$amount(sumCur);

        // Same-currency transfers ignore sumCur2 and credit sumCur. A null source currency falls
        // through to sumCur2.
        if ((accountFrom.realmGet$currency_code() != null) && accountFrom.realmGet$currency_code().equals(accountTo.realmGet$currency_code())) {
            t2.realmSet$amount2(sumCur);
        } else {
            t2.realmSet$amount2(sumCur2);
        }
        String currentGlobalCurrency = getSettings(SettingsKey.CURRENCY);

        // When either side is already in the global currency, both native amounts take that side's
        // value, so they match. E.g. 100 EUR to 110 USD with global USD stores 110 for both.
        // Otherwise each side is converted separately.
        if (currentGlobalCurrency.equals(t2.realmGet$currency_code())) {
            t2.realmSet$amount_native(t2.realmGet$amount());
            t2.realmSet$amount2_native(t2.realmGet$amount());
        } else if (currentGlobalCurrency.equals(t2.realmGet$currency_code2())) {
            t2.realmSet$amount_native(t2.realmGet$amount2());
            t2.realmSet$amount2_native(t2.realmGet$amount2());
        } else {
            t2.realmSet$amount_native(t2.realmGet$amount() * getCurrencyRate(t2.realmGet$currency_code(), currentGlobalCurrency, null).realmGet$coeff());
            t2.realmSet$amount2_native(t2.realmGet$amount2() * getCurrencyRate(t2.realmGet$currency_code2(), currentGlobalCurrency, null).realmGet$coeff());
        }
        t2.realmSet$type("transfer");
        t2.realmSet$description(comment);
        t2.realmSet$date(date.withMillisOfDay(0).getMillis());
        t2.realmSet$user_uuid(getUserData().realmGet$me().realmGet$uuid());
        t2.realmSet$needToUpdate(true);
        t2.realmSet$canDelete(true);
        t2.realmSet$canUpdate(true);
        // The system "transfer" category is optional; without it the transfer has no category.
        Category category = getCategoryBySystemCode(teamDataContainer, "transfer", null);
        if (category != null) {
            t2.realmSet$category_uuid(category.realmGet$uuid());
            t2.realmSet$category_Realm(category);
        }
        t2.realmSet$account_uuid(accountFrom.realmGet$uuid());
        t2.realmSet$account2_uuid(accountTo.realmGet$uuid());

        t2.realmSet$user_Realm(SyncManager.FieldUpdater.updateUser(teamDataContainer, null, null, t2.realmGet$user_uuid()));
        t2.realmSet$account_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, null, accountFrom.realmGet$uuid()));
        t2.realmSet$accountTwo_Realm(SyncManager.FieldUpdater.updateAccount(teamDataContainer, null, null, accountTo.realmGet$uuid()));
        t2.realmSet$project_uuid(project != null ? project.realmGet$uuid() : null);

        teamDataContainer.realmGet$transactions().add(t2);
        if (!tr) {
            realm.commitTransaction();
            if(syncCompleted != null) {
                syncCompleted.onComplete(true);
            }
            syncCurrentTeam();
        }
        return t2;
    }

    /**
     * Passes tr true inside its own write transaction. The copy keeps both amounts, both accounts,
     * the date and the project.
     */
    private TransactionInfo copyTransfer(TransactionInfo originalTransaction) {
        // Создаем еще один перевод как копию исходного
        TeamDataContainer teamDataContainer = getTeamData();
        Realm realm = teamDataContainer.getRealm();
        realm.beginTransaction();

        TransactionInfo tr = addTransfer(teamDataContainer, originalTransaction.realmGet$account_uuid(),
                originalTransaction.realmGet$account2_uuid(),
                originalTransaction.realmGet$description(),
                originalTransaction.realmGet$amount(),
                originalTransaction.realmGet$amount2(),
                new DateTime(originalTransaction.realmGet$date()),
                getProject(teamDataContainer, originalTransaction.realmGet$project_uuid()),
                null,
                true);

        realm.commitTransaction();
        realm.close();

        return tr;
    }
}
