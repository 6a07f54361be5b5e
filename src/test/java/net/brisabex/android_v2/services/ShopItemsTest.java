/*
 * Drives one shop list's screens in a logged-in app under Robolectric and checks what Realm stores
 * for that list, plus the server's team objects once a sync has been awaited. ShopListsTest and
 * TeamSyncTest reuse the static helpers newList, fastAdd, rename, listUuid, item and items.
 * newList has to come first, because every other helper works on the ShopItemsFragment it returns
 * or on the uuid read from it. Goods get a random UUID suffix so that a lookup by name matches
 * only this test's goods. Realm writes and fragment switches land asynchronously, so checks poll
 * with AppHarness.waitUntil instead of reading once.
 */
package net.brisabex.android_v2.services;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemInfoFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemsAdditionFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopItemsFragment;
import net.brisabex.android_v2.view.fragments.shop_lists.ShopListsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Editing one shop list: the detailed add form, the fast add's spelling, the cart swipe, the item's
 * info window, renaming and deleting the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopItemsTest extends ServiceTestCase {

    /** Drawer → shop lists → the add button; returns the new list's screen. */
    static ShopItemsFragment newList(MainActivity activity) {
        activity.getMainHolder().shop_lists.performClick();
        // performClick only starts the fragment switch, so addListButton is looked up only after
        // ShopListsFragment is shown; before that, AppHarness.screen would still return the
        // previous screen.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopListsFragment.class) != null, 10000));
        AppHarness.screen(activity).getView().findViewById(R.id.addListButton).performClick();
        // The cast below is reached only if this wait succeeded, because assertTrue fails the test
        // first otherwise.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ShopItemsFragment, 10000));
        return (ShopItemsFragment) AppHarness.screen(activity);
    }

    /**
     * The list's uuid comes from the fragment's arguments under "PARAM_SHOP_LIST_UUID" and is the
     * key that item and items filter shop_items by.
     */
    static String listUuid(ShopItemsFragment list) {
        return list.getArguments().getString("PARAM_SHOP_LIST_UUID");
    }

    /**
     * Opens the add menu, picks the fast-add row, types comma-separated entries and presses parse;
     * the tests use "name" or "name:amount", so "milk:2, bread" becomes items counted 2.0 and 1.0.
     */
    static void fastAdd(ShopItemsFragment list, String text) {
        View screen = list.getView();
        screen.findViewById(R.id.addButton).performClick();
        screen.findViewById(R.id.rlAddGoodFast).performClick();
        ((EditText) screen.findViewById(R.id.etNewGoodsNames)).setText(text);
        screen.findViewById(R.id.bParseGoodNames).performClick();
        screen.findViewById(R.id.interrupter).performClick();   // a tap beside the panel closes it
    }

    /** The list's name → the name dialog's OK. */
    static void rename(ShopItemsFragment list, String name) {
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so it must be read
        // right after the title click, before anything else opens one; android.R.id.button1 is the
        // dialog's positive button.
        list.getView().findViewById(R.id.fragment_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editText)).setText(name);
        rename.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Two lookups: the first Good with this exact name, then the list's shop item pointing at that
     * good's uuid, skipping soft-deleted rows. The result is null when either is missing, which is
     * how a dropped fast-add entry is detected.
     */
    static ShopItem item(TeamDataContainer team, String listUuid, String goodName) {
        Good good = team.goods.where().equalTo("name", goodName).findFirst();
        return good == null ? null : team.shop_items.where().equalTo("shop_list_uuid", listUuid)
                .equalTo("good_uuid", good.uuid).equalTo("is_deleted", false).findFirst();
    }

    /**
     * Counts only items with is_deleted false, so soft-deleted items do not count; tests poll it
     * until the asynchronous adds reach the expected number.
     */
    static long items(TeamDataContainer team, String listUuid) {
        return team.shop_items.where().equalTo("shop_list_uuid", listUuid).equalTo("is_deleted", false).count();
    }

    /**
     * The first OK has a named first row and an empty second row, so the form refuses with
     * check_correct_input and stores nothing. Once row two is named, both rows are stored: "0,5"
     * is read as 0.5, and butter, with no count typed, gets 1.0.
     */
    @Test
    public void detailedAddStoresEveryRowOnlyOnceEachHasAName() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        ShopItemsFragment list = newList(activity);
        String cheese = "cheese " + UUID.randomUUID();
        String butter = "butter " + UUID.randomUUID();

        list.getView().findViewById(R.id.addButton).performClick();
        list.getView().findViewById(R.id.rlAddGood).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopItemsAdditionFragment.class) != null
                && AppHarness.shown(activity, ShopItemsAdditionFragment.class).getView() != null, 10000));
        View form = AppHarness.shown(activity, ShopItemsAdditionFragment.class).getView();
        RecyclerView rows = form.findViewById(R.id.rvItems);
        ((EditText) Rows.row(rows, 0).findViewById(R.id.etName)).setText(cheese);
        ((EditText) Rows.row(rows, 0).findViewById(R.id.etCount)).setText("0,5");
        ((EditText) Rows.row(rows, 0).findViewById(R.id.etComment)).setText("the old one");
        Rows.tap(rows, 1, 0);   // the footer adds a row

        form.findViewById(R.id.buttonOk).performClick();
        // The refusal message is searched among all texts under the window's decor view, so the
        // test does not depend on where it is displayed.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.check_correct_input)), 5000));
        // Waiting for the queued Realm writes first means the zero count below shows that nothing
        // was stored, not that the write is still pending.
        assertTrue(ServiceTestCase.realmWritesDone());
        assertEquals(0, items(team, listUuid(list)));
        assertNotNull(AppHarness.shown(activity, ShopItemsAdditionFragment.class));

        ((EditText) Rows.row(rows, 1).findViewById(R.id.etName)).setText(butter);
        form.findViewById(R.id.buttonOk).performClick();

        assertTrue(AppHarness.waitUntil(() -> items(team, listUuid(list)) == 2, 10000));
        ShopItem first = item(team, listUuid(list), cheese);
        assertEquals(0.5, first.count, 0.0);
        assertEquals("the old one", first.description);
        assertEquals(1.0, item(team, listUuid(list), butter).count, 0.0);
        // A successful save closes the addition form.
        assertNull(AppHarness.shown(activity, ShopItemsAdditionFragment.class));
    }

    /**
     * Oil is row 0 after the fast add. Swiping it sets in_cart and moves it below salt, so row 0
     * then holds salt, and the info window opened from row 0 must show salt. The second swipe
     * therefore targets row 1.
     */
    @Test
    public void swipingAnItemRightPutsItInTheCartBelowTheOthersAndSwipingAgainTakesItOut() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        ShopItemsFragment list = newList(activity);
        String oil = "oil " + UUID.randomUUID();
        String salt = "salt " + UUID.randomUUID();
        fastAdd(list, oil + ", " + salt);
        assertTrue(AppHarness.waitUntil(() -> items(team, listUuid(list)) == 2, 10000));
        ShopItem item = item(team, listUuid(list), oil);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // This wait is not asserted; it only gives the adapter time to bind both rows before the
        // swipe.
        AppHarness.waitUntil(() -> rows.getAdapter().getItemCount() == 2, 5000);

        swipeRight(rows, 0);
        // item was fetched from Realm before the swipe, and this poll reads its in_cart field
        // again on each try.
        assertTrue(AppHarness.waitUntil(() -> item.in_cart, 5000));
        assertTrue(AppHarness.waitUntil(() -> Arrays.asList(salt, oil).equals(Arrays.asList(name(rows, 0), name(rows, 1))), 5000));
        Rows.tap(rows, 0, R.id.dc);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopItemInfoFragment.class) != null
                && AppHarness.shown(activity, ShopItemInfoFragment.class).getView() != null, 10000));
        assertTrue(AppHarness.texts(AppHarness.shown(activity, ShopItemInfoFragment.class).getView()).contains(salt));
        activity.onBackPressed();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopItemInfoFragment.class) == null, 5000));
        swipeRight(rows, 1);
        assertTrue(AppHarness.waitUntil(() -> !item.in_cart, 5000));
    }

    private static String name(RecyclerView rows, int position) {
        return ((TextView) Rows.row(rows, position).findViewById(R.id.item_name)).getText().toString();
    }

    /** A finger drawn across the row from its left edge to its right edge. */
    static void swipeRight(RecyclerView list, int position) {
        // Touches go to the RecyclerView itself, so any swipe handling attached to it sees them. y
        // is the row's vertical middle, because getTop is measured in the RecyclerView's
        // coordinates.
        View row = Rows.row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Seven x positions, sent 10 ms apart: down at down+0, moves at down+10 up to down+60, and
        // up at down+70 at x 1000. Every event shares the same downTime, so together they form one
        // gesture.
        float[] xs = {20, 60, 200, 400, 600, 800, 1000};
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + xs.length * 10, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    /**
     * Of "tea:", "eggs:x", ":", "jam:3:9" and the blank entries, only tea and jam are stored.
     * tea's empty amount gives 1.0, jam's "3:9" gives 3.0, eggs with a non-numeric amount is
     * dropped, and the nameless and blank entries add nothing, so exactly two items are stored.
     */
    @Test
    public void fastAddSkipsEntriesWhoseAmountIsNotANumber() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        ShopItemsFragment list = newList(activity);
        // A leading space plus a UUID, appended to every name so the goods are unique to this run.
        String tag = " " + UUID.randomUUID();

        fastAdd(list, "tea" + tag + ":, eggs" + tag + ":x, :, jam" + tag + ":3:9, ,");

        assertTrue(AppHarness.waitUntil(() -> items(team, listUuid(list)) == 2, 10000));
        assertEquals(1.0, item(team, listUuid(list), "tea" + tag).count, 0.0);
        assertEquals(3.0, item(team, listUuid(list), "jam" + tag).count, 0.0);
        assertNull(item(team, listUuid(list), "eggs" + tag));
    }

    /**
     * Starts from 0.5: minus leaves it at 0.5, plus adds one (1.5), typing "2,25" stores 2.25, and
     * typing "0" is refused. Each change is checked with no wait, right after the action.
     */
    @Test
    public void infoWindowKeepsTheCountPositiveAndSavesCommentAndFavourite() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        ShopItemsFragment list = newList(activity);
        String rice = "rice " + UUID.randomUUID();
        fastAdd(list, rice + ":0.5");
        assertTrue(AppHarness.waitUntil(() -> items(team, listUuid(list)) == 1, 10000));
        ShopItem item = item(team, listUuid(list), rice);

        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        AppHarness.waitUntil(() -> rows.getAdapter().getItemCount() == 1, 5000);
        Rows.tap(rows, 0, R.id.dc);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopItemInfoFragment.class) != null
                && AppHarness.shown(activity, ShopItemInfoFragment.class).getView() != null, 10000));
        View info = AppHarness.shown(activity, ShopItemInfoFragment.class).getView();
        EditText count = info.findViewById(R.id.etCount);

        info.findViewById(R.id.ivMinus).performClick();
        assertEquals(0.5, item.count, 0.0);
        info.findViewById(R.id.ivPlus).performClick();
        assertEquals(1.5, item.count, 0.0);
        count.setText("2,25");
        // IME_ACTION_DONE is how the typed value is committed in these steps; setText alone is not
        // checked to save anything.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2.25, item.count, 0.0);
        count.setText("0");
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // After the refused zero, the stored count stays 2.25 and the field is rewritten from it
        // with a decimal point, "2.25".
        assertEquals(2.25, item.count, 0.0);
        assertEquals("2.25", count.getText().toString());

        EditText comment = info.findViewById(R.id.etComment);
        comment.setText("  basmati  ");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Surrounding spaces are trimmed before the comment is saved as the item's description.
        assertEquals("basmati", item.description);
        info.findViewById(R.id.favoriteIcon).performClick();
        // The favourite flag is stored on the Good, not on the shop item, so it is read through
        // the goods query by name.
        assertTrue(team.goods.where().equalTo("name", rice).findFirst().is_favorite);

        info.findViewById(R.id.deleteIcon).performClick();
        // Deleting marks the item is_deleted instead of removing the object, so the held reference
        // stays readable.
        assertTrue(item.is_deleted);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopItemInfoFragment.class) == null, 5000));
    }

    /**
     * Renames a new list and adds one item, then checks that the list reached the server. Then it
     * reopens the list from the lists screen by its new name and deletes it through the three-dots
     * menu. After the next sync the server holds neither the list nor any item with its uuid.
     */
    @Test
    public void renamedListIsFoundByItsNameAndDeletingItRemovesItAndItsItemsFromTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        ShopItemsFragment list = newList(activity);
        String uuid = listUuid(list);
        String name = "Weekend " + UUID.randomUUID();
        rename(list, name);
        assertTrue(AppHarness.waitUntil(() -> name.equals(((TextView) list.getView().findViewById(R.id.fragment_name)).getText().toString()), 5000));
        fastAdd(list, "flour " + UUID.randomUUID());
        assertTrue(AppHarness.waitUntil(() -> items(team, uuid) == 1, 10000));
        activity.onBackPressed();   // leaving the list syncs it
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, ShopListsFragment.class) != null, 10000));
        // The server is queried only after the sync callback fires, so the list's absence could
        // not be caused by an upload still in flight.
        assertTrue(syncsFinished());
        // A token for the demo account, used to read the team's objects straight from the server
        // rather than through the app.
        String token = AppHarness.token("demo@example.com", "demo12345");
        assertNotNull(ServerCalls.find(ServerCalls.teamObjects(token, team.info.uuid), "shop_lists", "uuid", uuid));

        RecyclerView lists = AppHarness.shown(activity, ShopListsFragment.class).getView().findViewById(R.id.recyclerView);
        Rows.tap(lists, position(lists, name), R.id.dc);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ShopItemsFragment, 10000));
        View screen = AppHarness.screen(activity).getView();
        screen.findViewById(R.id.threeDots).performClick();
        screen.findViewById(R.id.rlDeleteList).performClick();
        // Confirms the deletion with the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // The local removal is checked first: getShopList returns null, and no undeleted items
        // remain for the uuid.
        assertTrue(AppHarness.waitUntil(() -> DataManager.getInstance().getShopList(team, uuid) == null, 5000));
        assertEquals(0, items(team, uuid));
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ShopListsFragment, 10000));
        assertTrue(syncsFinished());
        // One fetch after the sync serves both absence checks, so both see the same server state.
        JsonObject objects = ServerCalls.teamObjects(token, team.info.uuid);
        assertNull(ServerCalls.find(objects, "shop_lists", "uuid", uuid));
        assertNull(ServerCalls.find(objects, "shop_items", "shop_list_uuid", uuid));
    }

    /**
     * Scans from the last row up and returns the last row whose texts contain the name; if none
     * matches, it throws AssertionError so the test fails with the missing name.
     */
    private static int position(RecyclerView lists, String name) {
        for (int i = lists.getAdapter().getItemCount() - 1; i >= 0; i--) {
            if (AppHarness.texts(Rows.row(lists, i)).contains(name)) return i;
        }
        throw new AssertionError("no row for " + name);
    }
}
