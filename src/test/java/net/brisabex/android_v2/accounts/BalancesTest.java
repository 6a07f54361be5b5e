package net.brisabex.android_v2.accounts;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.CurrencyAmountsDialog;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account balances on the main page and the totals per currency. */
@RunWith(RobolectricTestRunner.class)
public class BalancesTest extends SettledTestCase {

    private static String money(double amount, String currency) {
        DataManager dm = DataManager.getInstance();
        return dm.formatAmountWithStore(dm.getGlobal(), amount, currency, null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
    }

    /**
     * Balance = initial + income - expense - transfers out (their amount) + transfers in (their
     * amount2, what reached the account). The two accounts are in currencies no other account of
     * the tests uses, so the dialog's totals for them are these balances.
     */
    @Test
    public void mainPageShowsBalancesAndTheDialogTheirTotalsPerCurrency() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        String chf = Ui.addAccount("Francs " + tag, "CHF", 100);
        String jpy = Ui.addAccount("Yen " + tag, "JPY", 0);
        String income = dm.getCategoriesIsParentNonHelper(team, "income", true).get(0).realmGet$uuid();
        String expense = dm.getCategoriesIsParentNonHelper(team, "expense", true).get(0).realmGet$uuid();
        long now = System.currentTimeMillis();
        dm.addTransaction(team, chf, 50.0, "income", income, null, now, null, false, null, null, null, null, null);
        dm.addTransaction(team, chf, 30.0, "expense", expense, null, now, null, false, null, null, null, null, null);
        dm.addTransfer(team, chf, jpy, null, 20.0, 22.0, new DateTime(), null, null, false);
        dm.addTransfer(team, jpy, chf, null, 10.0, 9.0, new DateTime(), null, null, false);

        activity.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        MainPageFragment page = Ui.await(activity, MainPageFragment.class);
        RecyclerView accounts = page.getView().findViewById(R.id.rvAccounts);
        assertTrue(AppHarness.waitUntil(() -> rowShows(accounts, "Francs " + tag, money(109, "CHF"))
                && rowShows(accounts, "Yen " + tag, money(12, "JPY")), 10000));

        page.getView().findViewById(R.id.infoIcon).performClick();
        CurrencyAmountsDialog dialog = Ui.await(activity, CurrencyAmountsDialog.class);
        RecyclerView totals = dialog.getView().findViewById(R.id.currenciesList);
        assertTrue(AppHarness.waitUntil(() -> totals.getAdapter().getItemCount() > 0, 10000));
        List<String> lines = AppHarness.texts(totals);
        assertTrue(lines.toString(), lines.contains(money(109, "CHF")));
        assertTrue(lines.toString(), lines.contains(money(12, "JPY")));
    }

    /** A restart with a stored login opens the main page at once, with the total it showed before. */
    @Test
    public void totalBalanceShowsAfterARestartWithAStoredLogin() throws Exception {
        MainActivity first = AppHarness.loggedIn();
        assertTrue(AppHarness.waitUntil(() -> total(first) != null, 10000));
        Double before = total(first);
        AppHarness.settle();
        AppHarness.endProcess();

        MainActivity activity = AppHarness.launch();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 30000));
        // the start counts the balances more than once: the total is read once all counts are in
        AppHarness.settle();
        AppHarness.waitUntil(() -> false, 1000);
        assertEquals(before, total(activity));
    }

    /** The total balance the main page shows, as a number, or null while it shows none. */
    private static Double total(MainActivity activity) {
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        if (page == null) return null;
        TextSwitcher switcher = page.getView().findViewById(R.id.tvTotalBalanceSwitcher);
        String text = ((TextView) switcher.getCurrentView()).getText().toString().replaceAll("[^\\d.-]", "");
        return text.isEmpty() ? null : Double.valueOf(text);
    }

    /** The total is in the app's currency (EUR): other currencies at their rate, excluded accounts left out. */
    @Test
    public void totalBalanceConvertsOtherCurrenciesAndLeavesExcludedAccountsOut() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        assertTrue(AppHarness.waitUntil(() -> total(activity) != null, 10000));
        double before = total(activity);

        dm.addAccount("Dollars " + tag, dm.getCurrency(dm.getGlobal(), "USD"), dm.getCountry("DEU"), null, 100.0,
                null, false, false, null, null, null, null, null);
        dm.addAccount("Aside " + tag, dm.getCurrency(dm.getGlobal(), "EUR"), dm.getCountry("DEU"), null, 1000.0,
                null, false, true, null, null, null, null, null);
        activity.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        // 100 USD at the reference rate 0.92
        assertTrue(AppHarness.waitUntil(() -> total(activity) != null
                && Math.abs(total(activity) - (before + 92)) < 0.001, 10000));
    }

    private static boolean rowShows(RecyclerView list, String name, String sum) {
        int position = Ui.rowWith(list, name);
        if (position < 0) return false;
        View row = Ui.row(list, position);
        return AppHarness.texts(row).contains(sum);
    }
}
