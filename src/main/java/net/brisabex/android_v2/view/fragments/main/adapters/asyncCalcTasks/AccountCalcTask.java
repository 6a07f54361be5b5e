/*
 * Works out each account balance of one team in the background and hands the results to the UI
 * thread one account at a time. doInBackground reads the team's accounts and non-deleted
 * transactions from Realm and publishes one AccountInfo per account. onProgressUpdate, on the main
 * thread, writes a formatted label into the matching entry of infoToFill, records the amount and
 * adds it to a grand total in the application currency. onPostExecute then totals the recorded
 * amounts per currency and passes them to the completion listener.
 */
package net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks;

import android.os.AsyncTask;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountAmountInfo;

public class AccountCalcTask extends AsyncTask<String, AccountCalcTask.AccountInfo, Void> {

    /**
     * Grand total in the application currency; it is changed only in onProgressUpdate, which, like
     * onPostExecute, runs on the main thread.
     */
    private Double sumTask = 0.0d;
    /**
     * Passed into every DataManager format or rate call made during the life of this task.
     */
    private final Map<String, CurrencyRate> toStoreRates = new HashMap<>();
    private final Map<String, Currency> toStoreCurrencies = new HashMap<>();
    private final GlobalDataContainer globalDataContainer = DataManager.getInstance().getGlobal();
    private final String application_currency_code = DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENCY);
    private final OnAccountCalculationComplete onAccountCalculationComplete;
    /**
     * Only accounts found in infoToFill are recorded here, keyed by uuid.
     */
    private final Map<AccountUuid, Double> calculatedAmounts = new HashMap<>();
    private final List<AccountAmountInfo> infoToFill;

    public AccountCalcTask(List<AccountAmountInfo> infoToFill, OnAccountCalculationComplete onAccountCalculationComplete) {
        this.infoToFill = infoToFill;
        this.onAccountCalculationComplete = onAccountCalculationComplete;
    }

    @Override
    protected Void doInBackground(String... params) {
        // params[0] is the team uuid. If it is null or empty, nothing is published and the
        // listener gets an empty map and a zero total.
        if(params[0] != null && !params[0].isEmpty()){

            Realm realm = Realm.getDefaultInstance();

            // Waits in 100 ms steps while this instance reports an open transaction, and stops
            // waiting if the thread is interrupted.
            while(realm.isInTransaction())
                try {Thread.sleep(100);} catch (InterruptedException e) {e.printStackTrace();break;}

            // Beginning a write transaction updates this Realm instance to the latest committed
            // data, so the reads below see recent changes.
            realm.beginTransaction();
            realm.commitTransaction();


            MainDataContainer mainContainer = realm.where(MainDataContainer.class).findFirst();

            // Each early return closes the Realm opened above.
            if(mainContainer == null){
                realm.close();
                return null;
            }

            TeamDataContainer team = mainContainer.teams.where().equalTo("info.uuid", params[0]).findFirst();
            if(team == null) {
                realm.close();
                return null;
            }

            RealmResults<Account> accounts = DataManager.getInstance().getAccounts(team, false, false);
            if(accounts == null){
                realm.close();
                return null;
            }

            RealmResults _plus;
            RealmResults _minus;
            RealmResults _transfer;

            _plus = team.transactions.where().equalTo("is_deleted", false).equalTo("type", "plus").findAll();
            _minus = team.transactions.where().equalTo("is_deleted", false).equalTo("type", "minus").findAll();
            _transfer = team.transactions.where().equalTo("is_deleted", false).equalTo("type", "transfer").findAll();

            double amount, _sum1, _sum2, _sum3, _sum4;
            for(Account account: accounts){
                // A cancelled task stops publishing; AsyncTask then calls onCancelled instead of
                // onPostExecute, so the listener is not called.
                if(isCancelled()) break;

                _sum1 = _plus.where().equalTo("account_uuid", account.uuid).sum("amount").doubleValue();
                _sum2 = _minus.where().equalTo("account_uuid", account.uuid).sum("amount").doubleValue();
                _sum3 = _transfer.where().equalTo("account_uuid", account.uuid).sum("amount").doubleValue();
                _sum4 = _transfer.where().equalTo("account2_uuid", account.uuid).sum("amount2").doubleValue();
                // Transfers count amount against the sending account and amount2 for the receiving
                // one. For example, initial 100, income 50, expense 30, 20 sent and 10 received
                // give 110.
                amount = account.initial_amount + _sum1 - _sum2 - _sum3 + _sum4;

                publishProgress(new AccountInfo(account.uuid, amount));
            }

            realm.close();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(AccountInfo... values) {
        if(values.length < 1) return;

        String uuid = values[0].uuid;
        double amount = values[0].amount;

        Optional<IntPair<AccountAmountInfo>> indexedAmountInfoOptional = Stream.of(infoToFill).findIndexed((index, accountAmountInfo) -> accountAmountInfo.account.uuid.equals(uuid));

        // An account missing from infoToFill still adds to the grand total, looked up again by
        // uuid, but gets no label and no entry in calculatedAmounts.
        indexedAmountInfoOptional.ifPresentOrElse(indexedAmountInfo -> {
            Account account = indexedAmountInfo.getSecond().account;

            appendTotalSum(amount, account);
            String amountLabel = DataManager.getInstance().formatAmountWithStore(
                    globalDataContainer,
                    amount,
                    account.currency_code,
                    toStoreCurrencies,
                    DataManager.TrimZeroesEnum.TRIM_IF_EXISTS
            );

            infoToFill.get(indexedAmountInfo.getFirst()).amountLabel = amountLabel;

            calculatedAmounts.put(new AccountUuid(account.uuid), amount);
        }, () -> appendTotalSum(amount, DataManager.getInstance().getAccount(uuid)));
    }

    private List<String> calculateCurrencyAmounts(Map<AccountUuid, Double> amounts){
        // Groups the recorded amounts by each account's currency code and sums them, so two
        // accounts holding 10 and 5 in one currency yield a single formatted 15 for it.
        return Stream.of(
                Stream.of(amounts).collect(
                        Collectors.groupingBy(
                                value -> DataManager.getInstance().getAccount(value.getKey().uuid).currency_code,
                                Collectors.summingDouble(Map.Entry::getValue)
                        ))
        ).map(entry -> DataManager.getInstance().formatAmountWithStore(
                globalDataContainer,
                entry.getValue(),
                entry.getKey(),
                toStoreCurrencies,
                DataManager.TrimZeroesEnum.TRIM_IF_EXISTS
        )).toList();
    }

    private void appendTotalSum(double amount, Account account){
        if(account == null) return;

        // Excluded accounts add nothing. Others add their amount as is when in the application
        // currency, or converted by the rate's coeff, so 200 at a coeff of 0.5 adds 100.
        if(!account.is_excluded){
            if(account.currency_code.equals(application_currency_code)){
                sumTask += amount;
            }else{
                CurrencyRate currencyRate = DataManager.getInstance().getCurrencyRate(account.currency_code, application_currency_code, toStoreRates);
                sumTask += amount * currencyRate.coeff;
            }
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        List<String> currencyTotals = calculateCurrencyAmounts(calculatedAmounts);

        if(onAccountCalculationComplete != null){
            onAccountCalculationComplete.onAccountCalculationComplete(calculatedAmounts, currencyTotals, sumTask);
        }
    }

    /**
     * Carries one account's uuid and balance from the background thread to onProgressUpdate.
     */
    static class AccountInfo {
        final String uuid;
        final Double amount;

        AccountInfo(String uuid, Double amount){
            this.uuid = uuid;
            this.amount = amount;
        }
    }
}
