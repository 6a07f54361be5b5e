/*
 * Drives the projects screen of the settings against the server replacement. One test ties a new
 * operation to a new project, renames and deletes the project through the list, and checks the
 * server's copies and the local operation. The other logs in with a second login whose role is
 * user and checks that a delete is refused and nothing changes. Ui does the clicks, dialog presses
 * and server polls, and each awaitServer poll fetches the team's whole data from the server.
 * Through SettledTestCase, each test ends only once the syncs have finished.
 */
package net.brisabex.android_v2.accounts;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.projects.ProjectsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Projects from the settings: renamed and deleted, an operation of a deleted project loses it; a
 * member with the user role may not delete one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest extends SettledTestCase {

    @Test
    public void projectIsRenamedAndDeletedAndItsOperationKeptWithoutIt() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // The random suffix keeps the name unique, because rows are found by their text and
        // rowWith returns the first match.
        String name = "Garden " + UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        Project project = dm.addProject(team, name);
        String uuid = project.realmGet$uuid();
        // get(0) takes the first account and the first expense category, so the logged-in team
        // needs at least one of each.
        String account = dm.getAccounts(team, true, true).get(0).realmGet$uuid();
        String category = dm.getCategoriesIsParentNonHelper(team, "expense", true).get(0).realmGet$uuid();
        String operation = dm.addTransaction(team, account, 7.0, "expense", category, null, System.currentTimeMillis(),
                null, false, null, null, project, null, null).realmGet$uuid();
        // Waits until the server holds the operation with this project's uuid, so the later delete
        // acts on a project the server knows is in use.
        assertTrue(Ui.awaitServer("transactions", operation, o -> o != null && uuid.equals(o.get("project_uuid").getAsString())));

        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.projects).performClick();
        RecyclerView list = Ui.await(activity, ProjectsList.class).getView().findViewById(R.id.projectsList);
        Ui.clickRow(list, name, R.id.whole_item);
        Ui.clickRow(list, name, R.id.edit_icon);
        // Fills the input dialog that the edit icon opens and confirms it.
        Ui.answer(name + " renamed");
        // The rename must reach the server before the delete, and from here on the row is found by
        // its new name only.
        assertTrue(Ui.awaitServer("projects", uuid, o -> o != null && o.get("name").getAsString().equals(name + " renamed")));

        Ui.clickRow(list, name + " renamed", R.id.delete_icon);
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Ui.awaitServer("projects", uuid, o -> o == null));
        // The operation stays on the server; only its project_uuid field is dropped, hence the has
        // check instead of a null check.
        assertTrue(Ui.awaitServer("transactions", operation, o -> o != null && !o.has("project_uuid")));
        assertTrue(AppHarness.waitUntil(() -> Ui.rowWith(list, name + " renamed") < 0, 5000));
        // Equivalent to asserting that the local copy's project_uuid is null.
        assertFalse(dm.getTransaction(operation).realmGet$project_uuid() != null);
    }

    @Test
    public void memberWithTheUserRoleCannotDeleteAProject() throws Exception {
        // A login whose role in the team is user.
        MainActivity activity = AppHarness.loggedIn("anna@example.com", "anna12345");
        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.projects).performClick();
        RecyclerView list = Ui.await(activity, ProjectsList.class).getView().findViewById(R.id.projectsList);
        // The list fills asynchronously, so the count is read only once rows exist and is kept to
        // compare after the refused delete.
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        int projects = list.getAdapter().getItemCount();

        Ui.row(list, 0).findViewById(R.id.delete_icon).performClick();
        Dialog dialog = Ui.dialog();
        // The refusal comes as a dialog with the restricted-user message, and its positive button
        // only closes it.
        assertTrue(AppHarness.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.restricted_user_error)));
        Ui.press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(projects, list.getAdapter().getItemCount());
        // Both the list and the stored projects still have the earlier count.
        assertEquals(projects, DataManager.getInstance().getProjects(DataManager.getInstance().getTeamData()).size());
    }
}
