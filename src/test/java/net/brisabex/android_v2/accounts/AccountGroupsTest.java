/*
 * Drives the account-group screens and the main page through real clicks in a Robolectric
 * activity, then checks both the widgets and the DataManager store. One test builds a group from
 * the drawer, adds an account through the AccountList chooser, toggles the main page's accounts
 * button and deletes the group. Another removes one member from a seeded group, and the last seeds
 * two groups and steps the button through them. Each test tags its names with a random suffix,
 * finds rows by that text, and polls with timeouts wherever the screen updates asynchronously.
 */
package net.brisabex.android_v2.accounts;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups.AccountGroupContentFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups.AccountGroupsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account groups from the drawer, and the main page's account list following the current group. */
@RunWith(RobolectricTestRunner.class)
public class AccountGroupsTest extends SettledTestCase {

    @Test
    public void groupWithAnAccountLimitsTheMainPageListWhileCurrentAndIsDeleted() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        // Eight characters of a random UUID make every name in this test distinct, so text lookups
        // such as rowWith and clickRow match only the rows created here.
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // addAccount returns the new account's uuid; the second account stays outside the group
        // and is what later shows the list is unfiltered again.
        String account = Ui.addAccount("Grouped " + tag, "EUR", 0);
        Ui.addAccount("Outside " + tag, "EUR", 0);
        DataManager dm = DataManager.getInstance();

        activity.getMainHolder().account_groups.performClick();
        AccountGroupsFragment groups = Ui.await(activity, AccountGroupsFragment.class);
        groups.getView().findViewById(R.id.addGroupButton).performClick();
        // The add button opens a text prompt; answer types the group name into it and confirms.
        Ui.answer("Trip " + tag);
        RecyclerView groupList = groups.getView().findViewById(R.id.rvAccountGroups);
        Ui.clickRow(groupList, "Trip " + tag, R.id.rlGroup);

        AccountGroupContentFragment content = Ui.await(activity, AccountGroupContentFragment.class);
        content.getView().findViewById(R.id.addAccountButton).performClick();
        AccountList chooser = Ui.await(activity, AccountList.class);
        Ui.clickRow(chooser.getView().findViewById(R.id.accountList), "Grouped " + tag, R.id.rlAccount);
        // After an account is chosen the content screen comes back, so it is awaited again and its
        // view looked up anew instead of reusing the earlier reference.
        content = Ui.await(activity, AccountGroupContentFragment.class);
        RecyclerView members = content.getView().findViewById(R.id.rvAccounts);
        // The member row appears asynchronously, so the check polls for up to 5000 ms instead of
        // reading the adapter once.
        assertTrue(AppHarness.waitUntil(() -> Ui.rowWith(members, "Grouped " + tag) >= 0, 5000));
        // Index 0 assumes this group is the team's only one, the same assumption the emptiness
        // check after deletion makes.
        String group = dm.getAccountGroups(dm.getTeamData()).get(0).uuid;
        assertEquals(account, dm.getAccountsByGroup(dm.getTeamData(), group).get(0).realmGet$uuid());

        // the accounts button makes the group current: the main page lists its account alone
        activity.getMainHolder().main.performClick();
        MainPageFragment page = Ui.await(activity, MainPageFragment.class);
        RecyclerView accounts = page.getView().findViewById(R.id.rvAccounts);
        page.getView().findViewById(R.id.accButton).performClick();
        // idle lets queued main-thread work run so the adapter count already reflects the filter
        // when the next assertion reads it.
        Ui.idle();
        assertEquals(1, accounts.getAdapter().getItemCount());
        assertTrue(AppHarness.texts(Ui.row(accounts, 0)).contains("Grouped " + tag));
        // pressed again, no group is current: all accounts are listed
        page.getView().findViewById(R.id.accButton).performClick();
        Ui.idle();
        assertTrue(Ui.rowWith(accounts, "Outside " + tag) >= 0);

