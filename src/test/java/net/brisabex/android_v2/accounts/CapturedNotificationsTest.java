/*
 * Seeds one captured bank notification in the store, gives the team a premium subscription, then
 * selects that notification on the send screen, names the bank and confirms. It then checks that
 * the local notification list is emptied and that the packet the test server recorded last carries
 * the given bank name and exactly one notification containing the seeded text. The server's
 * received packets are read by reflection from its private store.
 */
package net.brisabex.android_v2.accounts;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;
import net.brisabex.android_v2.model.data.objects.Subscription;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.push.PushNotificationSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.SendNotificationFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Captured bank notifications sent to the server from the push settings, then deleted here. */
@RunWith(RobolectricTestRunner.class)
public class CapturedNotificationsTest extends SettledTestCase {

    /** The packets the server replacement has received (it offers no endpoint to read them). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> receivedPackets() throws Exception {
        // Reflection reaches the server object's private store field and then its
        // notificationPackets list; a renamed field makes the test fail with NoSuchFieldException.
        Field store = AppHarness.server().getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(AppHarness.server());
        Field packets = s.getClass().getDeclaredField("notificationPackets");
        packets.setAccessible(true);
        return (List<JsonObject>) packets.get(s);
    }

    @Test
    public void selectedNotificationsAreUploadedWithTheBankNameAndDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();
        // A random part makes the text unique, so both the row click and the final contains check
        // match this notification only.
        String text = "Purchase 12.30 EUR at " + UUID.randomUUID().toString().substring(0, 8) + " card *4242";
        // The bundle's second and third arguments are JSON strings for the package and the
        // notification extras, whose android.text carries the searchable text.
        dm.addNotificationBundleIfPossible(new NotificationBundle(System.currentTimeMillis(),
                "{\"pkg\":\"com.demobank.mobile\"}",
                "{\"extras\":{\"mMap\":{\"android.title\":\"Demo Bank\",\"android.text\":\"" + text + "\"}}}"),
                "com.demobank.mobile");
        assertTrue(AppHarness.waitUntil(() -> dm.getNotificationBundles().size() == 1, 5000));

        // the push screens are premium: this test alone makes the team paid
        TeamDataContainer team = dm.getTeamData();
        Realm realm = team.getRealm();
        // Realm writes need an open transaction, so the subscription is created, set to premium
        // with an end 30 days ahead, attached to the team and committed together.
        realm.beginTransaction();
        Subscription paid = realm.createObject(Subscription.class);
        paid.type = "premium";
        paid.until = new DateTime().plusDays(30).toString();
        team.realmSet$subscription(paid);
        realm.commitTransaction();

        activity.getMainHolder().push.performClick();
        Ui.await(activity, PushNotificationSettingsFragment.class).getView().findViewById(R.id.sendNotificationButton).performClick();
        SendNotificationFragment send = Ui.await(activity, SendNotificationFragment.class);
        RecyclerView list = send.getView().findViewById(R.id.recyclerView);
        Ui.clickRow(list, text, 0);
        send.getView().findViewById(R.id.buttonOk).performClick();
        // Confirming asks for the bank's name, and this answer is what the packet's bank field
        // must hold.
        Ui.answer("Demo bank");

        assertTrue(AppHarness.waitUntil(() -> dm.getNotificationBundles().isEmpty(), 10000));
        assertEquals(0, list.getAdapter().getItemCount());
        // The last recorded packet is taken to be the one this upload sent.
        JsonObject packet = receivedPackets().get(receivedPackets().size() - 1);
        assertEquals("Demo bank", packet.get("bank").getAsString());
        assertEquals(1, packet.getAsJsonArray("notifications").size());
        assertTrue(packet.getAsJsonArray("notifications").get(0).getAsJsonObject().get("notification").getAsString().contains(text));
    }
}
