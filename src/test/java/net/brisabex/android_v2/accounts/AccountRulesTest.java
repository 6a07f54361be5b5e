/*
 * Checks the account screens' refusals through the UI: saving a new account without a name or, as
 * a bank type, without a bank; picking a replacement that is the account itself or one in another
 * currency; and a user-role member opening an account. Shared helpers navigate from the drawer's
 * settings to the account list, and from its last row to a manual new-account form. Each refusal
 * is confirmed by the message shown or by store data left unchanged.
 */
package net.brisabex.android_v2.accounts;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.EditAccount;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.NewAccountChooserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the account screens keep: refused input, the replacement account, restricted members. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends SettledTestCase {

    private static AccountList openAccountList(MainActivity activity) {
        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.accounts).performClick();
        return Ui.await(activity, AccountList.class);
    }

    /**
     * The last row of the settings list serves as the add entry; it opens the new-account chooser,
     * where without_sync_layout picks a manually kept account.
     */
    private static EditAccount newAccountScreen(MainActivity activity, AccountList accounts) {
        RecyclerView list = accounts.getView().findViewById(R.id.accountList);
        Ui.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.rlAccount).performClick();
        Ui.await(activity, NewAccountChooserFragment.class).getView().findViewById(R.id.without_sync_layout).performClick();
        return Ui.await(activity, EditAccount.class);
    }

    /**
     * Counts the team's stored accounts, so a refused save must leave this number unchanged.
     */
    private static long accountCount() {
        return DataManager.getInstance().getTeamData().realmGet$accounts().size();
    }

    @Test
    public void accountWithoutNameOrWithoutTheBankOfItsTypeIsRefused() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        long before = accountCount();
        EditAccount edit = newAccountScreen(activity, openAccountList(activity));
        // Saving the empty form must show the account-name message and create nothing.
        edit.getView().findViewById(R.id.buttonOk).performClick();
        assertTrue(Ui.showsText(activity, activity.getString(R.string.check_correct_input_account_name)));

        // switched to the bank type, an account needs its bank
        ((EditText) edit.getView().findViewById(R.id.accountName)).setText("Bank account");
        // typeLabel switches the form's account type; with a name but no bank chosen, the bank
        // message is expected.
        edit.getView().findViewById(R.id.typeLabel).performClick();
        edit.getView().findViewById(R.id.buttonOk).performClick();
        assertTrue(Ui.showsText(activity, activity.getString(R.string.check_correct_input_bank)));
        assertEquals(before, accountCount());
    }

    private static void chooseReplacement(MainActivity activity, AccountList settingsList, String name) {
        // The replacement picker is another AccountList instance, so identity with the settings
        // list tells the two apart; both waits allow up to 10000 ms.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof AccountList
                && AppHarness.screen(activity) != settingsList, 10000));
        Ui.clickRow(AppHarness.screen(activity).getView().findViewById(R.id.accountList), name, R.id.rlAccount);
        // Returning to the settings list marks the end of the flow, whether the choice was
        // accepted or refused.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) == settingsList, 10000));
    }

    @Test
    public void replacementMustBeAnotherAccountOfTheSameCurrency() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        String old = Ui.addAccount("Old " + tag, "EUR", 0);
        Ui.addAccount("Dollars " + tag, "USD", 0);
        String category = dm.getCategoriesIsParentNonHelper(team, "expense", true).get(0).realmGet$uuid();
        // An expense of 4.0 on the old account gives the replacement something to move; its
        // account_uuid is checked at the end.
        String operation = dm.addTransaction(team, old, 4.0, "expense", category, null, System.currentTimeMillis(),
                null, false, null, null, null, null, null).realmGet$uuid();

        AccountList settingsList = openAccountList(activity);
        Ui.clickRow(settingsList.getView().findViewById(R.id.accountList), "Old " + tag, R.id.rlAccount);
        Ui.await(activity, EditAccount.class).getView().findViewById(R.id.recycleBin).performClick();
        // The positive button of the deletion dialog takes the move-operations path, which opens
        // the replacement picker.
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        // each refused choice closes the replacement list and leaves the account as it was
        chooseReplacement(activity, settingsList, "Old " + tag);
        assertFalse(dm.getAccount(old).realmGet$is_deleted());

        // The picker closed after the first refusal, so the replace flow is reopened directly with
        // the old account's uuid.
        activity.getFragmentController().changeFragment(AppState.REPLACE_ACCOUNT_FRAGMENT, true, 0, old, true, null, null);
        chooseReplacement(activity, settingsList, "Dollars " + tag);
        assertFalse(dm.getAccount(old).realmGet$is_deleted());
        // After both refusals the account is not deleted and its operation still points at it.
        assertEquals(old, dm.getTransaction(operation).realmGet$account_uuid());
    }

    @Test
    public void memberWithTheUserRoleCanNeitherAddNorEditAccounts() throws Exception {
        MainActivity activity = AppHarness.loggedIn("anna@example.com", "anna12345");
        AccountList accounts = openAccountList(activity);
        RecyclerView list = accounts.getView().findViewById(R.id.accountList);
        // The list's row count equals what this accounts query returns, so for this member the
        // list has no extra add row.
        long shown = DataManager.getInstance().getAccounts(null, false, false).size();
        assertEquals(shown, list.getAdapter().getItemCount());

        // Opening an account is refused with the restricted-user message, and the screen stays on
        // the account list.
        Ui.row(list, 0).findViewById(R.id.rlAccount).performClick();
        assertTrue(Ui.showsText(activity, activity.getString(R.string.restricted_user_error)));
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof AccountList, 5000));
    }
}
