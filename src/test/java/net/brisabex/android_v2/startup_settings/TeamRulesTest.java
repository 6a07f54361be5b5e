/*
 * Checks the team list's rules, each time for a new server user. Tests reach the list with
 * SettingsTest.openRow and use TeamsTest.rowAction to open a row's popup and choose an action.
 * They then compare alert dialogs, toasts, the local team records and, through ServerCalls, the
 * server copy. currentTeam reads the CURRENT_TEAM setting, which the tests compare with team
 * uuids.
 */
package net.brisabex.android_v2.startup_settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.ListTeamsSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules of the team list: the last team stays, deleting the current team switches to another, no team is made offline. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest extends SettledTestCase {

    private static String currentTeam() {
        return DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENT_TEAM);
    }

    @Test
    public void theLastTeamCannotBeDeleted() throws Exception {
        // A new user has a single team, which is therefore the last one.
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        String title = DataManager.getInstance().getTeamData().realmGet$info().realmGet$title();
        SettingsTest.openRow(activity, R.id.team, ListTeamsSettingsFragment.class);
        // Records the latest alert dialog before the delete, so the test can show later that no
        // confirmation dialog opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        // Action index 1 is delete.
        TeamsTest.rowAction(activity, title, 1);

        assertEquals(App.getInstance().getString(R.string.unable_to_delete_last_team), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // The local team is not marked deleted.
        assertFalse(DataManager.getInstance().getTeamData().realmGet$info().realmGet$is_deleted());
    }

    @Test
    public void deletingTheCurrentTeamSwitchesToTheOtherOne() throws Exception {
        String mail = ServerCalls.newUser();
        String token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        // The second team is made on the server before login, so the login loads both teams;
        // addTeam returns the team's uuid.
        String other = ServerCalls.addTeam(token, "Other team", "GBP");
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        String current = currentTeam();
        // The added team must not already be current, so the switch to it can be seen.
        assertFalse(other.equals(current));
        String title = DataManager.getInstance().getTeamData().realmGet$info().realmGet$title();
        SettingsTest.openRow(activity, R.id.team, ListTeamsSettingsFragment.class);

        TeamsTest.rowAction(activity, title, 1);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first confirmation must be followed by a second, different dialog before that one is
        // confirmed.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first, 5000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the delete, the other team becomes current and its currency, GBP, is applied.
        assertTrue(waitUntil(() -> other.equals(currentTeam())
                && "GBP".equals(DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENCY)), 5000));
        // The deleted team is kept locally and marked is_deleted.
        assertTrue(DataManager.getInstance().getTeamData(current).realmGet$info().realmGet$is_deleted());
        assertTrue(waitUntil(() -> teamGoneOnServer(token, current), 15000));
    }

    private static boolean teamGoneOnServer(String token, String uuid) {
        try {
            // Only a null answer means the team is gone; an exception returns false, so a failed
            // call keeps the poll going.
            return ServerCalls.team(token, uuid) == null;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void withSyncSwitchedOffNoTeamIsMade() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        // the network row of the settings: sync over mobile data off (Wi-Fi is not connected here)
        SettingsTest.openSettings(activity).findViewById(R.id.mobile).performClick();
        // Tapping the mobile row turns MOBILE_ON off.
        assertTrue(waitUntil(() -> DataManager.ONOFF.OFF.name().equals(DataManager.getInstance().getSettings(DataManager.SettingsKey.MOBILE_ON)), 5000));
        // The team count before the attempt, so the test can check afterwards that nothing was
        // added.
        int teams = DataManager.getMainDataContainer().realmGet$teams().size();
        SettingsTest.openRow(activity, R.id.team, ListTeamsSettingsFragment.class);

        AppHarness.shown(activity, ListTeamsSettingsFragment.class).getView().findViewById(R.id.addTeamButton).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.editText)).setText("Offline team");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // With no usable network, adding a team must show the no-internet message instead.
        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.no_internet), 5000));
        assertEquals(teams, DataManager.getMainDataContainer().realmGet$teams().size());
        // No progress dialog may be left open after the refusal.
        assertNull(activity.progressDialog);
        for (TeamDataContainer team : DataManager.getMainDataContainer().realmGet$teams()) {
            // No team with the offline title may exist, not even one marked deleted.
            assertFalse("Offline team".equals(team.realmGet$info().realmGet$title()));
        }
    }
}
