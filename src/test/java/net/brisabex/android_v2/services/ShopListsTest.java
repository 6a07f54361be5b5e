package net.brisabex.android_v2.services;

import android.view.View;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemsFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopListsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shop lists: made on the list screens, kept in Realm, and synced into the server's team data. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest extends ServiceTestCase {

    @Test
    public void fastAddedItemsPutInCartReachTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        activity.getMainHolder().shop_lists.performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopListsFragment.class) != null, 10000));
        AppHarness.screen(activity).getView().findViewById(R.id.addListButton).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ShopItemsFragment, 10000));

        View items = AppHarness.screen(activity).getView();
        String milk = "milk " + UUID.randomUUID();
        ShopItemsTest.fastAdd((ShopItemsFragment) AppHarness.screen(activity), milk + ":2, bread");

        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        ShopList list = dm.getShopList(team, AppHarness.screen(activity).getArguments().getString("PARAM_SHOP_LIST_UUID"));
        assertNotNull(list);
        assertTrue(AppHarness.waitUntil(() -> team.shop_items.where().equalTo("shop_list_uuid", list.uuid).count() == 2, 10000));
        ShopItem milkItem = team.shop_items.where().equalTo("shop_list_uuid", list.uuid)
                .equalTo("good_uuid", team.goods.where().equalTo("name", milk).findFirst().uuid).findFirst();
        assertEquals(2.0, milkItem.count, 0.0);

        items.findViewById(R.id.threeDots).performClick();
        items.findViewById(R.id.rlToCart).performClick();
        assertTrue(milkItem.in_cart);

        activity.onBackPressed();
        String token = ServerCalls.token("demo@example.com", "demo12345");
        assertTrue(AppHarness.waitUntil(() -> {
            try {
                JsonObject objects = ServerCalls.teamObjects(token, team.info.uuid);
                JsonObject good = ServerCalls.find(objects, "goods", "name", milk);
                JsonObject item = good == null ? null : ServerCalls.find(objects, "shop_items", "good_uuid", good.get("uuid").getAsString());
                return ServerCalls.find(objects, "shop_lists", "uuid", list.uuid) != null
                        && item != null && item.get("in_cart").getAsBoolean() && item.get("count").getAsDouble() == 2.0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 15000));
    }
}
