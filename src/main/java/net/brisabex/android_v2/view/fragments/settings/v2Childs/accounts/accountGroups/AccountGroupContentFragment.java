/*
 * Shows one account group: its name, its accounts, an options menu to rename or delete it, and a
 * button that opens an account picker to add accounts. newInstance puts the group uuid in the
 * arguments; onCreate looks up the group and creates the adapter once; the views are bound in
 * onCreateView, the list is attached in onViewCreated and reloaded in onResume, so it is reloaded
 * on each return to this screen, including from the picker. Accounts chosen there arrive through
 * onAccountSelected, and the adapter's count reports show or hide the empty-group label.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.AlertDialogHelper;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;

public class AccountGroupContentFragment extends BaseFragment implements OnAccountChoiceListener, OnAdapterCountChangedInterface {
    private static final String EXTRA_GROUP_UUID = "EXTRA_GROUP_UUID";
    /**
     * Null when the group uuid is not found; the title is then left unset.
     */
    private SettingsContainerJson.AccountGroup group;

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();
    private AccountGroupContentAdapter adapter;
    private Unbinder unbinder;

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.tvRename)
    TextView tvRename;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.rvAccounts)
    RecyclerView rvAccounts;
    @BindView(R.id.rlRename)
    RelativeLayout rlRename;
    @BindView(R.id.rlOptionsMenuContainer)
    RelativeLayout rlOptionsMenuContainer;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.addAccountButton)
    FloatingActionButton addAccountButton;
    @BindView(R.id.fragment_name)
    TextView fragment_name;
    @BindView(R.id.hamburger)
    ImageView hamburger;
    @BindView(R.id.threeDots)
    ImageView threeDots;
    @BindView(R.id.none_accounts_in_groups_label)
    TextView none_accounts_in_groups_label;

    public static AccountGroupContentFragment newInstance(String uuid) {
        Bundle args = new Bundle();
        args.putString(EXTRA_GROUP_UUID, uuid);
        AccountGroupContentFragment fragment = new AccountGroupContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are expected to come from newInstance, so the uuid key is present.
        String groupUuid = getArguments().getString(EXTRA_GROUP_UUID);
        // If the group does not exist the screen leaves at once through onBackPressed.
        group = dataManager.getAccountGroup(groupUuid)
                .executeIfAbsent(this::onBackPressed)
                .orElse(null);

        // Created in onCreate, not with the view, so the same adapter serves each view of this
        // fragment; it stays empty until refreshData runs in onResume.
        adapter = new AccountGroupContentAdapter(groupUuid, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.account_group_content, container, false);
        // The unbinder is kept so the view fields can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setClickListeners();
        initViewAppearance();
        setViewFonts();

        return view;
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvRename, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvDelete, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    private void initRecyclerView() {
        rvAccounts.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvAccounts.setAdapter(adapter);
        rvAccounts.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onDestroyView() {
        if (rvAccounts != null) {
            // The adapter outlives the view, so it is detached before the views are unbound.
            rvAccounts.setAdapter(null);
        }
        // Unbinding twice throws, so the unbinder is used once and then dropped.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            // Reloads accounts and icons from DataManager on every resume.
            adapter.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViewAppearance() {
        if (group != null) {
            fragment_name.setText(group.name);
        }
    }

    private void setClickListeners() {
        addAccountButton.setOnClickListener(v -> {
            // Replacing the container and adding to the back stack means back from the picker
            // returns here and triggers onResume.
            AccountList accountList = AccountList
                    .newInstance(CategoryList.OperationMode.CHOICE_WITH_LOCKED, getTag());
            getFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, accountList)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        });

        threeDots.setOnClickListener((view) -> setOptionsMenuVisibility(true));
        hamburger.setOnClickListener(v -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));

        // Tapping the menu's backdrop closes the menu.
        rlOptionsMenuContainer.setOnClickListener(v -> setOptionsMenuVisibility(false));
        rlRename.setOnClickListener(v -> renameGroup());
        rlDelete.setOnClickListener(v -> deleteGroup());
    }

    private void deleteGroup() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete)
                .setMessage(R.string.confirm_delete_account_group)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // After confirming, the group is deleted from the team data and the screen is
                    // left.
                    dataManager.deleteAccountGroup(teamDataContainer, group.uuid);
                    onBackPressed();
                }).show();
    }

    private void renameGroup() {
        // The input dialog is prefilled with the current name, and the entered text goes to
        // editGroup.
        AlertDialogHelper.showInputAlertDialog(getContext(), group.name,
                R.string.change_name_label, R.string.save_change_pass,
                AlertDialogHelper.InputTypeEnum.TEXT_CAPS_SENTENCES, false, this::editGroup);
    }

    private void editGroup(String name) {
        // Saves the new name, shows it as the title and closes the options menu.
        dataManager.editAccountGroup(teamDataContainer, name, group.uuid);
        fragment_name.setText(name);
        setOptionsMenuVisibility(false);
    }

    private void setOptionsMenuVisibility(boolean visible) {
        rlOptionsMenuContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Goes back through the back stack when it has entries; otherwise the main activity
        // switches to the MAIN state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null,
                    false, null, null);
    }

    @Override
    public void onAccountSelected(Account account) {
        // The adapter skips accounts already in the group and saves new ones.
        adapter.addAccount(account);
    }

    @Override
    public void onAdapterCountChanged(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int itemCount) {
        // Only reports from this screen's adapter type are handled.
        if (adapter instanceof AccountGroupContentAdapter) {
            // The label is null while no view is bound, before onCreateView or after
            // onDestroyView.
            if (none_accounts_in_groups_label != null) {
                // A count of 0 shows the empty-group label; any other count hides it.
                none_accounts_in_groups_label.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
