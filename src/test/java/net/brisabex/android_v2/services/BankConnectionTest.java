/*
 * Tests connecting a bank through the bank integration form under Robolectric, and reads the
 * result back from the team's local accounts. openBankForm walks from settings through the account
 * list, the add-account chooser and the bank list to one bank's form. fill types into that form's
 * fields, and bankAccounts selects the accounts that carry an auth_uuid, which is how the tests
 * tell bank-linked accounts apart. Each test logs in as a user from ServerCalls.newUser(). The
 * tests cover a two-field sign-in, an SMS code step that survives the activity being stopped and
 * resumed, and a bank that is refused with an alert.
 */
package net.brisabex.android_v2.services;

import android.app.Instrumentation;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.bank_integration.BankIntegrationFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.NewAccountChooserFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.PrepareBankSyncFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connecting a bank through its form: the bank's accounts become the team's accounts. */
@RunWith(RobolectricTestRunner.class)
public class BankConnectionTest extends ServiceTestCase {

    /** Settings → accounts → add → with bank sync → the bank's tile; returns the bank's form once it shows its fields. */
    static View openBankForm(MainActivity activity, String bankName) {
        // view returns null until its screen is shown, so each step waits for the screen before
        // reading its views.
        activity.getMainHolder().settings.performClick();
        assertTrue(AppHarness.waitUntil(() -> view(activity, MainSettingsFragment.class) != null, 10000));
        view(activity, MainSettingsFragment.class).findViewById(R.id.accounts).performClick();
        assertTrue(AppHarness.waitUntil(() -> view(activity, AccountList.class) != null, 10000));
        RecyclerView accounts = view(activity, AccountList.class).findViewById(R.id.accountList);
        // The last row of the account list is taken as the add entry, and tapping its rlAccount
        // opens the chooser of new account kinds.
        Rows.tap(accounts, accounts.getAdapter().getItemCount() - 1, R.id.rlAccount);
        assertTrue(AppHarness.waitUntil(() -> view(activity, NewAccountChooserFragment.class) != null, 10000));
        view(activity, NewAccountChooserFragment.class).findViewById(R.id.with_sync_layout).performClick();
        assertTrue(AppHarness.waitUntil(() -> view(activity, PrepareBankSyncFragment.class) != null, 10000));
        RecyclerView banks = view(activity, PrepareBankSyncFragment.class).findViewById(R.id.rvBanks);
        // The bank list fills after its screen appears, so the scan waits for at least one row.
        assertTrue(AppHarness.waitUntil(() -> banks.getAdapter().getItemCount() > 0, 10000));
        // Rows are matched by whether their texts contain bankName, and the first match is tapped.
        // The form is returned only once field_1 shows, so callers can fill it at once. If no row
        // matches, the method ends in an AssertionError that names the bank.
        for (int i = 0; i < banks.getAdapter().getItemCount(); i++) {
            if (AppHarness.texts(Rows.row(banks, i)).contains(bankName)) {
                Rows.tap(banks, i, R.id.rlAccount);
                assertTrue(AppHarness.waitUntil(() -> view(activity, BankIntegrationFragment.class) != null
                        && view(activity, BankIntegrationFragment.class).findViewById(R.id.field_1).getVisibility() == View.VISIBLE, 10000));
                return view(activity, BankIntegrationFragment.class);
            }
        }
        throw new AssertionError("no bank " + bankName);
    }

    /**
     * Returns the root view of the shown fragment of that class, or null when none is shown. The
     * fragment's own view may still be null.
     */
    static View view(MainActivity activity, Class<? extends androidx.fragment.app.Fragment> screen) {
        androidx.fragment.app.Fragment f = AppHarness.shown(activity, screen);
        return f == null ? null : f.getView();
    }

