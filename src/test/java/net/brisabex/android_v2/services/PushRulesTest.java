/*
 * Tests how push notifications become operations through DataManager: a text is posted as if from
 * a bank app, and the operation it produced is then looked up by that same text. Each text carries
 * a random UUID, so operationWith finds only the operation this test made and not one left by
 * another test. The last test skips the operation path and counts the raw notification bundles
 * that DataManager stores in Realm, after waiting for its writes. Every test logs in through
 * AppHarness first, so DataManager has team data to work with.
 */
package net.brisabex.android_v2.services;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import io.realm.Realm;

import static net.brisabex.android_v2.services.PushNotificationsTest.BANK_APP;
import static net.brisabex.android_v2.services.PushNotificationsTest.CARD_UUID;
import static net.brisabex.android_v2.services.PushNotificationsTest.operationWith;
import static net.brisabex.android_v2.services.PushNotificationsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules a bank notification goes through: the amount's spelling, income and expense rules, the
 * mention that names the account, and which unmatched notifications are kept for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest extends ServiceTestCase {

    @Test
    public void amountWithThousandsSpaceAndDecimalCommaIsReadWhole() throws Exception {
        AppHarness.loggedIn();
        // The space groups thousands and the comma marks decimals, so the expected amount is
        // 1234.5, not 1 or 234.5; the suffix *4242 is the mention that ties the text to the card
        // account.
        String text = "Purchase 1 234,50 EUR at Furniture " + UUID.randomUUID() + " with card *4242";

        post(BANK_APP, text);

        // A delta of 0.0 demands the exact double, which works because 1234.5 can be represented
        // exactly.
        assertEquals(1234.5, operationWith(text).amount, 0.0);
    }

    @Test
    public void incomingTransferBecomesUnassignedIncome() throws Exception {
        AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        String text = "Incoming transfer 250.00 EUR " + UUID.randomUUID() + " to account *4242";

        post(BANK_APP, text);

        // The test expects a plus operation that falls into the team's unassigned_in system
        // category, so no category is picked for this text.
        TransactionInfo operation = operationWith(text);
        assertEquals("plus", operation.type);
        assertEquals(250.0, operation.amount, 0.0);
        // CARD_UUID is the account that the mention *4242 in the text resolves to.
        assertEquals(CARD_UUID, operation.account_uuid);
        assertEquals(DataManager.getInstance().getCategoryBySystemCode(team, "unassigned_in", null).uuid, operation.category_uuid);
    }

    @Test
    public void notificationsNamingNoKnownMentionOrNoSumMakeNoOperation() throws Exception {
        AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();
        String unknownCard = "Purchase 9,99 EUR at Shop " + UUID.randomUUID() + " with card *0001";
        String zeroSum = "Purchase 0,00 EUR at Shop " + UUID.randomUUID() + " with card *4242";
        String otherApp = "Purchase 9,99 EUR at Shop " + UUID.randomUUID() + " with card *4242";

        // Each call must return false, for a different reason: unknownCard names mention *0001,
        // zeroSum has the sum 0,00, and otherApp comes from a package other than BANK_APP even
        // though it names *4242 and a nonzero sum.
        assertFalse(dm.createTransactionFromNotification(BANK_APP, "Demo Bank", unknownCard));
        assertFalse(dm.createTransactionFromNotification(BANK_APP, "Demo Bank", zeroSum));
        assertFalse(dm.createTransactionFromNotification("com.other.bank", "Other", otherApp));

        assertNull(operationWith(unknownCard));
        assertNull(operationWith(zeroSum));
        assertNull(operationWith(otherApp));
    }

    @Test
    public void unmatchedNotificationIsKeptOnlyForABankAppWithRulesUntilThatAppIsExcluded() throws Exception {
        AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();

        // Bundle ts 1 comes from a package without rules and must be dropped, while ts 2 comes
        // from BANK_APP and must be kept, so one bundle, with ts 2, remains.
        dm.addNotificationBundleIfPossible(new NotificationBundle(1L, sbn("com.other.bank"), "{}"), "com.other.bank");
        dm.addNotificationBundleIfPossible(new NotificationBundle(2L, sbn(BANK_APP), "{}"), BANK_APP);
        // Counts only after ServiceTestCase reports the Realm writes done, so the bundles just
        // added are visible.
        assertTrue(ServiceTestCase.realmWritesDone());
        assertEquals(1, bundles());
        assertEquals(2L, Realm.getDefaultInstance().where(NotificationBundle.class).findFirst().ts);

        // Excluding BANK_APP also removes the kept bundle, and afterwards even the new ts 3 bundle
        // is not stored, so the count goes from 1 to 0; the callback is empty because only the
        // stored state is checked.
        dm.excludeSimilarNotificationBundles(BANK_APP, () -> { });
        dm.addNotificationBundleIfPossible(new NotificationBundle(3L, sbn(BANK_APP), "{}"), BANK_APP);
        assertTrue(ServiceTestCase.realmWritesDone());
        assertEquals(0, bundles());
    }

    /** What the listener keeps of a notification: its StatusBarNotification as JSON. */
    private static String sbn(String packageName) {
        // Only the package name varies, so two bundles differ by their app alone.
        return "{\"pkg\":\"" + packageName + "\",\"id\":1}";
    }

    private static long bundles() {
        // Counts every NotificationBundle in the default Realm, whatever app it came from.
        return Realm.getDefaultInstance().where(NotificationBundle.class).count();
    }
}
