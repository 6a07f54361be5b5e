/*
 * Lists per-agent, per-currency debt totals in a RecyclerView, built from the team's LoanHistory
 * records that are not deleted. The constructor runs the query, puts change listeners on the
 * results and on the team's loan agents, and calls calculateData. calculateData sums each
 * agent/currency pair, sorts the pairs into a settled (done) list and an open (current) list, and
 * requests agent icons. Every Realm change reruns calculateData, redraws the rows and tells the
 * external listener. setDoneType chooses which list is shown; in CURRENT mode a trailing "add" row
 * opens a new transaction.
 */
package net.brisabex.android_v2.view.fragments.debts.all_debts;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.debts.DebtsTransactionFragment;
import net.brisabex.android_v2.view.fragments.debts.agent_and_currency.DebtsDetailsFragment;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowCompletionMode;
import net.brisabex.android_v2.view.fragments.debts.enums.ShowWhomMode;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentCategoryAdapter;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class DebtsAdapter extends RecyclerView.Adapter<DebtsAdapter.ViewHolder> {

    private ShowCompletionMode showMode = ShowCompletionMode.CURRENT;
    private ArrayList<TotalDebt> currentTotalDebts = new ArrayList<>();
    private ArrayList<TotalDebt> doneTotalDebts = new ArrayList<>();
    /**
     * Both maps are passed into DataManager's formatting and rate lookups on each call and live as
     * long as the adapter.
     */
    private final Map<String, Currency> toStoreCurrency = new HashMap<>();
    private final Map<String, CurrencyRate> toStoreRates = new HashMap<>();
    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamDataContainer = dataManager.getTeamData();
    private GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * Filled by iconsProvider.onLoaded and emptied at the start of each icon request in
     * calculateData.
     */
    private Map<LoanAgent, RoundImage> icons = new HashMap<>();
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    private ShowWhomMode debtsType;
    /**
     * Held weakly so the adapter does not keep the listener alive; get() can return null, which
     * onRealmDataChanged checks.
     */
    private final WeakReference<DataChangeExternalListener> dataChangeExternalListener;
    private RealmResults<LoanHistory> values;
    /**
     * Kept in fields so removeRealmListeners can remove the same instances that were added.
     */
    private final RealmChangeListener<RealmResults<LoanHistory>> changeListenerLoanHistory;
    private final RealmChangeListener<RealmList<LoanAgent>> changeListenerLoanAgent;
    private IconsProvider<LoanAgent> iconsProvider;
    /**
     * Padding of 3 dp, converted to pixels once in the constructor and applied around agent icons.
     */
    private final int pix3;

    public DebtsAdapter(ShowWhomMode debtsType, DataChangeExternalListener dataChangeExternalListener) {
        this.debtsType = debtsType;
        this.dataChangeExternalListener = new WeakReference<>(dataChangeExternalListener);
        // values must exist before the listeners are attached and before calculateData, which
        // queries it.
        values = performQuery();
        changeListenerLoanHistory = data -> onRealmDataChanged();
        changeListenerLoanAgent = changedData -> onRealmDataChanged();
        values.addChangeListener(changeListenerLoanHistory);
        teamDataContainer.realmGet$loan_agents().addChangeListener(changeListenerLoanAgent);
        // onLoaded keeps an icon only when there is a bitmap and the agent has a non-empty
        // icon_uuid; onFinished redraws every row once the request is done.
        iconsProvider = new IconsProvider<LoanAgent>(){

            @Override
            public void onLoaded(String dataTag, LoanAgent tag, Bitmap bitmap) {
                if (bitmap != null && tag != null && tag.realmGet$icon_uuid() != null && !tag.realmGet$icon_uuid().isEmpty()) {
                    icons.put(tag, new RoundImage(bitmap));
                }
            }

            @Override
            public void onFinished() {
                notifyDataSetChanged();
            }
        };

        // The chart library's Utils needs the context from init before convertDpToPixel can use
        // display metrics.
        Utils.init(App.getInstance());
        pix3 = (int)Utils.convertDpToPixel(3);
        // Runs last because it uses iconsProvider, which is created just above.
        calculateData();
    }

    private void onRealmDataChanged() {
        // Totals are recomputed before the redraw and the external callback, so both see the new
        // values.
        calculateData();
        notifyDataSetChanged();
        DataChangeExternalListener externalListener = this.dataChangeExternalListener.get();
        if (externalListener != null) externalListener.notifyDataChanged();
    }

    private void calculateData() {
        // One LoanHistory per distinct agent/currency pair; each pair becomes at most one row.
        RealmResults<LoanHistory> distinct = values.where().distinct("agent_uuid", "currency_code").findAll();
        if (distinct != null) {
            currentTotalDebts.clear();
            doneTotalDebts.clear();
            for (LoanHistory item : distinct) {
                // debit holds the sum of entries typed "credit" and credit holds the sum typed
                // "debit". Example: "credit" entries of 100 and 30 with one "debit" entry of 50
                // give debit 130 and credit 50, so the difference is 80. That is an I_OWE row of
                // 80, and HE_OWES_TO_ME adds no row.
                Double debit = values.where().equalTo("agent_uuid", item.realmGet$agent_uuid()).equalTo("currency_code", item.realmGet$currency_code()).equalTo("type", "credit").sum("amount").doubleValue();
                Double credit = values.where().equalTo("agent_uuid", item.realmGet$agent_uuid()).equalTo("currency_code", item.realmGet$currency_code()).equalTo("type", "debit").sum("amount").doubleValue();
                LoanAgent loan_agent = dataManager.getLoanAgent(teamDataContainer, item.realmGet$agent_uuid());
                // A gap under 0.01 counts as settled and is listed as done with amount 0.0 in
                // either mode. For example, 100 against 99.995 is settled.
                if (Math.abs(debit - credit) < 0.01) {
                    doneTotalDebts.add(new TotalDebt(loan_agent.realmGet$uuid(), loan_agent.realmGet$name(), item.realmGet$currency_code(), 0.0, loan_agent));
                } else if (debit > credit && debtsType.equals(ShowWhomMode.I_OWE)) {
                    currentTotalDebts.add(new TotalDebt(loan_agent.realmGet$uuid(), loan_agent.realmGet$name(), item.realmGet$currency_code(), debit-credit, loan_agent));
                } else if (debit < credit && debtsType.equals(ShowWhomMode.HE_OWES_TO_ME)){
                    currentTotalDebts.add(new TotalDebt(loan_agent.realmGet$uuid(), loan_agent.realmGet$name(), item.realmGet$currency_code(), credit-debit, loan_agent));
                }
            }

            // Sorts by agent name, then by currency code. String.compareTo is case-sensitive, so
            // "Bob" sorts before "alice".
            Comparator<TotalDebt> c = new Comparator<TotalDebt>() {
                @Override
                public int compare(TotalDebt ca1, TotalDebt ca2) {
                    int res = ca1.agent_name.compareTo(ca2.agent_name);
                    if (res == 0) res = ca1.currency.compareTo(ca2.currency);
                    return res;
                }
            };
            Collections.sort(currentTotalDebts, c);
            Collections.sort(doneTotalDebts, c);
        } else {
            currentTotalDebts.clear();
            doneTotalDebts.clear();
        }
        // Icons are requested for every agent that appears in values, including agents whose debts
        // are settled.
        IconsProvider<LoanAgent>.LoadRequestBuilder builder = iconsProvider.getBuilder(null);
        RealmResults<LoanHistory> agents = values.where().distinct("agent_uuid").findAll();
        // Emptied before the new request so that icons of removed agents or changed icon ids do
        // not linger.
        icons.clear();
        for (LoanHistory agent : agents) {
            LoanAgent la = dataManager.getLoanAgent(teamDataContainer, agent.realmGet$agent_uuid());
            if (la.realmGet$icon_uuid() != null && !la.realmGet$icon_uuid().isEmpty())
                builder.addImageUuid(la.realmGet$icon_uuid(), la);
        }
        builder.buildRequest();
    }

    private RealmResults<LoanHistory> performQuery() {
        // Realm results update live, so the same query object stays valid and the change listener
        // fires on edits.
        RealmQuery<LoanHistory> q = teamDataContainer.realmGet$loan_history()
            .where()
            .equalTo("is_deleted", false);
        return q.findAll();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_fragment_main_recycler_view_item_category, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TotalDebt td = getItem(position);
        if(td == null){
            // trailing "add" item
            holder.name.setText(null);
            holder.signChar.setText(null);
            // Holders are reused, so text, bitmap and visibility left from an agent row must all
            // be reset here.
            holder.iconPic.setBackgroundResource(R.drawable.add_account_category);
            holder.iconPic.setImageBitmap(null);
            holder.iconPic.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.INVISIBLE);
            holder.sum.setVisibility(View.INVISIBLE);

        }else {
            LoanAgent loan_agent = td.agent;
            RoundImage icon = icons.get(loan_agent);

            // An agent shows its loaded icon; without one, the row shows the first letter of the
            // name instead.
            if (icon != null) {
                holder.signChar.setVisibility(View.INVISIBLE);
                holder.iconPic.setBackground(null);
                holder.iconPic.setImageDrawable(icon);
                holder.iconPic.setPadding(pix3, pix3, pix3, pix3);
                holder.iconPic.setVisibility(View.VISIBLE);
            } else {
                // For example, "bob" becomes "B".
                holder.signChar.setText(td.agent_name.substring(0, 1).toUpperCase());
                holder.signChar.setVisibility(View.VISIBLE);
                holder.iconPic.setVisibility(View.INVISIBLE);
            }
            holder.icon.setVisibility(View.VISIBLE);
            // The progress ring is always full; only its drawable (chosen per mode in ViewHolder)
            // differs.
            holder.icon.setProgress(100);

            holder.name.setText(td.agent_name);
            holder.sum.setVisibility(View.VISIBLE);
            // Formats the amount in the row's own currency, not the application currency.
            holder.sum.setText(dataManager.formatAmountWithStore(globalDataContainer, td.amount, td.currency, toStoreCurrency, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS));
        }
    }

    /**
     * In CURRENT mode, a position equal to the list size is the "add" row and returns null. DONE
     * indexes the list directly. The final return is reached only if showMode matches neither
     * case.
     */
    private TotalDebt getItem(Integer position) {
        switch (showMode) {
            case CURRENT:
                if (position < currentTotalDebts.size())
                return currentTotalDebts.get(position);
                else return null;
            case DONE:
                return doneTotalDebts.get(position);
        }
        return new TotalDebt("","","",0d, null);
    }

    @Override
    public int getItemCount() {
        switch (showMode) {
            case CURRENT:
                // One extra row for the "add" item. For example, 3 open debts give 4 rows, and
                // position 3 is the add row. DONE has no add row.
                return currentTotalDebts.size() +1;
            case DONE:
                return doneTotalDebts.size();
        }
        return 0;
    }

    /**
     * Only stores the mode; the rows change on the next notifyDataSetChanged.
     */
    public void setDoneType(ShowCompletionMode showMode) {
        this.showMode = showMode;
    }

    public class ViewHolder extends MainFragmentCategoryAdapter.CategoryViewHolder {
        public ViewHolder(View v) {
            super(v, null);
            // The ring drawable depends on the direction of the debts, so all holders of one
            // adapter look the same.
            if (ShowWhomMode.I_OWE.equals(debtsType)){
                this.icon.setProgressDrawable(v.getResources().getDrawable(R.drawable.debts_progress_drw_i_owe, null));
            } else {
                this.icon.setProgressDrawable(v.getResources().getDrawable(R.drawable.debts_progress_drw_he_owes_to_me, null));

            }
            this.iconSelectRing.setVisibility(View.GONE);
            rlAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips clicks on a holder that is being removed or is not yet laid out.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    TotalDebt n = getItem(getAdapterPosition());
                    MainActivity act = App.getInstance().getWeakMainActivity();
                    if (n == null) {
                        if (act != null) {
                            FragmentManager fm = act.getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            // The add row opens a blank transaction: "credit" in I_OWE mode,
                            // otherwise "debit".
                            ft.replace(R.id.fragmentContainer, DebtsTransactionFragment.newInstance(null, null, ShowWhomMode.I_OWE.equals(debtsType) ? "credit" : "debit", false), DebtsTransactionFragment.class.getName());
                            ft.addToBackStack(null);
                            // commitAllowingStateLoss lets the commit go through even after the
                            // activity has saved its state.
                            ft.commitAllowingStateLoss();
                        }
                        return;
                    }
                    // Details open only for a row with a non-empty agent_uuid, and they receive
                    // the current direction and completion mode.
                    if (act != null && n.agent_uuid != null && !n.agent_uuid.isEmpty()) {
                        FragmentManager fm = act.getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        ft.replace(R.id.fragmentContainer, DebtsDetailsFragment.newInstance(n.agent_uuid, debtsType, showMode), DebtsDetailsFragment.class.getName());
                        ft.addToBackStack(null);
                        ft.commitAllowingStateLoss();
                    }
                }
            });
        }
    }

    /**
     * The only place where both Realm listeners are detached.
     */
    public void removeRealmListeners() {
        values.removeChangeListener(changeListenerLoanHistory);
        teamDataContainer.realmGet$loan_agents().removeChangeListener(changeListenerLoanAgent);
    }

    /**
     * One row: the agent, the currency code, and the open amount (always positive) or 0.0 for a
     * settled pair.
     */
    private class TotalDebt {

        String agent_uuid;
        String agent_name;
        String currency;
        Double amount;
        LoanAgent agent;


        TotalDebt(String agent_uuid, String agent_name, String currency, Double amount, LoanAgent agent) {
            this.agent_uuid = agent_uuid;
            this.agent_name = agent_name;
            this.currency = currency;
            this.amount = amount;
            this.agent = agent;
        }
    }

    /**
     * Sums only the current debts, each multiplied by the rate coefficient into the application
     * currency. For example, 80 at coefficient 0.9 plus 20 at coefficient 1.0 gives 92.
     */
    public Double getTotal () {
        return Stream.of(currentTotalDebts)
            .reduce(0d, (a, i) -> a
                    + i.amount * dataManager.getCurrencyRate(i.currency, application_currency_code, toStoreRates).realmGet$coeff()
            );
    }
}
