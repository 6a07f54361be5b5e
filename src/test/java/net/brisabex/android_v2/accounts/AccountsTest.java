package net.brisabex.android_v2.accounts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.EditAccount;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.NewAccountChooserFragment;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Accounts from the settings: adding a cash account, editing and deleting it, all synced. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestCase {

    private static AccountList openAccountList(MainActivity activity) {
        activity.getMainHolder().settings.performClick();
        Ui.await(activity, MainSettingsFragment.class).getView().findViewById(R.id.accounts).performClick();
        return Ui.await(activity, AccountList.class);
    }

    private static Account local(String name) {
        DataManager dm = DataManager.getInstance();
        return dm.getTeamData().realmGet$accounts().where().equalTo("name", name).findFirst();
    }

    /**
     * Waits until the sync's fetch has come back with the account: a change made before it arrives
     * would be overwritten by the server's older copy.
     */
    static boolean synced(String uuid) {
        return AppHarness.waitUntil(() -> !DataManager.getInstance().getAccount(uuid).realmGet$needToUpdate(), 15000);
    }

    @Test
    public void cashAccountIsAddedEditedAndDeletedThroughTheSettings() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String name = "Wallet " + UUID.randomUUID().toString().substring(0, 8);

        RecyclerView list = openAccountList(activity).getView().findViewById(R.id.accountList);
        Ui.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.rlAccount).performClick();
        Ui.await(activity, NewAccountChooserFragment.class).getView().findViewById(R.id.without_sync_layout).performClick();
        EditAccount edit = Ui.await(activity, EditAccount.class);
        ((EditText) edit.getView().findViewById(R.id.accountName)).setText(name);
        ((EditText) edit.getView().findViewById(R.id.accountInitialAmount)).setText("1 250.50");
        edit.getView().findViewById(R.id.dateButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) Ui.dialog();
        picker.updateDate(2024, 2, 15);
        Ui.press(picker, DialogInterface.BUTTON_POSITIVE);
        edit.getView().findViewById(R.id.buttonOk).performClick();

        assertTrue(AppHarness.waitUntil(() -> local(name) != null, 5000));
        Account account = local(name);
        String uuid = account.realmGet$uuid();
        assertEquals("EUR", account.realmGet$currency_code());
        assertEquals(1250.5, account.realmGet$initial_amount(), 0.001);
        assertEquals(new LocalDate(2024, 3, 15), new LocalDate(account.realmGet$initial_date()));
        assertTrue(Ui.awaitServer("accounts", uuid, o -> o != null
                && o.get("name").getAsString().equals(name)
                && o.get("currency_code").getAsString().equals("EUR")
                && o.get("initial_amount").getAsDouble() == 1250.5));
        assertTrue(synced(uuid));
        // edit: the list (shown again) opens the account; a new name is stored and synced
        list = Ui.await(activity, AccountList.class).getView().findViewById(R.id.accountList);
        Ui.clickRow(list, name, R.id.rlAccount);
        edit = Ui.await(activity, EditAccount.class);
        EditText nameField = edit.getView().findViewById(R.id.accountName);
        assertEquals(name, nameField.getText().toString());
        nameField.setText(name + " renamed");
        edit.getView().findViewById(R.id.buttonOk).performClick();
        assertTrue(Ui.awaitServer("accounts", uuid, o -> o != null && o.get("name").getAsString().equals(name + " renamed")));
        assertTrue(synced(uuid));
        // delete with its operations: the bin asks, "delete operations" deletes
        list = Ui.await(activity, AccountList.class).getView().findViewById(R.id.accountList);
        Ui.clickRow(list, name + " renamed", R.id.rlAccount);
        Ui.await(activity, EditAccount.class).getView().findViewById(R.id.recycleBin).performClick();
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(DataManager.getInstance().getAccount(uuid).realmGet$is_deleted());
        assertTrue(Ui.awaitServer("accounts", uuid, o -> o == null));
        assertNotNull(Ui.await(activity, AccountList.class));
    }
}
