/*
 * Checks each settings row end to end in a Robolectric MainActivity and provides the helpers the
 * other tests in this package call. openSettings and openRow reach a page through the drawer and
 * wait until its fragment has a view, and pick drives a PickerDialog by search. Each test changes
 * a setting through the UI and then checks the value in DataManager, in the team or user record
 * and, for team and user fields, on the server through ServerCalls. The server values are polled
 * with waitUntil, and the server readers return a sentinel instead of throwing, so a failed call
 * only delays the poll. The theme test also edits AppCompatDelegate's static state and sets the
 * night mode back afterwards.
 */
package net.brisabex.android_v2.startup_settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomNumberPicker;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.ListSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MonthSlideSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.PasswordSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.ThemeSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings rows: app lock password, theme, month start, default currency, country and language.
 * Changes to the team and user go to a new user's data, so the shared demo data stays as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettledTestCase {

    /** Opens the settings from the drawer and returns the main settings page's view. */
    static View openSettings(MainActivity activity) {
        // Uses the drawer's settings entry, reached through getMainHolder, so every caller starts
        // from the same path.
        activity.getMainHolder().settings.performClick();
        // Waits for both the fragment and its view, since a fragment can be found before its view
        // exists; the wait allows up to 10 s.
        assertTrue(waitUntil(() -> shown(activity, MainSettingsFragment.class) != null
                && shown(activity, MainSettingsFragment.class).getView() != null, 10000));
        return shown(activity, MainSettingsFragment.class).getView();
    }

    /** Taps a settings row and returns the view of the page it opens. */
    static <T extends Fragment> View openRow(MainActivity activity, int row, Class<T> page) {
        // Each call goes through the drawer first, so callers can open a row again after leaving
        // its page, as the lock and month tests do.
        openSettings(activity).findViewById(row).performClick();
        assertTrue(waitUntil(() -> shown(activity, page) != null && shown(activity, page).getView() != null, 10000));
        return shown(activity, page).getView();
    }

    private static String setting(DataManager.SettingsKey key) {
        return DataManager.getInstance().getSettings(key);
    }

    private static Team team() {
        // The current team's info, read afresh on each call so the tests always see the latest
        // record after a change.
        return DataManager.getInstance().getTeamData().realmGet$info();
    }

    /** Picks the one item the search finds in the picker dialog the settings opened under the tag. */
    private static void pick(MainActivity activity, String tag, String search) {
        // The dialog is found by the tag the settings gave it and is used only once it has been
        // added and has created its view.
        assertTrue(waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((PickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null, 10000));
        View picker = ((PickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((SearchView) picker.findViewById(R.id.etSearch)).setQuery(search, false);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The search must narrow the list to exactly one item; for example "(CHF)" has to match a
        // single currency, so an ambiguous search fails here instead of tapping the wrong item.
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the only row picks it and closes the flow that the test then checks.
        Screens.row(list, 0).performClick();
    }

    @Test
    public void aLockPasswordIsAskedForOnTheNextStartAndAWrongOneIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View page = openRow(activity, R.id.password, PasswordSettingsFragment.class);
        ((EditText) page.findViewById(R.id.editTextPass)).setText("4321");
        page.findViewById(R.id.buttonOk).performClick();
        // Saving "4321" arms the lock for the next start; the wait confirms it was stored.
        assertTrue(waitUntil(() -> "4321".equals(setting(DataManager.SettingsKey.APP_LOCK_PASSWORD)), 5000));

        activity.finish();
        // Finishing this activity and building a new one stands in for the next app start.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog lock = Screens.latestDialog();
        View content = next.findViewById(R.id.fragmentContainer);
        assertTrue(lock.isShowing());
        // Alpha 0 keeps the content hidden behind the lock dialog.
        assertEquals(0f, content.getAlpha(), 0f);

        ((EditText) lock.findViewById(R.id.editTextPass)).setText("1234");
        lock.findViewById(R.id.button).performClick();
        // A wrong password such as "1234" keeps the dialog open, shows the wrong-password text and
        // keeps the content hidden.
        assertTrue(lock.isShowing());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tvWrongPass).getVisibility());
        assertEquals(0f, content.getAlpha(), 0f);

        ((EditText) lock.findViewById(R.id.editTextPass)).setText("4321");
        lock.findViewById(R.id.button).performClick();
        // The right password closes the dialog and restores alpha 1, after which the main page
        // opens.
        assertFalse(lock.isShowing());
        assertEquals(1f, content.getAlpha(), 0f);
        assertTrue(waitUntil(() -> shown(next, MainPageFragment.class) != null, 10000));
    }

    @Test
    public void theDarkThemeIsStoredAndApplied() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View page = openRow(activity, R.id.theme, ThemeSettingsFragment.class);

        ((RadioGroup) page.findViewById(R.id.rgTheme)).check(R.id.rbThemeDark);
        // This must run before OK, because changing the night mode makes every registered activity
        // again.
        forgetOtherActivities(activity);
        try {
            page.findViewById(R.id.buttonOk).performClick();

            // The choice is stored as DARK in the JSON settings and applied as AppCompat's
            // MODE_NIGHT_YES default.
            assertEquals(SettingsContainerJson.DarkModeSettings.DARK, DataManager.getInstance().getJsonSettings().darkModeSettings);
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            // the activity is made again in the dark theme and opens the main page
            assertTrue(waitUntil(() -> isNight(App.getInstance().getWeakMainActivity())
                    && shown(App.getInstance().getWeakMainActivity(), MainPageFragment.class) != null, 10000));
            // its screens are dark with light texts
            View settings = openSettings(App.getInstance().getWeakMainActivity());
            // The background is read as a plain color; a luminance under 0.1 means it is close to
            // black.
            assertTrue(Color.luminance(((ColorDrawable) settings.getBackground()).getColor()) < 0.1f);
            // A header luminance above 0.6 means the text is light against the dark background.
            assertTrue(Color.luminance(((TextView) settings.findViewById(R.id.header)).getCurrentTextColor()) > 0.6f);
        } finally {
            // the night mode is kept for the whole JVM: the next test's process starts without it
            App.setDarkMode(SettingsContainerJson.DarkModeSettings.SYSTEM);
            // The result is not asserted, so this cleanup waits for the day-mode main page but
            // never fails the test by itself.
            waitUntil(() -> !isNight(App.getInstance().getWeakMainActivity())
                    && shown(App.getInstance().getWeakMainActivity(), MainPageFragment.class) != null, 10000);
        }
    }

    /**
     * A change of the night mode makes every registered activity again. The activities of earlier
     * tests are never destroyed here, so they would be made again too, inside this test's process;
     * only this test's activity is left registered.
     */
    @SuppressWarnings("unchecked")
    private static void forgetOtherActivities(MainActivity activity) throws ReflectiveOperationException {
        // Reads AppCompatDelegate's private static registry of activity delegates by reflection;
        // the field is static, so get(null) works.
        java.lang.reflect.Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        java.util.Collection<java.lang.ref.WeakReference<AppCompatDelegate>> delegates =
                (java.util.Collection<java.lang.ref.WeakReference<AppCompatDelegate>>) field.get(null);
        // Keeps only the reference to this activity's delegate; cleared references return null
        // from get(), so they are dropped as well.
        delegates.removeIf(delegate -> delegate.get() != activity.getDelegate());
    }

    private static boolean isNight(MainActivity activity) {
        // Masks uiMode with UI_MODE_NIGHT_MASK and compares the result with UI_MODE_NIGHT_YES; a
        // null activity counts as not night, so the polls keep waiting while no main activity is
        // registered.
        return activity != null && (activity.getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void aFixedMonthStartIsStoredForTheTeamAndSynced() throws Exception {
        // A new user, so the team that is changed is not part of the shared demo data.
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        View page = openRow(activity, R.id.monthSlide, MonthSlideSettingsFragment.class);

        page.findViewById(R.id.fixed_option).performClick();
        ((CustomNumberPicker) page.findViewById(R.id.numberPicker)).setValue(15);
        page.findViewById(R.id.buttonOk).performClick();
        // Checked straight after OK with no wait: the local team already holds 15.
        assertEquals(Integer.valueOf(15), team().realmGet$month_start());

        // the drawer footer syncs the team by hand
        activity.getMainHolder().footer.performClick();
        String token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        String uuid = team().realmGet$uuid();
        // The footer sync sends the team, and the server copy is polled for up to 15 s.
        assertTrue(waitUntil(() -> monthStartOnServer(token, uuid) == 15, 15000));
    }

    static int monthStartOnServer(String token, String teamUuid) {
        try {
            return ServerCalls.team(token, teamUuid).getAsJsonObject("info").get("month_start").getAsInt();
        } catch (Exception e) {
            // -1 cannot match any month start the tests look for, such as 0 or 15, so any failure,
            // including a missing field, just keeps the poll going.
            return -1;
        }
    }

    @Test
    public void aNewDefaultCurrencyIsStoredForTheTeamAndSynced() throws Exception {
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        openSettings(activity).findViewById(R.id.currency).performClick();

        // Opens the picker tagged "CurrencyDialog" and selects the only currency matching "(CHF)".
        pick(activity, "CurrencyDialog", "(CHF)");

        assertTrue(waitUntil(() -> "CHF".equals(setting(DataManager.SettingsKey.CURRENCY)), 5000));
        // The code is stored both as the CURRENCY setting and as the team's default currency.
        assertEquals("CHF", team().realmGet$default_currency_code());
        String token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        String uuid = team().realmGet$uuid();
        assertTrue(waitUntil(() -> "CHF".equals(currencyOnServer(token, uuid)), 15000));
    }

    private static String currencyOnServer(String token, String teamUuid) {
        try {
            return ServerCalls.team(token, teamUuid).getAsJsonObject("info").get("default_currency_code").getAsString();
        } catch (Exception e) {
            // A failed call counts as "not yet", so the poll goes on.
            return null;
        }
    }

    @Test
    public void aNewCountryIsStoredForTheUserAndSyncedAndRussiaGetsTheQrControl() throws Exception {
        String mail = ServerCalls.newUser();
        MainActivity activity = AppHarness.loggedIn(mail, ServerCalls.PASSWORD);
        // A new user's main page starts without the QR control.
        assertFalse(shown(activity, MainPageFragment.class).qr_icon.isShown());
        openSettings(activity).findViewById(R.id.country).performClick();

        pick(activity, "CountryDialog", "Russia");

        assertTrue(waitUntil(() -> "RUS".equals(setting(DataManager.SettingsKey.COUNTRY)), 5000));
        // The country is stored both as the COUNTRY setting and on the user record as "RUS".
        assertEquals("RUS", DataManager.getInstance().getUserData().realmGet$me().realmGet$country_code());
        String token = ServerCalls.token(mail, ServerCalls.PASSWORD);
        assertTrue(waitUntil(() -> "RUS".equals(countryOnServer(token)), 15000));
        // Goes back to the main page through the drawer, where the QR control must now be shown.
        activity.getMainHolder().main.performClick();
        assertTrue(waitUntil(() -> shown(activity, MainPageFragment.class) != null
                && shown(activity, MainPageFragment.class).qr_icon.isShown(), 10000));
    }

    private static String countryOnServer(String token) {
        try {
            return ServerCalls.me(token).get("country_code").getAsString();
        } catch (Exception e) {
            // A failed call counts as "not yet", so the poll goes on.
            return null;
        }
    }

    @Test
    public void aNewLanguageIsStoredAndTheAppAsksForARestart() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View page = openRow(activity, R.id.language, ListSettingsFragment.class);
        ListView list = page.findViewById(R.id.settingsList);
        // The label is read from resources in the app's current language, so it matches the list
        // text whatever the language is.
        String spanish = App.getInstance().getString(R.string.spanish_lng);
        int position = -1;
        // Scans every item and keeps the last match; if no item matches, position stays -1.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (spanish.equals(list.getAdapter().getItem(i))) position = i;
        }

        // Passes the item's view, its position and the same number as its id, as a real tap on the
        // row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);

        assertTrue(waitUntil(() -> "es".equals(setting(DataManager.SettingsKey.LANGUAGE)), 5000));
        // A language change also marks the global data for reload.
        assertEquals(DataManager.ONOFF.ON.name(), setting(DataManager.SettingsKey.NEED_RELOAD_GLOBALDATA));
        // its OK ends the process once the sync is done, so the test leaves it unanswered
        android.app.AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(restart.isShowing());
        assertEquals(App.getInstance().getString(R.string.app_need_restart), shadowOf(restart).getMessage().toString());
    }
}
