/*
 * Confirms that without a store or a server-issued subscription, every premium path ends at the
 * offer and the subscription stays inactive. The drawer's premium items are each opened starting
 * from the main page. The offer's promo code passes through an input alert and a progress dialog.
 * The free trial check passes through a dialog fragment found by its tag. Each test ends by
 * reading isSubscriptionActive from DataManager.
 */
package net.brisabex.android_v2.startup_settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.FreePremiumRequestDialog;
import net.brisabex.android_v2.view.fragments.settings.premium.OfferPremiumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Premium: the store can't be reached here and the server issues no subscription, trial or promo
 * code, so the team stays unpaid and the premium screens lead to the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends SettledTestCase {

    /** Opens the premium offer from its settings row. */
    private static View openOffer(MainActivity activity) {
        // Reuses SettingsTest.openRow, which opens the settings row and waits for the offer
        // fragment.
        return SettingsTest.openRow(activity, R.id.subscribe_manager, OfferPremiumFragment.class);
    }

    @Test
    public void thePremiumScreensOfTheDrawerLeadToTheOffer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // The three drawer items that lead to a premium screen.
        ViewGroup[] items = {activity.getMainHolder().debts, activity.getMainHolder().budget, activity.getMainHolder().push};

        for (ViewGroup item : items) {
            // Going back to the main page and waiting for the offer to leave means each following
            // wait proves this item opened the offer, not the previous one.
            activity.getMainHolder().main.performClick();
            assertTrue(waitUntil(() -> !(screen(activity) instanceof OfferPremiumFragment), 5000));
            item.performClick();
            assertTrue(waitUntil(() -> screen(activity) instanceof OfferPremiumFragment, 5000));
        }
        assertFalse(DataManager.getInstance().isSubscriptionActive());
    }

    @Test
    public void theStoreIsUnavailableAndAPromoCodeIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        View offer = openOffer(activity);
        // The error text shows once the offer has failed to reach the store.
        assertTrue(waitUntil(() -> Screens.showsText(activity, R.string.network_error_try_later), 10000));

        offer.findViewById(R.id.bUsePromo).performClick();
        // Tapping the promo button makes the input alert the latest alert dialog.
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.editText)).setText("SPRING2024");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The progress dialog is captured on submit, so its closing below marks the end of the
        // promo request.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        assertTrue(waitUntil(() -> !progress.isShowing(), 10000));
        assertFalse(DataManager.getInstance().isSubscriptionActive());
        // After the refusal no success text is shown, and the offer stays the current screen.
        assertFalse(Screens.showsText(activity, R.string.promo_applied_success));
        assertTrue(screen(activity) instanceof OfferPremiumFragment);
    }

    @Test
    public void theFreeTrialIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        openOffer(activity).findViewById(R.id.freePremiumRequest).performClick();
        // Waits for both the dialog fragment and its view, since its transaction runs after the
        // tap.
        assertTrue(waitUntil(() -> trialDialog(activity) != null && trialDialog(activity).getView() != null, 5000));
        View dialog = trialDialog(activity).getView();

        dialog.findViewById(R.id.bCheckState).performClick();

        String error = App.getInstance().getString(R.string.network_error_try_later);
        // Searches the dialog's own window, because a dialog fragment draws outside the activity's
        // decor view.
        assertTrue(waitUntil(() -> AppHarness.texts(trialDialog(activity).getDialog().getWindow().getDecorView()).contains(error), 10000));
        // After a refused check the send-request button stays hidden.
        assertFalse(dialog.findViewById(R.id.bSendRequest).isShown());
        assertFalse(DataManager.getInstance().isSubscriptionActive());
        // the offer beneath closes itself half a second after the dialog opened
        assertTrue(waitUntil(() -> !(screen(activity) instanceof OfferPremiumFragment), 5000));
    }

    private static FreePremiumRequestDialog trialDialog(MainActivity activity) {
        // Looked up through the support fragment manager with the class name as tag; returns null
        // before the dialog is added.
        return (FreePremiumRequestDialog) activity.getSupportFragmentManager().findFragmentByTag(FreePremiumRequestDialog.class.getName());
    }
}
