package net.brisabex.android_v2;

import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertTrue;

/** The start of the program: the splash screen, the login screen and a login. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTestCase {

    @Test
    public void firstLaunchLoadsReferenceDataAndOpensLogin() throws Exception {
        MainActivity activity = AppHarness.launch();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof LoginFragment, 30000));
        assertTrue(Realm.getDefaultInstance().where(Country.class).count() > 0);
    }

    @Test
    public void loginWithAUserTheServerHoldsOpensTheMainPage() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        assertTrue(AppHarness.shown(activity, MainViewPager.class) != null);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView()).contains("Demo household"), 30000));
    }
}
