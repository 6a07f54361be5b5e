/*
 * Checks what the bank form refuses and how a connected account is refreshed, reusing
 * openBankForm, fill and bankAccounts from BankConnectionTest. The rule tests assert that a
 * refused start leaves either the form or the main page, with no bank account added. The refresh
 * test connects the SMS-code bank, then twice taps the account on the main page, presses the
 * dialog's refresh button and runs BankRefreshService itself. It reads each outcome from the
 * posted notification.
 */
package net.brisabex.android_v2.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.service.BankRefreshService;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.bank_integration.BankIntegrationFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static net.brisabex.android_v2.services.BankConnectionTest.bankAccounts;
import static net.brisabex.android_v2.services.BankConnectionTest.fill;
import static net.brisabex.android_v2.services.BankConnectionTest.openBankForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the bank form refuses, what a refused sign-in leaves, and the refresh of a connected account. */
@RunWith(RobolectricTestRunner.class)
public class BankRulesTest extends ServiceTestCase {

    @Test
    public void formStartsOnlyWithTheTermsAcceptedAndEveryFieldFilled() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        View form = openBankForm(activity, "Demo Bank");
        View start = form.findViewById(R.id.start_button);

        // Before anything is done, start is disabled. Clicking the terms checkbox alone enables
        // it, before any field is filled.
        assertFalse(start.isEnabled());
        form.findViewById(R.id.checkboxAgreeTerms).performClick();
        assertTrue(start.isEnabled());

        // The second field is left empty, so start must show the required-fields message instead
        // of starting. The progress bar stays hidden, the form is still shown and no account is
        // added.
        fill(form, "demo", "");
        start.performClick();

        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.empty_required_fields)), 5000));
        assertEquals(View.GONE, form.findViewById(R.id.rlProgressBar).getVisibility());
        assertNotNull(AppHarness.shown(activity, BankIntegrationFragment.class));
        assertEquals(0, bankAccounts(DataManager.getInstance().getTeamData()).size());
    }

    @Test
    public void refusedPasswordOrSmsCodeReturnsToTheMainPageWithoutAccounts() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        TeamDataContainer team = DataManager.getInstance().getTeamData();

        View form = openBankForm(activity, "Demo Bank");
        // A wrong password sends the app back to the main page. The second form is then opened
        // from there, so the first refusal must leave the app usable.
        fill(form, "demo", "wrong");
        form.findViewById(R.id.checkboxAgreeTerms).performClick();
        form.findViewById(R.id.start_button).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 10000));

        View second = openBankForm(activity, "Secure Bank (SMS code)");
        fill(second, "anna", "1234");
        second.findViewById(R.id.checkboxAgreeTerms).performClick();
        second.findViewById(R.id.start_button).performClick();
        assertTrue(AppHarness.waitUntil(() -> "sms_code".equals(second.findViewById(R.id.et_1).getTag()), 10000));
        // The code 0000 is refused, where 4711 succeeds in the other tests. After both refusals
        // the team must still have no bank account.
        fill(second, "0000");
        second.findViewById(R.id.start_button).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 10000));

        assertEquals(0, bankAccounts(team).size());
    }

    @Test
    public void refreshOfAConnectedAccountIsNotifiedAndASecondOneWithinAMinuteIsTooEarly() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        View form = openBankForm(activity, "Secure Bank (SMS code)");
        fill(form, "anna", "1234");
        form.findViewById(R.id.checkboxAgreeTerms).performClick();
        form.findViewById(R.id.start_button).performClick();
        assertTrue(AppHarness.waitUntil(() -> "sms_code".equals(form.findViewById(R.id.et_1).getTag()), 10000));
        fill(form, "4711");
        form.findViewById(R.id.start_button).performClick();
        // Both conditions must hold together: the card exists and the main page is back, so the
        // account's row can be found there.
        assertTrue(AppHarness.waitUntil(() -> bankAccounts(team).size() == 1
                && AppHarness.shown(activity, MainPageFragment.class) != null, 10000));
        Account card = bankAccounts(team).get(0);

        refreshFromTheMainPage(activity, card.name);
        assertTrue(AppHarness.waitUntil(() -> activity.getString(R.string.bank_refresh_complete).equals(refreshNotice()), 12000));

        refreshFromTheMainPage(activity, card.name);
        // The second refresh follows the first at once, with nothing in between, and must be
        // reported as too early.
        assertTrue(AppHarness.waitUntil(() -> activity.getString(R.string.bank_integration_too_early).equals(refreshNotice()), 5000));
    }

    /** The account's row on the main page, its refresh dialog's button, then the started service run as the system runs it. */
    private static void refreshFromTheMainPage(MainActivity activity, String accountName) {
        // Waits until the main page lists a row with the account's name, since row returns -1
        // until then.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null
                && row(AppHarness.shown(activity, MainPageFragment.class).mainFragmentAccountList, accountName) >= 0, 10000));
        RecyclerView accounts = AppHarness.shown(activity, MainPageFragment.class).mainFragmentAccountList;
        Rows.tap(accounts, row(accounts, accountName), R.id.rlAccount);
        // The refresh dialog is the latest dialog Robolectric recorded after the row was tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.refresh_button).performClick();
        // Robolectric only records the intent of a started service. The test checks that the
        // intent targets BankRefreshService, then builds the service with that intent and runs its
        // start command with flags 0 and start id 1.
        Intent started = shadowOf((Application) activity.getApplicationContext()).getNextStartedService();
        assertEquals(BankRefreshService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(BankRefreshService.class, started).create().startCommand(0, 1);
    }

    /**
     * Returns the index of the first row whose texts contain the name, or -1 when none does.
     */
    private static int row(RecyclerView accounts, String accountName) {
        for (int i = 0; i < accounts.getAdapter().getItemCount(); i++) {
            if (AppHarness.texts(Rows.row(accounts, i)).contains(accountName)) return i;
        }
        return -1;
    }

    /**
     * Reads the text of the notification posted with tag NotifyTAG and id 1, or returns null if
     * there is none. A later post under the same tag and id replaces it.
     */
    private static String refreshNotice() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification("NotifyTAG", 1);
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
