/*
 * Shows one text row per currency amount in a RecyclerView for the current team's accounts.
 * Construction captures the team data and starts with an empty list, so nothing displays until
 * calculateData runs. calculateData builds the account list and hands it to a background
 * AccountCalcTask with the team's uuid. The task's callback replaces the shared currencyAmounts
 * list and refreshes every row.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;

public class AccountCurrenciesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer;
    private List<String> currencyAmounts;
    private AccountCalcTask accountCalcTask;

    public AccountCurrenciesAdapter() {
        this.teamDataContainer = dataManager.getTeamData();
        currencyAmounts = new ArrayList<>();
    }

    public void onViewCreated() {
        calculateData();
    }

    public List<AccountAmountInfo> getAccountsToFill() {
        // A missing account list yields an empty result
        return Optional.ofNullable(dataManager.getAccounts(teamDataContainer, false, false))
                .map(accounts -> Stream.of(accounts))
                .orElseGet(Stream::empty)
                .map(account -> new AccountAmountInfo(account, account.name, ""))
                .collect(Collectors.toList());
    }

    public void calculateData() {
        List<AccountAmountInfo> accountsToFill = getAccountsToFill();
        // A call while the previous task is still running starts nothing; the list built above is
        // then discarded, so that refresh is lost.
        if (accountCalcTask == null || accountCalcTask.getStatus() != AsyncTask.Status.RUNNING) {
            accountCalcTask = new AccountCalcTask(accountsToFill, (accountBalances, currencyAmounts, totalSum) -> {
                // Only the currency amounts are kept; the account balances and total sum from the
                // callback go unused here.
                this.currencyAmounts = currencyAmounts;
                notifyDataSetChanged();
            });
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // queuing on the serial default executor.
            accountCalcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamDataContainer.info.uuid);
        }
    }

    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int _viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_balance_item, parent, false);
        return new CurrencyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates only CurrencyViewHolder,
        // whatever the view type.
        CurrencyViewHolder currencyHolder = (CurrencyViewHolder) holder;
        String data = currencyAmounts.get(position);

        currencyHolder.currency_amount.setText(data);
    }


    @Override
    public int getItemCount() {
        // The count follows the list last delivered by the task, so it is zero until the first
        // calculation finishes.
        return currencyAmounts.size();
    }

    public static class CurrencyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.currency_amount)
        TextView currency_amount;


        public CurrencyViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
