/*
 * Drives the expense category screens from the settings and checks the local Realm data and the
 * test server. The first test adds a category, adds a subcategory through the category's first
 * tile, renames the parent and deletes it, expecting the subcategory to leave the server with it.
 * The second seeds a category with an operation, checks that an empty name is refused, then
 * deletes the category and expects the operation gone both locally and on the server. The save
 * helper fills in the name, presses OK and idles the main thread.
 */
package net.brisabex.android_v2.accounts;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.EditCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Categories from the settings: an expense category and its subcategory, edited and deleted; synced. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest extends SettledTestCase {

    /**
     * Returns the first category with this exact name in the team's Realm list, or null until it
     * is stored.
     */
    private static Category local(String name) {
        return DataManager.getInstance().getTeamData().realmGet$categories().where().equalTo("name", name).findFirst();
    }

    private static RecyclerView list(MainActivity activity) {
        return Ui.await(activity, CategoryList.class).getView().findViewById(R.id.categoryList);
    }

    private static void save(MainActivity activity, String name) {
        EditCategory edit = Ui.await(activity, EditCategory.class);
        ((EditText) edit.getView().findViewById(R.id.categoryName)).setText(name);
        edit.getView().findViewById(R.id.buttonOk).performClick();
        // idle drains pending main-thread work so the screen that follows the save is in place
        // before the caller goes on.
        Ui.idle();
    }

    @Test
    public void expenseCategoryWithSubcategoryIsAddedRenamedAndDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String name = "Hobby " + UUID.randomUUID().toString().substring(0, 8);

        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.categoriesExpense).performClick();
        RecyclerView categories = list(activity);
        // The list's last row is the add entry; category rows reuse the rlAccount id.
        Ui.row(categories, categories.getAdapter().getItemCount() - 1).findViewById(R.id.rlAccount).performClick();
        save(activity, name);
        assertTrue(AppHarness.waitUntil(() -> local(name) != null, 5000));
        String parent = local(name).realmGet$uuid();
        assertEquals("expense", local(name).realmGet$type());

        // the category's screen adds a subcategory through its "+" tile
        Ui.clickRow(list(activity), name, R.id.rlAccount);
        RecyclerView subcategories = Ui.await(activity, EditCategory.class).getView().findViewById(R.id.subCatRecyclerView);
        // Row 0 of the subcategory list is the add tile.
        Ui.row(subcategories, 0).findViewById(R.id.rlSubCategory).performClick();
        // The subcategory editor is looked up by its fragment tag, polling for up to 5000 ms.
        assertTrue(AppHarness.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("EditSubCategoryFragmentTag") != null, 5000));
        save(activity, "Models");
        // dataSub finds the subcategory named Models under this parent.
        assertTrue(AppHarness.waitUntil(() -> dataSub(parent) != null, 5000));
        String child = dataSub(parent).realmGet$uuid();

        // back on the category's screen: renamed
        save(activity, name + " renamed");
        assertTrue(Ui.awaitServer("categories", parent, o -> o != null && o.get("name").getAsString().equals(name + " renamed")
                && o.get("type").getAsString().equals("expense")));
        JsonObject sub = Ui.find(Ui.serverTeam(), "categories", child);
        // The server keeps the child linked to the parent's uuid through parent_uuid.
        assertEquals(parent, sub.get("parent_uuid").getAsString());

        // deleted with its subcategory
        Ui.clickRow(list(activity), name + " renamed", R.id.rlAccount);
        Ui.await(activity, EditCategory.class).getView().findViewById(R.id.recycleBin).performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Ui.awaitServer("categories", parent, o -> o == null));
        // Checked once, after the parent is gone: by then the subcategory must be gone too.
        assertEquals(null, Ui.find(Ui.serverTeam(), "categories", child));
    }

    private static Category dataSub(String parent) {
        return DataManager.getInstance().getSubCategories(parent).where().equalTo("name", "Models").findFirst();
    }

    /** A category needs a name; deleting one deletes its operations too (the server would keep them). */
    @Test
    public void categoryNeedsANameAndTakesItsOperationsAlongWhenDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String name = "Pets " + UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        // An unmanaged Category draft with a name and the expense type is handed to addCategory,
        // which returns the new uuid.
        Category draft = new Category();
        draft.realmSet$name(name);
        draft.realmSet$type("expense");
        String category = dm.addCategory(draft, null);
        String account = dm.getAccounts(team, true, true).get(0).realmGet$uuid();
        String operation = dm.addTransaction(team, account, 9.0, "expense", category, null, System.currentTimeMillis(),
                null, false, null, null, null, null, null).realmGet$uuid();
        // Waiting until the server holds the operation makes its later absence there a result of
        // the deletion.
        assertTrue(Ui.awaitServer("transactions", operation, o -> o != null));
        // The stored category count before the refused save, compared again after it.
        int categories = dm.getTeamData().realmGet$categories().size();

        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.categoriesExpense).performClick();
        RecyclerView list = list(activity);
        Ui.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.rlAccount).performClick();
        // An empty name must bring up the name message and add nothing.
        save(activity, "");
        assertTrue(Ui.showsText(activity, activity.getString(R.string.check_correct_category_input_name)));
        assertEquals(categories, dm.getTeamData().realmGet$categories().size());
        // Cancel leaves the unsaved form and returns to the list.
        Ui.await(activity, EditCategory.class).getView().findViewById(R.id.buttonCancel).performClick();

        Ui.clickRow(list(activity), name, R.id.rlAccount);
        Ui.await(activity, EditCategory.class).getView().findViewById(R.id.recycleBin).performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Read right after the dialog, the operation must already be deleted locally, and it is
        // then awaited on the server too.
        assertEquals(null, dm.getTransaction(operation));
        assertTrue(Ui.awaitServer("transactions", operation, o -> o == null));
        assertEquals(null, Ui.find(Ui.serverTeam(), "categories", category));
    }
}
