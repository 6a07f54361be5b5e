/*
 * Checks what the login and registration flows refuse on a freshly launched app. Each test asserts
 * both what the screen keeps showing and that no auth data or server account results. loginScreen
 * launches the app and waits for LoginFragment. registrationForm must be called while that screen
 * shows: it opens RegFragment and fills its four fields. ServerCalls.token asks the server
 * directly; the tests read a null token as no working account for that mail and password.
 */
package net.brisabex.android_v2.startup_settings;

import android.view.View;
import android.widget.EditText;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.DialogOfferToRegister;
import net.brisabex.android_v2.view.dialogs.DialogProgressWithAdvertising;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;
import net.brisabex.android_v2.view.fragments.startup.RegFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the login and registration screens refuse: a wrong password, a taken e-mail (also in the offer to register), a short password. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorsTest extends SettledTestCase {

    private static MainActivity loginScreen() throws Exception {
        MainActivity activity = AppHarness.launch();
        assertTrue(waitUntil(() -> screen(activity) instanceof LoginFragment, 30000));
        return activity;
    }

    /**
     * Opens registration from the login screen and fills name, surname, mail and password; the
     * caller presses OK.
     */
    private static View registrationForm(MainActivity activity, String mail, String password) {
        screen(activity).getView().findViewById(R.id.buttonRegister).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof RegFragment, 10000));
        View form = screen(activity).getView();
        ((EditText) form.findViewById(R.id.editTextName)).setText("Tina");
        ((EditText) form.findViewById(R.id.editTextSurname)).setText("Taken");
        ((EditText) form.findViewById(R.id.editTextEmail)).setText(mail);
        ((EditText) form.findViewById(R.id.editTextPass)).setText(password);
        return form;
    }

    /**
     * Looks the progress dialog up by its class-name tag in the activity's FragmentManager; null
     * means it is not showing, so a failed request must not leave it up.
     */
    private static boolean progressShown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentByTag(DialogProgressWithAdvertising.class.getName()) != null;
    }

    /**
     * The inverted wait runs the full 4 s and expects the main page never to appear. The login
     * screen, with its typed mail, stays, and no auth data is stored.
     */
    @Test
    public void aWrongPasswordKeepsTheLoginScreenWithoutAuthData() throws Exception {
        MainActivity activity = loginScreen();
        View login = screen(activity).getView();
        ((EditText) login.findViewById(R.id.editTextLogin)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.editTextPass)).setText("not-the-password");

        login.findViewById(R.id.buttonLogin).performClick();

        assertFalse(waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null, 4000));
        assertTrue(screen(activity) instanceof LoginFragment);
        assertFalse(progressShown(activity));
        assertNull(DataManager.getAuthData());
        assertEquals("demo@example.com", ((EditText) screen(activity).getView().findViewById(R.id.editTextLogin)).getText().toString());
    }

    @Test
    public void registrationWithATakenMailSaysSoAndKeepsTheForm() throws Exception {
        MainActivity activity = loginScreen();
        View form = registrationForm(activity, "anna@example.com", "somepass123");

        form.findViewById(R.id.buttonOk).performClick();

        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.registration_mail_exists), 10000));
        assertTrue(screen(activity) instanceof RegFragment);
        assertFalse(progressShown(activity));
        assertNull(DataManager.getAuthData());
        assertEquals("anna@example.com", ((EditText) form.findViewById(R.id.editTextEmail)).getText().toString());
    }

    @Test
    public void theOfferToRegisterWithATakenMailFailsAndKeepsTheLoginWithoutRegistration() throws Exception {
        MainActivity activity = loginScreen();
        screen(activity).getView().findViewById(R.id.buttonWithoutRegistration).performClick();
        // Also waits for the generated password setting, because the main page can appear before
        // the settings are written.
        assertTrue(waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null
                && !setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD).isEmpty(), 30000));
        String generatedLogin = setting(DataManager.SettingsKey.LOGIN);
        String generatedPassword = setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD);
        activity.getMainHolder().profile.performClick();
        assertTrue(waitUntil(() -> offer(activity) != null && offer(activity).getView() != null, 10000));
        View offer = offer(activity).getView();
        // The first yes_button click comes before the fields are filled, and the second submits
        // them.
        offer.findViewById(R.id.yes_button).performClick();
        ((EditText) offer.findViewById(R.id.editTextName)).setText("Anna");
        ((EditText) offer.findViewById(R.id.editTextSurname)).setText("Again");
        ((EditText) offer.findViewById(R.id.editTextEmail)).setText("anna@example.com");
        ((EditText) offer.findViewById(R.id.editTextPass)).setText("offerpass1");

        offer.findViewById(R.id.yes_button).performClick();

        assertTrue(waitUntil(() -> App.getInstance().getString(R.string.offer_register_failed).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(generatedLogin, setting(DataManager.SettingsKey.LOGIN));
        assertEquals(generatedPassword, setting(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD));
        // The generated credentials still log in, and no account was made for the offer's mail and
        // password.
        assertNotNull(ServerCalls.token(generatedLogin, generatedPassword));
        assertNull(ServerCalls.token("anna@example.com", "offerpass1"));
    }

    /**
     * Same tag lookup as progressShown; null while the offer dialog is not showing.
     */
    private static DialogOfferToRegister offer(MainActivity activity) {
        return (DialogOfferToRegister) activity.getFragmentManager().findFragmentByTag(DialogOfferToRegister.class.getName());
    }

    private static String setting(DataManager.SettingsKey key) {
        return DataManager.getInstance().getSettings(key);
    }

    /**
     * "1234567" is seven characters, one short of eight. The form refuses it with
     * check_correct_input, shows no progress dialog, and no account exists on the server
     * afterwards.
     */
    @Test
    public void registrationRefusesAPasswordShorterThanEightCharacters() throws Exception {
        MainActivity activity = loginScreen();
        View form = registrationForm(activity, "short-pass@example.com", "1234567");

        form.findViewById(R.id.buttonOk).performClick();

        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.check_correct_input), 5000));
        assertFalse(progressShown(activity));
        assertTrue(screen(activity) instanceof RegFragment);
        assertNull(ServerCalls.token("short-pass@example.com", "1234567"));
    }
}
