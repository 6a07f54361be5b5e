/*
 * Tests the path from a bank app's notification to an operation. post hands a notification to
 * NLService as the system would, and operationWith looks up the result in the team's transactions
 * by description. Routing depends on account mentions, which are texts linked to an account that
 * the link screen adds, edits and deletes. It also depends on the platform's push parse rules,
 * which the push settings screen reloads. makeTeamPaid writes a premium subscription into Realm,
 * because for an unpaid team the push entry opens the premium offer instead of the settings.
 */
package net.brisabex.android_v2.services;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.service.NLService;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.push.AccountMentionInfoFragment;
import net.brisabex.android_v2.view.fragments.push.PushNotificationLinkAccountFragment;
import net.brisabex.android_v2.view.fragments.push.PushNotificationSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountListVerticalAdapter;
import net.brisabex.android_v2.view.fragments.settings.premium.OfferPremiumFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Bank app notifications read by the notification listener and turned into operations by the server's push rules. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest extends ServiceTestCase {

    /**
     * The package the notifications are posted under, and the app id the parse rules are matched
     * against.
     */
    static final String BANK_APP = "com.demobank.mobile";
    /**
     * The account uuid that an operation from a card *4242 notification is expected to land on.
     */
    static final String CARD_UUID = "8b16c379-051d-41cf-b125-9cdcd14d1b49";

    /** Hands a notification of that app to the listener service as the system would. */
    static void post(String packageName, String text) {
        // Builds the notification on channel bank, with the title Demo Bank and the given text.
        // That text is what the rules parse and what becomes the operation's description.
        Notification notification = new Notification.Builder(App.getInstance(), "bank")
                .setContentTitle("Demo Bank")
                .setContentText(text)
                .build();
        // Both package fields are the app's package, with id 1, no tag, this process's uid and
        // user, and a post time of now.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // A new NLService is created for each post and its callback is called directly. The tests
        // read the operation right after post, with no wait.
        Robolectric.buildService(NLService.class).create().get().onNotificationPosted(sbn);
    }

    static TransactionInfo operationWith(String description) {
        // Returns the first transaction whose description equals the text, or null.
        return DataManager.getInstance().getTeamData().transactions.where().equalTo("description", description).findFirst();
    }

    /** Test-only: the current team gets a premium subscription running for a month. */
    static void makeTeamPaid() {
        // The subscription is created and linked to the team inside one Realm transaction. It runs
        // until a month from now, stored as a date-time string.
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Subscription subscription = realm.createObject(Subscription.class);
        subscription.type = "premium";
        subscription.until = DateTime.now().plusMonths(1).toString();
        team.subscription = subscription;
        realm.commitTransaction();
    }

    /**
     * Clicks a drawer item and returns the fragment of the given class once it is shown. The
     * assertion fails if that screen does not appear within the limit.
     */
    static <T> T open(MainActivity activity, View drawerItem, Class<T> screen) {
        drawerItem.performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, screen) != null, 10000));
        return AppHarness.shown(activity, screen);
    }

    /** Drawer → push settings → link accounts; returns the list of mentions. */
    static RecyclerView openLinkScreen(MainActivity activity) {
        PushNotificationSettingsFragment settings = open(activity, activity.getMainHolder().push, PushNotificationSettingsFragment.class);
        settings.getView().findViewById(R.id.linkAccountButton).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, PushNotificationLinkAccountFragment.class) != null, 10000));
        return AppHarness.shown(activity, PushNotificationLinkAccountFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** The list's trailing add row, the account picked from the account list, the text typed, then back. */
    static void typeNewMention(MainActivity activity, RecyclerView mentions, Account account, String text) {
        // The last row is the add row. The account is then tapped at its index in the adapter's
        // own list, and indexOf gives -1 if the account is not listed.
        Rows.tap(mentions, mentions.getAdapter().getItemCount() - 1, 0);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, AccountList.class) != null
                && AppHarness.shown(activity, AccountList.class).getView() != null, 10000));
        RecyclerView accounts = AppHarness.shown(activity, AccountList.class).getView().findViewById(R.id.accountList);
        List<Account> listed = ((AccountListVerticalAdapter) accounts.getAdapter()).getAdapterAccounts();
        Rows.tap(accounts, listed.indexOf(account), R.id.rlAccount);
        // The wait also requires the account list to be gone, so the info screen that is read is
        // the one opened for this mention.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, AccountMentionInfoFragment.class) != null
                && AppHarness.shown(activity, AccountMentionInfoFragment.class).getView() != null
                && AppHarness.shown(activity, AccountList.class) == null, 10000));
        AccountMentionInfoFragment info = AppHarness.shown(activity, AccountMentionInfoFragment.class);
        ((EditText) info.getView().findViewById(R.id.etComment)).setText(text);
        // Pressing back leaves the info screen. The tests check afterwards whether the mention was
        // stored or refused.
        activity.onBackPressed();
    }

    @Test
    public void matchingBankNotificationBecomesAnExpenseOnTheMentionedAccount() throws Exception {
        AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        // The random part keeps the description unique. The amount 12,50, written with a decimal
        // comma, must become 12.5 and go to CARD_UUID under the unassigned_out category.
        String text = "Purchase 12,50 EUR at Bakery " + UUID.randomUUID() + " with card *4242";

        post(BANK_APP, text);

        TransactionInfo operation = operationWith(text);
        assertNotNull(operation);
        assertEquals(CARD_UUID, operation.account_uuid);
        assertEquals(12.5, operation.amount, 0.0);
        assertEquals(DataManager.getInstance().getCategoryBySystemCode(team, "unassigned_out", null).uuid, operation.category_uuid);
    }

    @Test
    public void updateRulesOnThePushSettingsScreenReloadsThePlatformRules() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        makeTeamPaid();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing every parse rule inside a transaction makes a matching notification produce no
        // operation, and createTransactionFromNotification confirms this by returning false.
        DataManager.getMainDataContainer().realmGet$platformDataContainer().realmGet$pushParseRule().clear();
        realm.commitTransaction();
        assertFalse(DataManager.getInstance().createTransactionFromNotification(BANK_APP, "", "Purchase 5 EUR with card *4242"));

        PushNotificationSettingsFragment settings = open(activity, activity.getMainHolder().push, PushNotificationSettingsFragment.class);
        settings.getView().findViewById(R.id.updateRulesButton).performClick();

        // The reload must bring back two rules for BANK_APP and show the received message.
        assertTrue(AppHarness.waitUntil(() -> DataManager.getMainDataContainer().realmGet$platformDataContainer()
                .realmGet$pushParseRule().where().equalTo("appId", BANK_APP).count() == 2, 10000));
        assertTrue(AppHarness.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.push_rules_received)));
    }

    @Test
    public void pushSettingsOfAnUnpaidTeamOfferPremiumInstead() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // For an unpaid team, the push item opens the premium offer, and the settings screen is
        // not shown.
        open(activity, activity.getMainHolder().push, OfferPremiumFragment.class);
        assertNull(AppHarness.shown(activity, PushNotificationSettingsFragment.class));
    }

    @Test
    public void mentionTextMustHaveOneTo64Characters() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        makeTeamPaid();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        Account cash = team.accounts.where().equalTo("name", "Cash").findFirst();
        long before = dm.getAccountsMentions(team).size();
        RecyclerView mentions = openLinkScreen(activity);

        // Text made only of spaces must show the check-input message. The next text is * plus 64
        // ones, which is 65 characters, one over the limit, so it is refused as well and the count
        // stays the same.
        typeNewMention(activity, mentions, cash, "   ");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.check_correct_input)), 5000));
        typeNewMention(activity, mentions, cash, "*" + "1".repeat(64));

        assertEquals(before, dm.getAccountsMentions(team).size());
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, AccountMentionInfoFragment.class) == null, 5000));
    }

    @Test
    public void mentionsAddedEditedAndDeletedOnTheLinkScreenRouteNotifications() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        makeTeamPaid();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        Account cash = team.accounts.where().equalTo("name", "Cash").findFirst();

        // add: the trailing row, then the account, then the mention's text
        RecyclerView mentions = openLinkScreen(activity);
        // The typed " *5151 " is stored trimmed as *5151 and linked to Cash, and a notification
        // naming *5151 then lands on Cash.
        typeNewMention(activity, mentions, cash, " *5151 ");

        AccountsMention mention = dm.getAccountsMentions(team).where().equalTo("name", "*5151").findFirst();
        assertNotNull(mention);
        assertEquals(cash.uuid, mention.account_uuid);
        String first = "Purchase 3 EUR at Kiosk " + UUID.randomUUID() + " with card *5151";
        post(BANK_APP, first);
        assertEquals(cash.uuid, operationWith(first).account_uuid);

        // edit: the mention's row, then a new text
        AppHarness.waitUntil(() -> mentions.getAdapter().getItemCount() == 2, 5000);
        // Tapping row 0 opens the mention's info screen for editing.
        Rows.tap(mentions, 0, 0);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, AccountMentionInfoFragment.class) != null
                && AppHarness.shown(activity, AccountMentionInfoFragment.class).getView() != null, 10000));
        AccountMentionInfoFragment info = AppHarness.shown(activity, AccountMentionInfoFragment.class);
        ((EditText) info.getView().findViewById(R.id.etComment)).setText("*5152");
        activity.onBackPressed();
        // The held mention object shows the new text. A notification naming the old *5151 now
        // yields no operation.
        assertEquals("*5152", mention.name);
        assertFalse(dm.createTransactionFromNotification(BANK_APP, "", "Purchase 3 EUR with card *5151"));

        // delete: the mention's row, then the bin
        Rows.tap(mentions, 0, 0);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, AccountMentionInfoFragment.class) != null
                && AppHarness.shown(activity, AccountMentionInfoFragment.class).getView() != null, 10000));
        // The bin icon deletes the mention and leaves none, so a notification naming *5152 yields
        // no operation either.
        AppHarness.shown(activity, AccountMentionInfoFragment.class).getView().findViewById(R.id.deleteIcon).performClick();
        assertEquals(0, dm.getAccountsMentions(team).size());
        assertFalse(dm.createTransactionFromNotification(BANK_APP, "", "Purchase 3 EUR with card *5152"));
    }
}
