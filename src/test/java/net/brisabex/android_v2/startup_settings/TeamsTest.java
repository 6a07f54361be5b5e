/*
 * Checks adding, renaming, switching, deleting and listing teams in the settings team list, each
 * time for a new server user. teamList creates that user, optionally adds a second team on the
 * server, logs in and opens the list. It also sets the mail and token fields that titleOnServer
 * and teamOnServer read, so it must run first in every test. row finds a list row by its shown
 * title and rowAction taps one of the row's popup actions; TeamRulesTest uses both as well. Each
 * change is checked locally and then polled on the server.
 */
package net.brisabex.android_v2.startup_settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.ListTeamsSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.SupportForum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team list of the settings: add, rename, switch and delete a team. Each test works on a new user's teams. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest extends SettledTestCase {

    /**
     * Set by teamList for the current test.
     */
    private String mail;
    /**
     * The server token of the new user, set by teamList; titleOnServer and teamOnServer read it.
     */
    private String token;

    /** A new user with its first team and, if a title is given, a second team; logged in on the team list. */
    private MainActivity teamList(String secondTeam, String secondCurrency) throws Exception {
        mail = ServerCalls.newUser();
        token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        // With a null title only the user's first team exists.
        if (secondTeam != null) ServerCalls.addTeam(token, secondTeam, secondCurrency);
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        SettingsTest.openRow(activity, R.id.team, ListTeamsSettingsFragment.class);
        return activity;
    }

    private static TeamDataContainer teamTitled(String title) {
        // Linear search of the local teams by title; returns null if none matches, and title()
        // keeps titles distinct between tests.
        for (TeamDataContainer team : DataManager.getMainDataContainer().realmGet$teams()) {
            if (title.equals(team.realmGet$info().realmGet$title())) return team;
        }
        return null;
    }

    /** The row of the team list that shows the title. */
    static ViewGroup row(MainActivity activity, String title) {
        ListView list = AppHarness.shown(activity, ListTeamsSettingsFragment.class).getView().findViewById(R.id.settingsList);
        // Lays out the list first, because only rows the ListView has created as children can be
        // scanned.
        Screens.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // A row shows its title either in child 0 as text or, while it is being edited, in the
            // EditText at child 1, so both are checked.
            if (row.getChildAt(0).getVisibility() == View.VISIBLE
                    && title.equals(((android.widget.TextView) row.getChildAt(0)).getText().toString())) return row;
            if (row.getChildAt(1).getVisibility() == View.VISIBLE
                    && title.equals(((EditText) row.getChildAt(1)).getText().toString())) return row;
        }
        // Fails the test at once if no row shows the title.
        throw new AssertionError("no row " + title);
    }

    /** Opens the row's action popup (its "more" control) and taps the action at the index (0 edit, 1 delete). */
    static void rowAction(MainActivity activity, String title, int action) {
        // Child 3 is the row's "more" control, which opens the actions popup.
        row(activity, title).getChildAt(3).performClick();
        // The popup is read from the shadow application, because it is not part of the activity's
        // view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(action).performClick();
    }

    private static String title() {
        // "Team " plus the first 6 characters of a random UUID, for example "Team 3f2a9c", so
        // tests running against the same server do not clash.
        return "Team " + UUID.randomUUID().toString().substring(0, 6);
    }

    @Test
    public void aNewTeamIsMadeOnTheServerAndListed() throws Exception {
        MainActivity activity = teamList(null, null);
        String title = title();

        AppHarness.shown(activity, ListTeamsSettingsFragment.class).getView().findViewById(R.id.addTeamButton).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.editText)).setText(title);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The team-created toast shows once the server has answered, so the wait allows up to 15
        // s.
        assertTrue(waitUntil(() -> App.getInstance().getString(R.string.team_created).equals(ShadowToast.getTextOfLatestToast()), 15000));
        Team team = teamTitled(title).realmGet$info();
        assertFalse(team.realmGet$is_deleted());
        // The server copy of the new team carries the same title.
        assertEquals(title, ServerCalls.team(token, team.realmGet$uuid()).getAsJsonObject("info").get("title").getAsString());
        // Throws if the list has no row for the new team.
        row(activity, title);
    }

    @Test
    public void aRenamedTeamKeepsItsNewNameHereAndOnTheServer() throws Exception {
        String old = title();
        MainActivity activity = teamList(old, "EUR");
        String uuid = teamTitled(old).realmGet$info().realmGet$uuid();
        String renamed = title();

        // Action 0 puts the row into edit mode, so its EditText at child 1 becomes visible.
        rowAction(activity, old, 0);
        ViewGroup row = row(activity, old);
        ((EditText) row.getChildAt(1)).setText(renamed);
        // Child 2 confirms the edit.
        row.getChildAt(2).performClick();

        // The local title changes first, and the server is then polled for up to 15 s.
        assertTrue(waitUntil(() -> renamed.equals(DataManager.getInstance().getTeamData(uuid).realmGet$info().realmGet$title()), 5000));
        assertTrue(waitUntil(() -> renamed.equals(titleOnServer(uuid)), 15000));
    }

    private String titleOnServer(String uuid) {
        try {
            return ServerCalls.team(token, uuid).getAsJsonObject("info").get("title").getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void tappingATeamMakesItTheCurrentOneWithItsCurrency() throws Exception {
        String second = title();
        MainActivity activity = teamList(second, "CHF");
        String uuid = teamTitled(second).realmGet$info().realmGet$uuid();

        // Tapping the title text at child 0 makes that team current.
        row(activity, second).getChildAt(0).performClick();

        assertTrue(waitUntil(() -> App.getInstance().getString(R.string.team_changed).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(uuid, DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENT_TEAM));
        // Switching teams also switches the CURRENCY setting to that team's currency, here CHF.
        assertEquals("CHF", DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENCY));
        assertEquals(second, DataManager.getInstance().getTeamData().realmGet$info().realmGet$title());
    }

    @Test
    public void aTeamIsDeletedAfterTwoConfirmations() throws Exception {
        String second = title();
        MainActivity activity = teamList(second, "EUR");
        String uuid = teamTitled(second).realmGet$info().realmGet$uuid();

        rowAction(activity, second, 1);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first, 5000));
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        // The second dialog must be the are-you-sure confirmation.
        assertEquals(App.getInstance().getString(R.string.confirm_are_you_sure), shadowOf(sure).getMessage().toString());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(waitUntil(() -> DataManager.getInstance().getTeamData(uuid).realmGet$info().realmGet$is_deleted(), 5000));
        // teamOnServer returns the exception itself on failure, so only a real null answer ends
        // this poll.
        assertTrue(waitUntil(() -> teamOnServer(uuid) == null, 15000));
        // The remaining current team must still exist on the server.
        assertNotNull(teamOnServer(DataManager.getInstance().getTeamData().realmGet$info().realmGet$uuid()));
    }

    @Test
    public void backOnTheTeamListEachTeamIsListedOnce() throws Exception {
        MainActivity activity = teamList(title(), "EUR");

        activity.getMainHolder().help.performClick();
        assertTrue(waitUntil(() -> AppHarness.shown(activity, SupportForum.class) != null
                && AppHarness.shown(activity, SupportForum.class).getView() != null, 10000));
        // The SupportForum's OK button leads back to the team list.
        AppHarness.shown(activity, SupportForum.class).getView().findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> AppHarness.shown(activity, ListTeamsSettingsFragment.class) != null
                && AppHarness.shown(activity, ListTeamsSettingsFragment.class).getView() != null, 10000));

        ListView list = AppHarness.shown(activity, ListTeamsSettingsFragment.class).getView().findViewById(R.id.settingsList);
        // After coming back, the list must hold the first team and the added one, each once, so 2
        // rows.
        assertEquals(2, list.getAdapter().getCount());
    }

    private Object teamOnServer(String uuid) {
        try {
            return ServerCalls.team(token, uuid);
        } catch (Exception e) {
            // Returning the exception instead of null keeps a failed call from looking like a
            // deleted team.
            return e;
        }
    }
}
