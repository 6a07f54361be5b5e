/*
 * Drives the running app through its settings screen to check the rules that limit settings
 * changes. Each test logs in through AppHarness and reaches a page with SettingsTest.openSettings
 * or openRow. It then taps controls and polls with waitUntil for on-screen text, a stored
 * DataManager setting, or the team's value on the server read through ServerCalls. The lock tests
 * read the stored password through lockPassword and then build a new MainActivity to see whether
 * the lock comes back at the next start.
 */
package net.brisabex.android_v2.startup_settings;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MonthSlideSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.PasswordSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules behind the settings rows: who may change the team's settings, and the lock and month start choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest extends SettledTestCase {

    /**
     * The tests expect an empty string here both when no lock was ever saved and after the lock is
     * switched off.
     */
    private static String lockPassword() {
        return DataManager.getInstance().getSettings(DataManager.SettingsKey.APP_LOCK_PASSWORD);
    }

    @Test
    public void aMemberWithoutAdminRightsMayNotChangeTheTeamCurrencyOrMonthStart() throws Exception {
        // Logs in with an account other than AppHarness's default; the test relies on that account
        // lacking admin rights on its team.
        MainActivity activity = AppHarness.loggedIn("anna@example.com", "anna12345");
        View settings = SettingsTest.openSettings(activity);

        settings.findViewById(R.id.currency).performClick();
        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.restricted_user_error), 5000));
        // No picker may be added under the tag that SettingsTest.pick waits for, so the
        // restriction stops the dialog and not only shows a message.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CurrencyDialog"));

        settings.findViewById(R.id.monthSlide).performClick();
        // A negative check can only pass by waiting out its whole timeout, hence the short 1 s
        // wait for a page that must never appear.
        assertFalse(waitUntil(() -> shown(activity, MonthSlideSettingsFragment.class) != null, 1000));
    }

    @Test
    public void theLockIsNotSwitchedOnWithAnEmptyPassword() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View page = SettingsTest.openRow(activity, R.id.password, PasswordSettingsFragment.class);

        ((SwitchMaterial) page.findViewById(R.id.passEnabled)).setChecked(true);
        // The switch is on but the password field was never filled, so OK is pressed with nothing
        // typed.
        page.findViewById(R.id.buttonOk).performClick();

        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.empty_password), 5000));
        assertEquals("", lockPassword());
        // The refusal leaves the password page on screen, so the user can still type a password.
        assertTrue(shown(activity, PasswordSettingsFragment.class).isVisible());
    }

    @Test
    public void switchingTheLockOffRemovesItFromTheNextStart() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View page = SettingsTest.openRow(activity, R.id.password, PasswordSettingsFragment.class);
        ((EditText) page.findViewById(R.id.editTextPass)).setText("4321");
        page.findViewById(R.id.buttonOk).performClick();
        // The wait confirms the lock was stored before the page is reopened and read back.
        assertTrue(waitUntil(() -> "4321".equals(lockPassword()), 5000));

        page = SettingsTest.openRow(activity, R.id.password, PasswordSettingsFragment.class);
        // Reopening must show the switch on, so the page reflects the stored lock.
        assertTrue(((SwitchMaterial) page.findViewById(R.id.passEnabled)).isChecked());
        ((SwitchMaterial) page.findViewById(R.id.passEnabled)).setChecked(false);
        page.findViewById(R.id.buttonOk).performClick();
        assertTrue(waitUntil(() -> "".equals(lockPassword()), 5000));

        activity.finish();
        // Clearing the recorded dialogs means getLatestDialog can only report a dialog shown by
        // the new activity.
        ShadowDialog.reset();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Alpha 1 means the content is not hidden behind a lock dialog; with a lock it stays at 0.
        assertEquals(1f, next.findViewById(R.id.fragmentContainer).getAlpha(), 0f);
        assertTrue(waitUntil(() -> shown(next, MainPageFragment.class) != null, 10000));
    }

    @Test
    public void theSlidingMonthStartIsStoredAsZeroAndSynced() throws Exception {
        // A new server user, so the team change does not touch the shared demo data.
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        View page = SettingsTest.openRow(activity, R.id.monthSlide, MonthSlideSettingsFragment.class);
        // A new team starts on the fixed option.
        assertTrue(((RadioButton) page.findViewById(R.id.fixed_option)).isChecked());

        page.findViewById(R.id.slide_option_layout).performClick();
        page.findViewById(R.id.buttonOk).performClick();

        // Read straight after OK with no wait: the sliding choice is stored in the local team as
        // month_start 0.
        assertEquals(Integer.valueOf(0), DataManager.getInstance().getTeamData().realmGet$info().realmGet$month_start());
        page = SettingsTest.openRow(activity, R.id.monthSlide, MonthSlideSettingsFragment.class);
        // The stored 0 maps back to the slide option when the page is reopened.
        assertTrue(((RadioButton) page.findViewById(R.id.slide_option)).isChecked());
        assertFalse(((RadioButton) page.findViewById(R.id.fixed_option)).isChecked());

        // the drawer footer syncs the team by hand: the server replacement takes the 0
        activity.getMainHolder().footer.performClick();
        String token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        String uuid = DataManager.getInstance().getTeamData().realmGet$info().realmGet$uuid();
        // monthStartOnServer gives -1 on any failure, so a failed call only keeps the 15 s poll
        // going and never matches 0.
        assertTrue(waitUntil(() -> SettingsTest.monthStartOnServer(token, uuid) == 0, 15000));
    }
}
