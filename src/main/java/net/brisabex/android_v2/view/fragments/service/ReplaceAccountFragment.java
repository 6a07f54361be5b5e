/*
 * Lets the user pick a replacement when an account is deleted, then deletes that account while
 * moving its operations to the chosen one. newInstance puts the deleted account's uuid into the
 * arguments. On the first view creation an account list in choice mode replaces this screen, and
 * the selection comes back through onAccountSelected. Every path that acts ends in onBackPressed,
 * which pops the back stack or returns to the main screen.
 */
package net.brisabex.android_v2.view.fragments.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;

public class ReplaceAccountFragment extends BaseFragment implements OnAccountChoiceListener {

    private static final String DELETED_ACCOUNT_UUID_EXTRA = "DELETED_ACCOUNT_UUID_EXTRA";
    private String deletedAccountUuid;
    /**
     * Kept for the life of this instance, so the picker is pushed only on the first onViewCreated
     * and coming back from the back stack does not reopen it.
     */
    private boolean needFirstShowDialog = true;

    public static ReplaceAccountFragment newInstance(String deletedAccountUuid){
        ReplaceAccountFragment replaceAccountFragment = new ReplaceAccountFragment();
        Bundle args = new Bundle();
        args.putString(DELETED_ACCOUNT_UUID_EXTRA, deletedAccountUuid);
        replaceAccountFragment.setArguments(args);
        return replaceAccountFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing bundle or uuid stops creation with an exception; an empty uuid passes this
        // check and leads to back navigation below.
        if(arguments == null || arguments.getString(DELETED_ACCOUNT_UUID_EXTRA) == null) {
            throw new RuntimeException("Empty arguments");
        }
        deletedAccountUuid = arguments.getString(DELETED_ACCOUNT_UUID_EXTRA);
        if (deletedAccountUuid == null || deletedAccountUuid.isEmpty()) {
            onBackPressed();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.blank_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (needFirstShowDialog) {
            needFirstShowDialog = false;
            openChoiseAccountFragment();
        }
    }

    private void openChoiseAccountFragment() {
        // The list gets mode CHOICE_NON_LOCKED and this fragment's tag, and its back stack entry
        // is what onBackPressed pops.
        AccountList fragmentToShow = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragmentContainer, fragmentToShow)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // If there are back stack entries, only the top one is popped; if there are none, the app
        // switches to the MAIN state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true,
                    0, null, false, null, null);
    }

    @Override
    public void onAccountSelected(Account account) {
        DataManager dm = DataManager.getInstance();
        TeamDataContainer tdc = dm.getTeamData();
        Account deletedAccount = dm.getAccount(deletedAccountUuid);

        // If either account is null, nothing happens and the screen stays as it is.
        if (deletedAccount != null && account != null){
            // Picking the account being deleted (same uuid on both) is rejected with a message and
            // back navigation.
            if (deletedAccount.realmGet$uuid().equals(account.realmGet$uuid())) {
                CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.choose_different_accounts, 0).show();
                onBackPressed();
            } else if (!deletedAccount.realmGet$currency_code().equals(account.realmGet$currency_code())){
                CustomSnackBar.make(getMainActivity().getMainHolder().fragmentContainer, R.string.choose_accounts_with_same_currency, 0).show();
                onBackPressed();
            } else {
                // The callback navigates back whatever the deleted flag reports.
                dm.deleteAccountWithMoveOperations(tdc, deletedAccount, account, deleted -> onBackPressed());
            }
        }
    }
}
