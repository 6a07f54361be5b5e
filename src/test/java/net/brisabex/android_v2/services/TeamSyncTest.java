/*
 * Tests keeping the app's Realm team data in step with the server. A shop list posted by another
 * member arrives on a footer sync. A rename made while a download is held open survives and is
 * uploaded. A rejected access token is replaced. No request goes out when network use is switched
 * off or no network is active. annaAddsAShopList writes to the server as a second account, and
 * hasList checks Realm for that list by name; the harness server's beforeAnswer hook can block
 * responses to fix the timing.
 */
package net.brisabex.android_v2.services;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team's data kept in step with the server: a manual sync from the drawer's footer. */
@RunWith(RobolectricTestRunner.class)
public class TeamSyncTest extends ServiceTestCase {

    /** Another member of the team (anna) adds a shop list over HTTP, as her own client would. */
    static String annaAddsAShopList(String teamUuid) throws Exception {
        // Posts {"shop_lists":[{uuid, name, sort:0}]} with anna's token. The name carries a fresh
        // UUID, so hasList's count of exactly one identifies this list alone.
        String name = "Anna's list " + UUID.randomUUID();
        JsonObject list = new JsonObject();
        list.addProperty("uuid", UUID.randomUUID().toString());
        list.addProperty("name", name);
        list.addProperty("sort", 0);
        JsonArray lists = new JsonArray();
        lists.add(list);
        JsonObject objects = new JsonObject();
        objects.add("shop_lists", lists);
        ServerCalls.postTeam(AppHarness.token("anna@example.com", "anna12345"), teamUuid, objects);
        return name;
    }

    static boolean hasList(TeamDataContainer team, String name) {
        return team.shop_lists.where().equalTo("name", name).count() == 1;
    }

    /**
     * The first footer sync brings anna's list, changes the stored revision and fills last_update.
     * A sync with nothing new keeps both the revision and the list. A later change still arrives
     * on the next footer sync.
     */
    @Test
    public void changeOfAnotherMemberArrivesWithTheFootersSync() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        String revisionBefore = team.revision;
        String name = annaAddsAShopList(team.info.uuid);
        assertFalse(hasList(team, name));

        activity.getMainHolder().footer.performClick();

        assertTrue(AppHarness.waitUntil(() -> hasList(team, name), 15000));
        assertNotEquals(revisionBefore, team.revision);
        assertTrue(AppHarness.waitUntil(() -> activity.getMainHolder().last_update.getText().length() > 0, 5000));

        // nothing new since this revision: the server answers 204 and the footer syncs again afterwards
        String revision = team.revision;
        // Waits for the earlier sync to finish before clicking again, so the unchanged revision
        // below comes from the new sync's answer.
        assertTrue(syncsFinished());
        activity.getMainHolder().footer.performClick();
        assertTrue(syncsFinished());
        assertEquals(revision, team.revision);
        assertTrue(hasList(team, name));
        String next = annaAddsAShopList(team.info.uuid);
        activity.getMainHolder().footer.performClick();
        assertTrue(AppHarness.waitUntil(() -> hasList(team, next), 15000));
    }

    /**
     * Any request whose path contains "/since/" is held in the server hook: fetched is released
     * when the request arrives, then the hook blocks for up to 60 s until release. The rename
     * happens while the download is held, and must still be local after the download lands and on
     * the server after the next sync.
     */
    @Test
    public void changeMadeWhileASyncsDownloadIsOnItsWayIsKeptAndSentWithTheNextSync() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        assertTrue(syncsFinished());
        CountDownLatch fetched = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AppHarness.server().beforeAnswer(path -> {
            if (!path.contains("/since/")) return;
            fetched.countDown();
            try {
                release.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
        });
        String name = "Weekend " + UUID.randomUUID();
        String uuid;
        try {
            ShopItemsFragment list = ShopItemsTest.newList(activity);   // making the list syncs the team
            uuid = ShopItemsTest.listUuid(list);
            // The rename waits until the download request has reached the server, so it happens
            // during the held download.
            assertTrue(AppHarness.waitUntil(() -> fetched.getCount() == 0, 15000));
            ShopItemsTest.rename(list, name);
        } finally {
            // Releases the blocked answer and removes the hook in finally, so a failed assertion
            // does not leave later requests blocked.
            release.countDown();
            AppHarness.server().beforeAnswer(null);
        }
        assertTrue(syncsFinished());
        assertEquals(name, DataManager.getInstance().getShopList(team, uuid).name);

        activity.onBackPressed();   // leaving the list syncs the team
        assertTrue(syncsFinished());
        JsonObject objects = ServerCalls.teamObjects(AppHarness.token("demo@example.com", "demo12345"), team.info.uuid);
        assertEquals(name, ServerCalls.find(objects, "shop_lists", "uuid", uuid).get("name").getAsString());
    }

    @Test
    public void rejectedTokenIsRefreshedAndTheNextSyncGoesThrough() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Realm allows changes to a managed object only inside a write transaction, so the change
        // is made between beginTransaction and commitTransaction.
        realm.where(AuthResponse.class).findFirst().access_token = "no-longer-valid";
        realm.commitTransaction();
        String name = annaAddsAShopList(team.info.uuid);

        activity.getMainHolder().footer.performClick();
        // DataManager.getAuthData is read again on each poll, so the check sees the refreshed
        // token once it is stored.
        assertTrue(AppHarness.waitUntil(() -> !"no-longer-valid".equals(DataManager.getAuthData().access_token), 15000));
        assertFalse(hasList(team, name));

        assertTrue(syncsFinished());
        activity.getMainHolder().footer.performClick();
        assertTrue(AppHarness.waitUntil(() -> hasList(team, name), 15000));
    }

    @Test
    public void syncWithNoNetworkAllowedOrNoneActiveDoesNotReachTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        String name = annaAddsAShopList(team.info.uuid);

        dm.setSettingsAsync(DataManager.SettingsKey.WIFI_ON, DataManager.ONOFF.OFF.name(), null);
        dm.setSettingsAsync(DataManager.SettingsKey.MOBILE_ON, DataManager.ONOFF.OFF.name(), null);
        // Only MOBILE_ON, the later of the two writes, is polled before the click.
        assertTrue(AppHarness.waitUntil(() -> "OFF".equals(dm.getSettings(DataManager.SettingsKey.MOBILE_ON)), 5000));
        activity.getMainHolder().footer.performClick();
        // The toast is read right after the click with no wait, so the refusal must be shown
        // during the click itself.
        assertEquals(activity.getString(R.string.network_settings_disabled), ShadowToast.getTextOfLatestToast());

        dm.setSettingsAsync(DataManager.SettingsKey.MOBILE_ON, DataManager.ONOFF.ON.name(), null);
        assertTrue(AppHarness.waitUntil(() -> "ON".equals(dm.getSettings(DataManager.SettingsKey.MOBILE_ON)), 5000));
        // The shadow ConnectivityManager reports no active network from here on.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.getMainHolder().footer.performClick();
        assertEquals(activity.getString(R.string.network_error_try_later), ShadowToast.getTextOfLatestToast());

        assertTrue(syncsFinished());
        assertFalse(hasList(team, name));
    }
}
