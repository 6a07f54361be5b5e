/*
 * Checks how objects that the server refuses in the team sync show up: the count on the main
 * page's bell, the cards of NotificationList, deleting the refused object from its card, and the
 * bell emptying once a later sync is refused nothing. bell reads the count from the main page, and
 * the test polls it with waits because syncs and screen updates run in the background.
 */
package net.brisabex.android_v2.accounts;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.NotificationList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Objects the server refuses in the team sync: the bell, the list of ticket errors, delete and clear. */
@RunWith(RobolectricTestRunner.class)
public class TicketErrorsTest extends SettledTestCase {

    /**
     * Returns null while the main page is not shown, which keeps the waits polling, and "" once no
     * errors are left.
     */
    private static String bell(MainActivity activity) {
        MainPageFragment page = AppHarness.shown(activity, MainPageFragment.class);
        return page == null ? null : ((TextView) page.getView().findViewById(R.id.ticketErrorsCountImage)).getText().toString();
    }

    /**
     * An account named only by spaces passes the account screen but not the server, and so does
     * an operation on it (its account is unknown to the server).
     */
    @Test
    public void refusedAccountAndItsOperationShowUnderTheBellAndGoWhenTheAccountIsDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        // A name of three spaces passes the account screen's check.
        String account = Ui.addAccount("   ", "EUR", 0);
        String category = dm.getCategoriesIsParentNonHelper(team, "expense", true).get(0).realmGet$uuid();
        // This operation is refused as well because its account is unknown to the server, which
        // gives two ticket errors in all.
        dm.addTransaction(team, account, 3.0, "expense", category, null, System.currentTimeMillis(),
                null, false, null, null, null, null, null);
        assertTrue(AppHarness.waitUntil(() -> dm.getTicketErrors().size() == 2, 20000));

        // Switches to the main page so that the bell is shown and can be read.
        activity.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        assertTrue(AppHarness.waitUntil(() -> "2".equals(bell(activity)), 10000));
        AppHarness.shown(activity, MainPageFragment.class).getView().findViewById(R.id.imageBell).performClick();
        RecyclerView cards = Ui.await(activity, NotificationList.class).getView().findViewById(R.id.rvMessages);
        assertTrue(AppHarness.waitUntil(() -> cards.getAdapter().getItemCount() == 2, 5000));
        // Cards are found by their text: the account's card names the field "name", and the
        // operation's card names "account_uuid".
        int accountCard = Ui.rowWith(cards, "An account needs a name");
        List<String> accountTexts = AppHarness.texts(Ui.row(cards, accountCard));
        assertTrue(accountTexts.toString(), accountTexts.contains("name"));
        assertTrue(Ui.rowWith(cards, "account_uuid") >= 0);

        // the account card deletes the account with its operations
        Ui.row(cards, accountCard).findViewById(R.id.buttonDelete).performClick();
        // On this dialog the negative button goes on with deleting the account and its operations.
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_NEGATIVE);
        // The card goes at once, before any sync, and the account is only flagged as deleted.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(dm.getAccount(account).realmGet$is_deleted());
        // the next sync is refused nothing, so no error is left
        assertTrue(Ui.synced());
        // The stored errors empty only after a sync that the server refuses nothing.
        assertTrue(AppHarness.waitUntil(() -> dm.getTicketErrors().isEmpty(), 10000));

        Ui.await(activity, NotificationList.class).getView().findViewById(R.id.buttonCancel).performClick();
        // After the list is closed, the bell shows an empty text instead of a count.
        assertTrue(AppHarness.waitUntil(() -> "".equals(bell(activity)), 10000));
    }
}
