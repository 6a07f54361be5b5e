/*
 * Lists the accounts with positive turnover for a statistics period, each row showing its
 * formatted sum and an icon or initial letter, largest turnover first. setAdapterData stores the
 * filter, swaps in the turnover map, drops accounts with no or non-positive turnover, queues icon
 * loads for the rest, sorts them and redraws. The icon callbacks fill a shared map that bind
 * reads, then redraw once loading ends. Tapping a row runs a CategoryCalcTask on the thread pool
 * with the stored filter and opens an OperationsFragment with that account's transaction ids.
 */
package net.brisabex.android_v2.view.fragments.statistic.adapters;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentAccountAdapter;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.joda.time.DateTime;

public class StatisticFragmentAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DataManager dataManager;
    private final TeamDataContainer teamData;
    private final GlobalDataContainer globalDataContainer;
    private final String application_currency_code;
    /**
     * Passed to formatAmountWithStore on every bind, so one map is reused across all rows.
     */
    private final Map<String, Currency> toStoreCurrency = new HashMap<>();
    /**
     * Per account holds either a Bitmap in first (icon named by icon_name) or a RoundImage in
     * second (icon by icon_uuid); emptied at each setAdapterData.
     */
    private final Map<Account, Pair<Bitmap, RoundImage>> icons = new HashMap<>();
    /**
     * Padding in pixels for 11dp and 3dp, computed once so bind does not convert on every row.
     */
    private final int pix11;
    private final int pix3;
    /**
     * Filter values are stored by setAdapterData and read only when a row is tapped, to rebuild
     * the same query.
     */
    private DateTime beginPeriod;
    private DateTime endPeriod;
    private ArrayList<Account> accountsToFilter;
    private String project_uuid;
    private Map<AccountUuid, Double> accountTurnovers = new HashMap<>();//Used to retreive sum of each account in every call to onBindViewHolder.
    private ArrayList<Account> accounts = new ArrayList<>();// app accounts realmResults
    /**
     * Category type from the last setAdapterData, passed on to the click-time calculation task.
     */
    private String categoryType;

    public StatisticFragmentAccountAdapter() {
        this.dataManager = DataManager.getInstance();
        this.teamData = dataManager.getTeamData();
        this.globalDataContainer = dataManager.getGlobal();
        this.application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
        // Gives the chart library's Utils a context so the dp-to-pixel conversions below use the
        // screen density.
        Utils.init(App.getInstance());

        pix11 = (int) Utils.convertDpToPixel(11f);
        pix3 = (int) Utils.convertDpToPixel(3f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the main screen's account row layout and its view holder.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_fragment_main_recycler_view_item_account, parent, false);
        MainFragmentAccountAdapter.ViewHolderContentRegularAccount viewHolder = new MainFragmentAccountAdapter.ViewHolderContentRegularAccount(v);

        viewHolder.rlAccount.setOnClickListener(view -> {
            // Position is read at tap time, not at creation, because the holder is recycled across
            // rows.
            int clickedPosition = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, so the tap is ignored.
            if (clickedPosition == RecyclerView.NO_POSITION)
                return;
            // The account is taken when the row is tapped, not when the result arrives.
            Account clickedAccount = getItem(clickedPosition);
            OnCategoryCalculationComplete onCategoryCalculationComplete = new OnCategoryCalculationComplete() {
                @Override
                public void onTransactionListComplete(Map<CategoryUuid, ArrayList<String>> categoryTransactions, Map<AccountUuid, ArrayList<String>> accountTransactions) {
                    // A null result means there is nothing to show, so no fragment is opened.
                    if (accountTransactions == null)
                        return;

                    // The activity is held weakly and may be gone by the time the task finishes;
                    // then nothing happens.
                    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity != null) {
                        // If the task found no transactions for the tapped account, the list is
                        // null and nothing opens.
                        ArrayList<String> uuidsOfTransactions = accountTransactions.get(new AccountUuid(clickedAccount.realmGet$uuid()));
                        if (uuidsOfTransactions != null) {
                            // commitAllowingStateLoss lets the commit go through even if the
                            // callback arrives after the activity saved its state.
                            mainActivity.getSupportFragmentManager()
                                .beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .replace(R.id.fragmentContainer,
                                    OperationsFragment.newInstance(uuidsOfTransactions, OperationsFragment.FeedWorkMode.SHOW_LIST, null, false))
                                .addToBackStack(null)//Push main fragment to the stack
                                .commitAllowingStateLoss();
                        }
                    }
                }
            };
            CategoryCalcTask categoryCalcTask;
            // Uses the team uuid plus the filter stored by the last setAdapterData.
            categoryCalcTask = new CategoryCalcTask(teamData.realmGet$info().realmGet$uuid(), categoryType, beginPeriod, endPeriod, onCategoryCalculationComplete, accountsToFilter, project_uuid);
            // Both flags are needed so the result carries per-account transaction uuid lists,
            // which the callback reads.
            categoryCalcTask.setNeedGroupByAccount(true);
            categoryCalcTask.setNeedTransactionUuidList(true);
            categoryCalcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainFragmentAccountAdapter.ViewHolderContentRegularAccount regularHolder = (MainFragmentAccountAdapter.ViewHolderContentRegularAccount) holder;
        Account account = getItem(position);
        regularHolder.name.setText(account.realmGet$name());
        // An account missing from the turnover map is shown with a zero sum.
        Double doubleAmount = accountTurnovers.get(new AccountUuid(account.realmGet$uuid()));
        if (doubleAmount == null)
            doubleAmount = 0d;
        regularHolder.sum.setText(dataManager.formatAmountWithStore(globalDataContainer, doubleAmount, application_currency_code, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM));

        // The selection ring is reset on each bind because recycled holders may carry another
        // row's state.
        regularHolder.iconSelectRing.setScaleX(0.8f);
        regularHolder.iconSelectRing.setScaleY(0.8f);
        regularHolder.iconSelectRing.setVisibility(View.INVISIBLE);

        // Three cases: a Bitmap gets 11dp padding, a RoundImage gets 3dp, otherwise the first
        // letter of the name is shown uppercased, e.g. "cash" shows "C".
        Pair<Bitmap, RoundImage> pair = icons.get(account);
        if (pair != null && pair.first != null) {
            regularHolder.iconPic.setImageBitmap(pair.first);
            regularHolder.iconPic.setPadding(pix11, pix11, pix11, pix11);
            regularHolder.signChar.setVisibility(View.INVISIBLE);
            regularHolder.iconPic.setVisibility(View.VISIBLE);
            regularHolder.iconPic.setBackground(null);
        } else if (pair != null && pair.second != null) {
            regularHolder.iconPic.setImageDrawable(pair.second);
            regularHolder.iconPic.setPadding(pix3, pix3, pix3, pix3);
            regularHolder.signChar.setVisibility(View.INVISIBLE);
            regularHolder.iconPic.setVisibility(View.VISIBLE);
            regularHolder.iconPic.setBackground(null);
        } else {
            regularHolder.iconPic.setImageBitmap(null);
            regularHolder.signChar.setText(account.realmGet$name().substring(0, 1).toUpperCase());
            regularHolder.signChar.setVisibility(View.VISIBLE);
            regularHolder.iconPic.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns a fresh empty Account when the list is null.
     */
    private Account getItem(int position) {
        if (accounts == null) {
            return new Account();
        }
        return accounts.get(position);
    }

    @Override
    public int getItemCount() {
        if (accounts == null)
            return 0;
        return accounts.size();
    }

    /**
     * Stores the filter for later click queries, replaces the turnovers and rebuilds the list. The
     * list is redrawn once rebuilt and again from onFinished, after icon loading.
     */
    public void setAdapterData(Map<AccountUuid, Double> newAccountsData, String cat_type, @Nonnull StatisticFilterParams.FilterParamsBundle statisticFilterParamsBundle) {
        categoryType = cat_type;
        beginPeriod = statisticFilterParamsBundle.beginPeriod;
        endPeriod = statisticFilterParamsBundle.endPeriod;
        accountsToFilter = statisticFilterParamsBundle.accounts;
        project_uuid = statisticFilterParamsBundle.project != null ? statisticFilterParamsBundle.project.realmGet$uuid() : null;

        // The map is taken as is, not copied; the filter loop, sort and later binds all read it.
        accountTurnovers = newAccountsData;

        //заполняем иконки
        IconsProvider.LoadRequestBuilder loadRequestBuilder = new IconsProvider<Account>() {
            // A named icon is stored as a plain Bitmap and a uuid icon wrapped in RoundImage, with
            // icon_name checked first as in the request loop; a null bitmap stores nothing, so the
            // row falls back to the initial letter.
            @Override
            public void onLoaded(@Nullable String tag, @Nullable Account account, @Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    if (account != null && account.realmGet$icon_name() != null && !account.realmGet$icon_name().isEmpty()) {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(bitmap, null);
                        icons.put(account, pair);//putting into collection account and its icon in pair Bitmap OR RoundImage
                    } else if (account != null && account.realmGet$icon_uuid() != null && !account.realmGet$icon_uuid().isEmpty()) {
                        Pair<Bitmap, RoundImage> pair = new Pair<>(null, new RoundImage(bitmap));
                        icons.put(account, pair);//putting into collection account and its icon in pair Bitmap OR RoundImage
                    }
                }
            }

            @Override
            public void onFinished() {
                // Redraws once all requested icons have been delivered, so rows pick up their
                // icons.
                notifyDataSetChanged();
            }
        }.getBuilder("account");
        // Cleared before the new request is built so icons from the previous data do not linger.
        icons.clear();

        RealmResults<Account> realmAccountsResult = DataManager.getInstance().getAccounts(teamData, false, false);//получаем аккаунты
        // On a null result the filter and turnovers are already replaced, but the old account list
        // stays shown.
        if (realmAccountsResult == null)
            return;
        ArrayList<Account> newAccounts = new ArrayList<>(realmAccountsResult);

        //filter out empty accounts:
        for (int i = newAccounts.size() - 1; i >= 0; i--) {
            Account acc = newAccounts.get(i);
            Double doubleAmount = accountTurnovers.get(new AccountUuid(acc.realmGet$uuid()));
            if (doubleAmount == null || doubleAmount <= 0) {
                newAccounts.remove(i);
            } else {
                if (acc.realmGet$icon_name() != null && !acc.realmGet$icon_name().isEmpty()) {
                    loadRequestBuilder.addName(acc.realmGet$icon_name(), acc);
                } else if (acc.realmGet$icon_uuid() != null && !acc.realmGet$icon_uuid().isEmpty()) {
                    loadRequestBuilder.addImageUuid(acc.realmGet$icon_uuid(), acc);
                }
            }
        }

        // Sent only after the loop, so one request covers every kept account's icon.
        loadRequestBuilder.buildRequest();

        // Sorts by turnover descending, e.g. 120 before 45; a pair with a missing amount compares
        // equal.
        Collections.sort(newAccounts, (a1, a2) -> {
            if (accountTurnovers != null) {
                Double amount1 = accountTurnovers.get(new AccountUuid(a1.realmGet$uuid()));
                Double amount2 = accountTurnovers.get(new AccountUuid(a2.realmGet$uuid()));
                if (amount1 != null && amount2 != null)
                    return amount2.compareTo(amount1);
            }
            return 0;
        });
        // The list is swapped whole before redrawing, so binds never see a half-built list.
        accounts = newAccounts;
        notifyDataSetChanged();
    }
}