        activity.getMainHolder().account_groups.performClick();
        groups = Ui.await(activity, AccountGroupsFragment.class);
        // Passing delete_icon presses the bin inside the group's row, which raises a confirmation
        // dialog answered positively below.
        Ui.clickRow(groups.getView().findViewById(R.id.rvAccountGroups), "Trip " + tag, R.id.delete_icon);
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.getAccountGroups(dm.getTeamData()).isEmpty());
    }

    /** An account removed from a group leaves the group's list at once; the other stays. */
    @Test
    public void accountRemovedFromAGroupLeavesItsList() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        String first = Ui.addAccount("Kept " + tag, "EUR", 0);
        String second = Ui.addAccount("Removed " + tag, "EUR", 0);
        // The group is seeded straight into the store with Removed listed before Kept; the test
        // then reads which one the screen really puts first instead of relying on that order.
        dm.addAccountGroup(dm.getTeamData(), "Pair " + tag, new ArrayList<>(Arrays.asList(new AccountUuid(second), new AccountUuid(first))));

        activity.getMainHolder().account_groups.performClick();
        AccountGroupsFragment groups = Ui.await(activity, AccountGroupsFragment.class);
        Ui.clickRow(groups.getView().findViewById(R.id.rvAccountGroups), "Pair " + tag, R.id.rlGroup);
        AccountGroupContentFragment content = Ui.await(activity, AccountGroupContentFragment.class);
        RecyclerView members = content.getView().findViewById(R.id.rvAccounts);
        assertTrue(AppHarness.waitUntil(() -> lists(members, "Kept " + tag, "Removed " + tag), 5000));
        // the first row is the one removed, so a list left as it was still shows it there
        String removed = AppHarness.texts(Ui.row(members, 0)).contains("Removed " + tag) ? "Removed " + tag : "Kept " + tag;
        String kept = removed.startsWith("Removed") ? "Kept " + tag : "Removed " + tag;

        // Removing whichever account sits in row 0 means a list that did not refresh would still
        // show it at that position, which the polling check below catches.
        Ui.clickRow(members, removed, R.id.delete_icon);
        Ui.press(Ui.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Checked right after the dialog, without waiting: the adapter must already have dropped
        // the row.
        assertEquals(1, members.getAdapter().getItemCount());
        assertTrue(AppHarness.waitUntil(() -> Ui.rowWith(members, removed) < 0 && Ui.rowWith(members, kept) == 0, 5000));
    }

    /**
     * True only when every given name is found in some row; an empty names array yields true.
     */
    private static boolean lists(RecyclerView accounts, String... names) {
        for (String name : names) if (Ui.rowWith(accounts, name) < 0) return false;
        return true;
    }

    /** The accounts button steps through the team's groups in their order, then back to all accounts. */
    @Test
    public void accountsButtonCyclesThroughTheGroupsAndBackToAll() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String tag = UUID.randomUUID().toString().substring(0, 8);
        DataManager dm = DataManager.getInstance();
        String first = Ui.addAccount("First " + tag, "EUR", 0);
        String second = Ui.addAccount("Second " + tag, "EUR", 0);
        // Two single-account groups, One then Two; the button is expected to visit them in this
        // creation order.
        dm.addAccountGroup(dm.getTeamData(), "One " + tag, new ArrayList<>(Collections.singletonList(new AccountUuid(first))));
        dm.addAccountGroup(dm.getTeamData(), "Two " + tag, new ArrayList<>(Collections.singletonList(new AccountUuid(second))));

        // Goes to the main page directly through the fragment controller rather than through the
        // drawer.
        activity.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        MainPageFragment page = Ui.await(activity, MainPageFragment.class);
        RecyclerView accounts = page.getView().findViewById(R.id.rvAccounts);
        View button = page.getView().findViewById(R.id.accButton);

        // Each press advances the current group: One, then Two, then none; the first two checks
        // also require exactly one row, so the other account must be filtered out.
        button.performClick();
        assertTrue(AppHarness.waitUntil(() -> accounts.getAdapter().getItemCount() == 1 && lists(accounts, "First " + tag), 5000));
        button.performClick();
        assertTrue(AppHarness.waitUntil(() -> accounts.getAdapter().getItemCount() == 1 && lists(accounts, "Second " + tag), 5000));
        button.performClick();
        assertTrue(AppHarness.waitUntil(() -> lists(accounts, "First " + tag, "Second " + tag), 5000));
    }
}
