/*
 * Drives the login screen and account actions in a Robolectric activity, then checks both the
 * app's local state and what the server replacement holds. Each test starts from the login screen
 * or an already logged-in app and clicks real views. It then polls with waitUntil, because the app
 * finishes its work on other threads and each wait has its own timeout. Server state is read back
 * through ServerCalls: recorded password resets, tokens for a login, the user's record and team.
 */
package net.brisabex.android_v2.startup_settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.DialogOfferToRegister;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;
import net.brisabex.android_v2.view.fragments.startup.RegFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the login screen and the account: forgotten password, registration, start without
 * registration and the later offer to register, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends SettledTestCase {

    /**
     * Launches the app fresh and waits up to 30 seconds for the login fragment to become the
     * current screen. The assert fails the test instead of handing back an activity that shows
     * some other screen.
     */
    private static MainActivity loginScreen() throws Exception {
        MainActivity activity = AppHarness.launch();
        assertTrue(waitUntil(() -> screen(activity) instanceof LoginFragment, 30000));
        return activity;
    }

    /**
     * Reads one stored setting from the DataManager singleton. The callers use equals and isEmpty
     * on the result.
     */
    private static String setting(DataManager.SettingsKey key) {
        return DataManager.getInstance().getSettings(key);
    }

    @Test
    public void forgottenPasswordAsksTheServerToResetIt() throws Exception {
        MainActivity activity = loginScreen();
        // Counts the resets recorded before the click, so the size check below still holds when
        // earlier tests left resets on the same server.
        int before = ServerCalls.passwordResets().size();

        screen(activity).getView().findViewById(R.id.buttonForgotPass).performClick();
        // The forgot-password dialog is a plain dialog, so it is taken from Robolectric's latest
        // dialog rather than looked up by a fragment tag.
        Dialog dialog = Screens.latestDialog();
        ((EditText) dialog.findViewById(R.id.editTextMail)).setText("demo@example.com");
        dialog.findViewById(R.id.button).performClick();

        // The dialog closing marks the end of the request, so the recorded list is only read after
        // it closes.
        assertTrue(waitUntil(() -> !dialog.isShowing(), 10000));
        List<JsonObject> resets = ServerCalls.passwordResets();
        // Exactly one new reset must appear, and the newest entry must carry the typed address
        // under "mail".
        assertEquals(before + 1, resets.size());
        assertEquals("demo@example.com", resets.get(resets.size() - 1).get("mail").getAsString());
    }

    @Test
    public void registrationMakesANewUserWithATeamAndOpensTheMainPage() throws Exception {
        MainActivity activity = loginScreen();
        // Eight characters of a random UUID make the mail unique, so the registration never reuses
        // an address an earlier run created.
        String mail = "reg-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

        screen(activity).getView().findViewById(R.id.buttonRegister).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof RegFragment, 10000));
        View form = screen(activity).getView();
        ((EditText) form.findViewById(R.id.editTextName)).setText("Rita");
        ((EditText) form.findViewById(R.id.editTextSurname)).setText("Newcomer");
        ((EditText) form.findViewById(R.id.editTextEmail)).setText(mail);
        ((EditText) form.findViewById(R.id.editTextPass)).setText("newpass123");
        form.findViewById(R.id.buttonOk).performClick();

        // Waits for both the main page and loaded team data, because the lines below read the
        // team.
        assertTrue(waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null
                && DataManager.getInstance().getTeamData() != null, 30000));
        // Given its own short wait, because the login setting may still be unwritten when the main
        // page appears.
        assertTrue(waitUntil(() -> mail.equals(setting(DataManager.SettingsKey.LOGIN)), 5000));
        // A registered account keeps no generated password, unlike the start without registration.
        assertEquals("", setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD));
        // Asking the server for a token proves the account exists with the typed password,
        // independent of the app's own state.
        String token = ServerCalls.token(mail, "newpass123");
        assertNotNull(token);
        assertEquals("Rita", ServerCalls.me(token).get("name").getAsString());
        // The team the app holds locally must also be readable on the server with the new user's
        // token.
        String team = DataManager.getInstance().getTeamData().realmGet$info().realmGet$uuid();
        assertNotNull(ServerCalls.team(token, team));
    }

    @Test
    public void startWithoutRegistrationThenTheOfferToRegisterMakesARegisteredLogin() throws Exception {
        MainActivity activity = loginScreen();

        screen(activity).getView().findViewById(R.id.buttonWithoutRegistration).performClick();
        // The anonymous start counts as finished only once the main page, the team data and a
        // non-empty generated password are all present.
        assertTrue(waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null
                && DataManager.getInstance().getTeamData() != null
                && !setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD).isEmpty(), 30000));
        String generatedLogin = setting(DataManager.SettingsKey.LOGIN);
        // The generated login and password stored by the app must be accepted by the server.
        assertNotNull(ServerCalls.token(generatedLogin, setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD)));

        // the drawer's profile item offers the registration instead of the profile
        activity.getMainHolder().profile.performClick();
        // The dialog fragment's view exists only after its transaction runs, so both the fragment
        // and its view are awaited.
        assertTrue(waitUntil(() -> offer(activity) != null && offer(activity).getView() != null, 10000));
        View offer = offer(activity).getView();
        // The first tap on yes reveals the form fields; the same button is tapped again below to
        // send them.
        offer.findViewById(R.id.yes_button).performClick();
        String mail = "offer-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        ((EditText) offer.findViewById(R.id.editTextName)).setText("Otto");
        ((EditText) offer.findViewById(R.id.editTextSurname)).setText("Offered");
        ((EditText) offer.findViewById(R.id.editTextEmail)).setText(mail);
        ((EditText) offer.findViewById(R.id.editTextPass)).setText("offerpass1");
        offer.findViewById(R.id.yes_button).performClick();

        // Conversion is complete when the generated password is cleared and the stored login has
        // become the typed mail.
        assertTrue(waitUntil(() -> setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD).isEmpty()
                && mail.equals(setting(DataManager.SettingsKey.LOGIN)), 15000));
        assertEquals(App.getInstance().getString(R.string.offer_register_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(ServerCalls.token(mail, "offerpass1"));
        // The generated login does not accept the new password.
        assertNull(ServerCalls.token(generatedLogin, "offerpass1"));
    }

    /**
     * Returns null until the dialog fragment has been added through the platform fragment manager
     * with its class name as tag.
     */
    private static DialogOfferToRegister offer(MainActivity activity) {
        return (DialogOfferToRegister) activity.getFragmentManager().findFragmentByTag(DialogOfferToRegister.class.getName());
    }

    @Test
    public void logoutReturnsToTheLoginScreenWithoutAuthData() throws Exception {
        // Starts already logged in, so the login screen is reached only through logout.
        MainActivity activity = AppHarness.loggedIn();

        activity.getMainHolder().logout.performClick();

        assertTrue(waitUntil(() -> screen(activity) instanceof LoginFragment, 10000));
        // Logout must clear auth data, team data and the generated password, not just change the
        // screen.
        assertNull(DataManager.getAuthData());
        assertNull(DataManager.getInstance().getTeamData());
        assertEquals("", setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD));
    }
}
