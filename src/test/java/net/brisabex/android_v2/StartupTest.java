package net.brisabex.android_v2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.fragments.settings.CongratulationFragment;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertTrue;

/** The start of the program: the splash screen, the login screen, a login and the main page's menu button. */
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

    @Test
    public void aTapOnTheMainPageMenuButtonOpensTheDrawer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // the season's greeting (mid-December to mid-January) covers the page until a tap closes it
        if (AppHarness.screen(activity) instanceof CongratulationFragment) AppHarness.tap(activity, AppHarness.screen(activity).getView());
        AppHarness.tap(activity, AppHarness.shown(activity, MainPageFragment.class).hamburger);
        // the drawer slides in as the window's frames are drawn; the host draws none of its own
        View window = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(AppHarness.waitUntil(() -> {
            window.draw(frame);
            return activity.getMainHolder().drawer.isDrawerOpen(Gravity.LEFT);
        }, 10000));
    }
}
