/*
 * Opens the support forum from the drawer and checks that it signs the user in. The test waits for
 * the SupportForum fragment and its WebView, takes the URL the WebView last loaded and checks that
 * it carries an sso_token query. It then fetches that URL through ServerCalls.page to see that the
 * server answers as the signed-in account, and asks the WebViewClient whether a forum link stays
 * inside the WebView.
 */
package net.brisabex.android_v2.startup_settings;

import android.webkit.WebView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.Constants;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.SupportForum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The support forum of the drawer: opened with the user's single sign-on token from the server. */
@RunWith(RobolectricTestRunner.class)
public class SupportForumTest extends SettledTestCase {

    @Test
    public void theForumOpensSignedInWithATokenFromTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();

        activity.getMainHolder().help.performClick();

        assertTrue(waitUntil(() -> shown(activity, SupportForum.class) != null && shown(activity, SupportForum.class).getView() != null, 10000));
        WebView web = shown(activity, SupportForum.class).getView().findViewById(R.id.webView);
        // The URL can only be loaded once the token has come back from the server, hence the wait.
        assertTrue(waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(Constants.SUPPORT_FORUM_FULL_URL + "?sso_token="));
        String page = ServerCalls.page(url);
        assertTrue(page, page.contains("Signed in as demo@example.com."));
        // a link of the forum itself stays in the forum's WebView
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constants.SUPPORT_FORUM_FULL_URL + "?page=2"));
    }
}