    /**
     * Values go in order to et_1, et_2 and et_3, and fewer values leave the later fields
     * untouched. For example, fill(form, "4711") sets only et_1.
     */
    static void fill(View form, String... values) {
        int[] ids = {R.id.et_1, R.id.et_2, R.id.et_3};
        for (int i = 0; i < values.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
    }

    /**
     * Queries the team's accounts for a non-null auth_uuid. The tests count these as the accounts
     * added by a bank connection.
     */
    static List<Account> bankAccounts(TeamDataContainer team) {
        return team.accounts.where().isNotNull("auth_uuid").findAll();
    }

    @Test
    public void demoBankFormAddsTheBanksAccountsToTheTeam() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        TeamDataContainer team = DataManager.getInstance().getTeamData();

        View form = openBankForm(activity, "Demo Bank");
        fill(form, "demo", "demo");
        form.findViewById(R.id.checkboxAgreeTerms).performClick();
        form.findViewById(R.id.start_button).performClick();

        // The demo sign-in yields two accounts. Both share one auth_login_uuid, which ties them to
        // the same bank login, and both carry the bank_uuid expected for this bank.
        assertTrue(AppHarness.waitUntil(() -> bankAccounts(team).size() == 2, 10000));
        List<Account> added = bankAccounts(team);
        assertEquals("Demo Bank current account", added.get(0).name);
        assertEquals("Demo Bank", added.get(1).name);
        assertNotNull(added.get(0).auth_login_uuid);
        assertEquals(added.get(0).auth_login_uuid, added.get(1).auth_login_uuid);
        assertEquals("896ff4dd-7126-4f67-8cd2-d6e4d2cea24b", added.get(0).bank_uuid);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 10000));
        // Back on the main page, the completion string must appear somewhere in the window's view
        // tree.
        assertTrue(AppHarness.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.bank_integration_complete)));
    }

    @Test
    public void secureBankAsksForTheSmsCodeBeforeItsAccountIsAdded() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        TeamDataContainer team = DataManager.getInstance().getTeamData();

        View form = openBankForm(activity, "Secure Bank (SMS code)");
        fill(form, "anna", "1234");
        form.findViewById(R.id.checkboxAgreeTerms).performClick();
        form.findViewById(R.id.start_button).performClick();

        // Once the bank asks for a code, et_1 is tagged sms_code and the second field is hidden.
        // No account exists until the code is sent.
        assertTrue(AppHarness.waitUntil(() -> "sms_code".equals(form.findViewById(R.id.et_1).getTag()), 10000));
        assertEquals(View.GONE, form.findViewById(R.id.field_2).getVisibility());
        assertEquals(0, bankAccounts(team).size());

        // the user opens the messages app and comes back: the form still asks for the code
        Instrumentation device = ShadowInstrumentation.getInstrumentation();
        // Runs pause, stop, restart, start and resume in that order, as the system does when the
        // user leaves and comes back. The form must still be asking for the code afterwards.
        device.callActivityOnPause(activity);
        device.callActivityOnStop(activity);
        device.callActivityOnRestart(activity);
        device.callActivityOnStart(activity);
        device.callActivityOnResume(activity);
        // The progress bar going away marks the resumed form as settled before its tag is checked.
        assertTrue(AppHarness.waitUntil(() -> form.findViewById(R.id.rlProgressBar).getVisibility() == View.GONE, 10000));
        assertEquals("sms_code", form.findViewById(R.id.et_1).getTag());
        fill(form, "4711");
        form.findViewById(R.id.start_button).performClick();

        // The code 4711 completes this sign-in and adds exactly one account.
        assertTrue(AppHarness.waitUntil(() -> bankAccounts(team).size() == 1, 10000));
        assertEquals("Secure Bank card", bankAccounts(team).get(0).name);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 10000));
    }

    @Test
    public void bankThatSignsInOnItsOwnPageIsRefusedWithAnAlert() throws Exception {
        // This user is created with GBR, for which the first row of the bank list must be Redirect
        // Bank, as asserted below.
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser("GBR"), ServerCalls.PASSWORD);
        TeamDataContainer team = DataManager.getInstance().getTeamData();

        // The path repeats openBankForm by hand because that helper waits for field_1, and this
        // bank ends in an alert instead.
        activity.getMainHolder().settings.performClick();
        assertTrue(AppHarness.waitUntil(() -> view(activity, MainSettingsFragment.class) != null, 10000));
        view(activity, MainSettingsFragment.class).findViewById(R.id.accounts).performClick();
        assertTrue(AppHarness.waitUntil(() -> view(activity, AccountList.class) != null, 10000));
        RecyclerView accounts = view(activity, AccountList.class).findViewById(R.id.accountList);
        Rows.tap(accounts, accounts.getAdapter().getItemCount() - 1, R.id.rlAccount);
        assertTrue(AppHarness.waitUntil(() -> view(activity, NewAccountChooserFragment.class) != null, 10000));
        view(activity, NewAccountChooserFragment.class).findViewById(R.id.with_sync_layout).performClick();
        assertTrue(AppHarness.waitUntil(() -> view(activity, PrepareBankSyncFragment.class) != null, 10000));
        RecyclerView banks = view(activity, PrepareBankSyncFragment.class).findViewById(R.id.rvBanks);
        assertTrue(AppHarness.texts(Rows.row(banks, 0)).contains("Redirect Bank"));
        Rows.tap(banks, 0, R.id.rlAccount);

        assertTrue(AppHarness.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        // The alert must carry the bank_oauth_type_error string. The app then returns to the main
        // page without adding any bank account.
        assertEquals(activity.getString(R.string.bank_oauth_type_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 10000));
        assertEquals(0, bankAccounts(team).size());
    }
}
