/*
 * Exercises the profile's invitation and password change, each test on a new server user from
 * ServerCalls.newUser. openInvitation builds on openProfile, and changePassword expects the
 * profile view that openProfile returns. Successes are confirmed on the server through tokens and
 * participant lists. Refusals are confirmed through shown texts or toasts and unchanged local
 * participant counts.
 */
package net.brisabex.android_v2.startup_settings;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.profile.InviteUserFragment;
import net.brisabex.android_v2.view.fragments.profile.ProfileFragment;
import net.brisabex.android_v2.view.fragments.settings.NotificationList;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The profile: inviting a participant into the team and changing the password; each test on a new user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends SettledTestCase {

    /** Opens the profile from the drawer and returns its view. */
    static View openProfile(MainActivity activity) {
        // The drawer's profile item opens the profile for a registered user; the test then waits
        // for both the fragment and its view.
        activity.getMainHolder().profile.performClick();
        assertTrue(waitUntil(() -> shown(activity, ProfileFragment.class) != null
                && shown(activity, ProfileFragment.class).getView() != null, 10000));
        return shown(activity, ProfileFragment.class).getView();
    }

    /** Opens the invitation from the profile's participant list (its last row) and returns its view. */
    static View openInvitation(MainActivity activity) {
        // The invitation entry is the last row of the participant list; Screens.row lays the list
        // out first so that the row view exists.
        RecyclerView users = openProfile(activity).findViewById(R.id.rv_users);
        Screens.row(users, users.getAdapter().getItemCount() - 1).findViewById(R.id.whole_item).performClick();
        assertTrue(waitUntil(() -> shown(activity, InviteUserFragment.class) != null
                && shown(activity, InviteUserFragment.class).getView() != null, 10000));
        return shown(activity, InviteUserFragment.class).getView();
    }

    /** Types the new password on the profile and sends it (the first tap only shows the field). */
    static void changePassword(View profile, String password) {
        // The first tap only shows the password field, so the text is typed between the two taps.
        profile.findViewById(R.id.change_pass_button).performClick();
        ((EditText) profile.findViewById(R.id.edittext_new_password)).setText(password);
        profile.findViewById(R.id.change_pass_button).performClick();
    }

    @Test
    public void anInvitedUserBecomesAParticipantOnTheServer() throws Exception {
        // Two fresh users: the first logs in and invites the second by mail.
        String mail = ServerCalls.newUser();
        String invited = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        String team = DataManager.getInstance().getTeamData().realmGet$info().realmGet$uuid();
        View invitation = openInvitation(activity);

        ((EditText) invitation.findViewById(R.id.editTextLogin)).setText(invited);
        invitation.findViewById(R.id.button_send).performClick();

        // The participant exists locally right after sending, before the server has it.
        assertNotNull(DataManager.getInstance().getParticipant(DataManager.getInstance().getTeamData(), invited));
        String token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        // The server side is updated asynchronously, so it is polled for up to 15 seconds.
        assertTrue(waitUntil(() -> participantOnServer(token, team, invited), 15000));
        // The invited user's own token can read the team, so the membership holds from their side
        // too.
        assertNotNull(ServerCalls.team(ServerCalls.token(invited, ServerCalls.PASSWORD), team));
    }

    /**
     * Turns any exception from the server lookup into false, so the check can run inside polls and
     * negative asserts without aborting the test.
     */
    static boolean participantOnServer(String token, String team, String mail) {
        try {
            return ServerCalls.hasParticipant(token, team, mail);
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void aChangedPasswordIsTheOneToLogInWith() throws Exception {
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);

        changePassword(openProfile(activity), "changed-pass9");

        assertTrue(waitUntil(() -> App.getInstance().getString(R.string.change_password_success).equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The old password no longer yields a token once the change succeeded.
        assertNull(ServerCalls.token(mail, ServerCalls.PASSWORD));
        activity.getMainHolder().logout.performClick();
        assertTrue(waitUntil(() -> AppHarness.screen(activity) instanceof LoginFragment, 10000));
        // Logs in again through the login screen with the new password; logIn fails unless the
        // main page and team load.
        Screens.logIn(activity, mail, "changed-pass9");
        assertEquals(mail, DataManager.getInstance().getSettings(DataManager.SettingsKey.LOGIN));
    }

    @Test
    public void aPasswordTheServerRefusesIsReportedAndTheOldOneStays() throws Exception {
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);

        // The server refuses this short password, and the app must report the failure.
        changePassword(openProfile(activity), "abc");

        assertTrue(waitUntil(() -> App.getInstance().getString(R.string.change_password_failed).equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The failure also brings up the notification list.
        assertTrue(waitUntil(() -> shown(activity, NotificationList.class) != null, 5000));
        // The old password still works and the refused one was never set.
        assertNotNull(ServerCalls.token(mail, ServerCalls.PASSWORD));
        assertNull(ServerCalls.token(mail, "abc"));
    }

    @Test
    public void anEmptyPasswordIsNotSent() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);

        changePassword(openProfile(activity), "");

        // An empty password is caught in the app: the input-check text shows, the profile stays
        // visible, and no toast appears at all.
        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.check_correct_input), 5000));
        assertTrue(shown(activity, ProfileFragment.class).isVisible());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aParticipantOfTheTeamIsNotInvitedTwice() throws Exception {
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        // The local participant count before the attempt, compared again after the refusal.
        int participants = DataManager.getInstance().getTeamData().realmGet$participants().size();
        View invitation = openInvitation(activity);

        ((EditText) invitation.findViewById(R.id.editTextLogin)).setText(mail);
        invitation.findViewById(R.id.button_send).performClick();

        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.invite_mail_exists), 5000));
        assertEquals(participants, DataManager.getInstance().getTeamData().realmGet$participants().size());
        // The form's ok button is still enabled after the refusal.
        assertTrue(invitation.findViewById(R.id.buttonOk).isEnabled());
    }

    @Test
    public void anInvalidMailIsNotInvited() throws Exception {
        MainActivity activity = AppHarness.loggedIn(ServerCalls.newUser(), ServerCalls.PASSWORD);
        // Count taken before the attempt, so an invalid mail must leave it unchanged.
        int participants = DataManager.getInstance().getTeamData().realmGet$participants().size();
        View invitation = openInvitation(activity);

        ((EditText) invitation.findViewById(R.id.editTextLogin)).setText("not-a-mail@");
        invitation.findViewById(R.id.button_send).performClick();

        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.check_correct_input), 5000));
        assertEquals(participants, DataManager.getInstance().getTeamData().realmGet$participants().size());
        // The server's participant list must not hold the invalid mail either; the token is
        // requested for the stored login with the shared test password.
        assertFalse(participantOnServer(ServerCalls.token(DataManager.getInstance().getSettings(DataManager.SettingsKey.LOGIN), ServerCalls.PASSWORD),
                DataManager.getInstance().getTeamData().realmGet$info().realmGet$uuid(), "not-a-mail@"));
    }
}
