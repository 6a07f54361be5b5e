/*
 * Checks the settings export row for an unpaid team and for a paid one. For an unpaid team the
 * premium alert appears, and its positive button opens the premium offer. For a paid team the test
 * first waits for running syncs and then writes a premium subscription into the team's Realm
 * object itself. It confirms the statistic filter, catches the app's create-document intent, and
 * reads the file named by that intent's title from the external files directory.
 */
package net.brisabex.android_v2.startup_settings;

import android.content.DialogInterface;
import android.content.Intent;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.premium.OfferPremiumFragment;
import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import io.realm.Realm;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The export to an Excel file: a premium feature; for a paid team the server's .xls is stored and offered to save. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest extends SettledTestCase {

    @Test
    public void anUnpaidTeamIsOfferedPremiumInstead() throws Exception {
        MainActivity activity = AppHarness.loggedIn();

        SettingsTest.openSettings(activity).findViewById(R.id.export).performClick();

        // Checks the message as well as the alert's presence, because the latest alert could be
        // some other dialog.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && App.getInstance().getString(R.string.this_is_premium_feature)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 5000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof OfferPremiumFragment, 5000));
    }

    @Test
    public void aPaidTeamGetsTheServersXlsFileToSave() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // Lets the syncs already started finish before the subscription below is written into the
        // local team.
        assertTrue(Screens.awaitSyncs(20000));
        makeCurrentTeamPaid();

        SettingsTest.openSettings(activity).findViewById(R.id.export).performClick();
        assertTrue(waitUntil(() -> shown(activity, StatisticFilterParams.class) != null
                && shown(activity, StatisticFilterParams.class).getView() != null, 5000));
        // Accepting the filter with its default values starts the export.
        shown(activity, StatisticFilterParams.class).getView().findViewById(R.id.buttonOk).performClick();

        // A one-element array lets the lambda below store the intent it finds, since a lambda can
        // only capture effectively final locals.
        Intent[] save = {null};
        assertTrue(waitUntil(() -> (save[0] = saveRequest(activity)) != null, 15000));
        // The intent's title is the file name, resolved inside the app's external files directory.
        File xls = new File(App.getInstance().getExternalFilesDir(null), save[0].getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(xls.getName().endsWith(".xls"));
        // The whole file is read, but only its first four bytes are compared.
        byte[] bytes = Files.readAllBytes(xls.toPath());
        // an OLE2 (BIFF8 .xls) workbook
        assertArrayEquals(new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0}, java.util.Arrays.copyOf(bytes, 4));
    }

    /** The team's subscription as a paid one would be, stored by the test alone. */
    private static void makeCurrentTeamPaid() {
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        Realm realm = team.getRealm();
        // Realm-managed objects may only change inside a write transaction on their own Realm,
        // hence the begin and commit around the setter.
        realm.beginTransaction();
        Subscription paid = new Subscription();
        paid.type = "premium";
        paid.until = "2099-12-31T00:00:00.000Z";
        // copyToRealm makes a managed copy of the plain object, and that copy is what gets linked
        // to the team.
        team.realmSet$subscription(realm.copyToRealm(paid));
        realm.commitTransaction();
        // Fails early if the app does not count the written subscription as active.
        assertTrue(DataManager.getInstance().isSubscriptionActive());
    }

    /** The app's request to create the document the file is saved to, once started. */
    private static Intent saveRequest(MainActivity activity) {
        Intent intent;
        // Robolectric removes each intent getNextStartedActivity returns, so the loop discards
        // other intents and a later poll cannot see the same request again.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CREATE_DOCUMENT.equals(intent.getAction())) return intent;
        }
        return null;
    }
}
