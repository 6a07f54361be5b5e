/*
 * Makes a list through the UI, fills it by fast add and moves every item to the cart with the
 * menu's to-cart action, then checks that the sync started by leaving the list delivers it to the
 * server unchanged. It reuses ShopItemsTest's helpers, so newList runs first and its uuid keys
 * every lookup, both in Realm and on the server.
 */
package net.brisabex.android_v2.services;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemsFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopListsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static net.brisabex.android_v2.services.ShopItemsTest.fastAdd;
import static net.brisabex.android_v2.services.ShopItemsTest.item;
import static net.brisabex.android_v2.services.ShopItemsTest.items;
import static net.brisabex.android_v2.services.ShopItemsTest.listUuid;
import static net.brisabex.android_v2.services.ShopItemsTest.newList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shop lists: made on the list screens, kept in Realm, and synced into the server's team data. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest extends ServiceTestCase {

    @Test
    public void fastAddedItemsPutInCartReachTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        ShopItemsFragment list = newList(activity);
        String uuid = listUuid(list);
        String milk = "milk " + UUID.randomUUID();

        // Only milk gets a random suffix; bread has no amount, so its count is the default 1.0.
        fastAdd(list, milk + ":2, bread");
        assertTrue(AppHarness.waitUntil(() -> items(team, uuid) == 2, 10000));
        ShopItem milkItem = item(team, uuid, milk);
        assertEquals(2.0, milkItem.count, 0.0);
        assertEquals(1.0, item(team, uuid, "bread").count, 0.0);

        list.getView().findViewById(R.id.threeDots).performClick();
        list.getView().findViewById(R.id.rlToCart).performClick();
        // Checked right after the click with no wait, so the to-cart action must already have set
        // in_cart on both items.
        assertTrue(milkItem.in_cart);
        assertTrue(item(team, uuid, "bread").in_cart);

        activity.onBackPressed();   // leaving the list syncs the team
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ShopListsFragment, 10000));
        assertTrue(ServiceTestCase.syncsFinished());
        // The server is read only after syncsFinished reports the sync done, using the demo
        // account's own token.
        JsonObject objects = ServerCalls.teamObjects(AppHarness.token("demo@example.com", "demo12345"), team.info.uuid);
        assertNotNull(ServerCalls.find(objects, "shop_lists", "uuid", uuid));
        JsonObject item = ServerCalls.find(objects, "shop_items", "uuid", milkItem.uuid);
        assertEquals(2.0, item.get("count").getAsDouble(), 0.0);
        assertTrue(item.get("in_cart").getAsBoolean());
        // The item's good_uuid resolves on the server to a good named like milk, so the good was
        // uploaded along with the item.
        assertEquals(milk, ServerCalls.find(objects, "goods", "uuid", item.get("good_uuid").getAsString()).get("name").getAsString());
    }
}
