/*
 * Exercises account maintenance from the settings end to end and checks both the local Realm data
 * and the test server's copy. The first test adds a manual cash account with a formatted amount
 * and a picked date, renames it, and deletes it together with its operations. The second deletes
 * an account by moving its operations to another euro account and checks that its transfer is
 * dropped. Server state is polled with awaitServer, whose predicate receives null once the row is
 * gone.
 */
package net.brisabex.android_v2.accounts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.service.ReplaceAccountFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.EditAccount;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.NewAccountChooserFragment;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Accounts from the settings: adding a cash account, editing and deleting it, and deleting one whose
 * operations move to another account; all synced.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends SettledTestCase {

    private static AccountList openAccountList(MainActivity activity) {
        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.accounts).performClick();
        return Ui.await(activity, AccountList.class);
    }

    /**
     * Looks the account up by name in the team's Realm list; findFirst gives null until the save
     * has landed, which the polling relies on.
     */
    private static Account local(String name) {
        DataManager dm = DataManager.getInstance();
        return dm.getTeamData().realmGet$accounts().where().equalTo("name", name).findFirst();
    }

    @Test
    public void cashAccountIsAddedEditedAndDeletedThroughTheSettings() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String name = "Wallet " + UUID.randomUUID().toString().substring(0, 8);

        RecyclerView list = openAccountList(activity).getView().findViewById(R.id.accountList);
        // The last row of the list is the add entry.
        Ui.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.rlAccount).performClick();
        Ui.await(activity, NewAccountChooserFragment.class).getView().findViewById(R.id.without_sync_layout).performClick();
        EditAccount edit = Ui.await(activity, EditAccount.class);
        ((EditText) edit.getView().findViewById(R.id.accountName)).setText(name);
        ((EditText) edit.getView().findViewById(R.id.accountInitialAmount)).setText("1 250.50");
        edit.getView().findViewById(R.id.dateButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) Ui.dialog();
        // DatePicker months count from zero, so month argument 2 becomes month 3 in the joda
        // LocalDate asserted below.
        picker.updateDate(2024, 2, 15);
        Ui.press(picker, DialogInterface.BUTTON_POSITIVE);
        edit.getView().findViewById(R.id.buttonOk).performClick();

        assertTrue(AppHarness.waitUntil(() -> local(name) != null, 5000));
        Account account = local(name);
        String uuid = account.realmGet$uuid();
        // No currency was chosen on the form, yet EUR is expected as the stored currency.
        assertEquals("EUR", account.realmGet$currency_code());
        assertEquals(1250.5, account.realmGet$initial_amount(), 0.001);
        assertEquals(new LocalDate(2024, 3, 15), new LocalDate(account.realmGet$initial_date()));
        // The server copy must carry the same name, currency and amount; the amount can be
        // compared exactly because 1250.5 is exactly representable as a double.
        assertTrue(Ui.awaitServer("accounts", uuid, o -> o != null
                && o.get("name").getAsString().equals(name)
                && o.get("currency_code").getAsString().equals("EUR")
                && o.get("initial_amount").getAsDouble() == 1250.5));

        // edit: the list (shown again) opens the account; a new name is stored and synced
        list = Ui.await(activity, AccountList.class).getView().findViewById(R.id.accountList);
        Ui.clickRow(list, name, R.id.rlAccount);
        edit = Ui.await(activity, EditAccount.class);
        EditText nameField = edit.getView().findViewById(R.id.accountName);
        assertEquals(name, nameField.getText().toString());
        nameField.setText(name + " renamed");
        edit.getView().findViewById(R.id.buttonOk).performClick();
        assertTrue(Ui.awaitServer("accounts", uuid, o -> o != null && o.get("name").getAsString().equals(name + " renamed")));

        // delete with its operations: the bin asks, "delete operations" deletes
        list = Ui.await(activity, AccountList.class).getView().findViewById(R.id.accountList);
        Ui.clickRow(list, name + " renamed", R.id.rlAccount);
        Ui.await(activity, EditAccount.class).getView().findViewById(R.id.recycleBin).performClick();
        // In the deletion dialog the negative button deletes the operations along with the
        // account; the positive one, used in the next test, moves them.
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_NEGATIVE);
        // Locally the account stays as a row flagged is_deleted, while the server no longer
        // returns it.
        assertTrue(DataManager.getInstance().getAccount(uuid).realmGet$is_deleted());
        assertTrue(Ui.awaitServer("accounts", uuid, o -> o == null));
        assertNotNull(Ui.await(activity, AccountList.class));
    }

    @Test
    public void movingOperationsDeletesTheAccountAndMovesItsOperationsToAnotherOfTheSameCurrency() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        String old = Ui.addAccount("Old " + tag, "EUR", 0);
        String target = Ui.addAccount("New " + tag, "EUR", 0);
        String food = dm.getCategoriesIsParentNonHelper(dm.getTeamData(), "expense", true).get(0).realmGet$uuid();
        String expense = dm.addTransaction(dm.getTeamData(), old, 12.5, "expense", food, "moved " + tag,
                System.currentTimeMillis(), null, false, null, null, null, null, null).realmGet$uuid();
        // A transfer from old to target with 5.0 on both sides; after the move it is expected to
        // vanish rather than be reassigned.
        String transfer = dm.addTransfer(dm.getTeamData(), old, target, "between " + tag, 5.0, 5.0,
                new DateTime(), null, null, false).realmGet$uuid();

        AccountList settingsList = openAccountList(activity);
        Ui.clickRow(settingsList.getView().findViewById(R.id.accountList), "Old " + tag, R.id.rlAccount);
        Ui.await(activity, EditAccount.class).getView().findViewById(R.id.recycleBin).performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        // "move operations": the replace screen opens a list to choose the account from
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof AccountList
                && AppHarness.screen(activity) != settingsList, 10000));
        // The replacement flow is hosted by a ReplaceAccountFragment, found by its class name used
        // as the fragment tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ReplaceAccountFragment.class.getName()) != null);
        RecyclerView list = AppHarness.screen(activity).getView().findViewById(R.id.accountList);
        Ui.clickRow(list, "New " + tag, R.id.rlAccount);

        // These checks run right after the click, without polling, so the move must already be
        // applied locally.
        assertTrue(dm.getAccount(old).realmGet$is_deleted());
        assertEquals(target, dm.getTransaction(expense).realmGet$account_uuid());
        assertEquals(null, dm.getTransaction(transfer));
        // The moved expense reaches the server with the new account_uuid, and the old account and
        // the transfer are both absent from the server team snapshot.
        assertTrue(Ui.awaitServer("transactions", expense, o -> o != null && o.get("account_uuid").getAsString().equals(target)));
        JsonObject team = Ui.serverTeam();
        assertEquals(null, Ui.find(team, "accounts", old));
        assertEquals(null, Ui.find(team, "transactions", transfer));
    }
}
