/*
 * Shows the team's account mentions as a list that ends in an extra "add" row, and sends a tapped
 * row to the mention info screen. The fragment creates its adapter once in onCreate and attaches
 * it to the recycler each time the view is created. The adapter queries Realm for mentions and
 * accounts and refreshes the whole list whenever either result set changes; it loses those
 * listeners in onDestroy. A tap on a mention passes its uuid to the info screen, while the add row
 * passes null.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class PushNotificationLinkAccountFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * Built in onCreate rather than with the view, so its Realm queries and listeners survive view
     * recreation and are dropped only in onDestroy.
     */
    private AccountLinkAdapter adapter;

    public static PushNotificationLinkAccountFragment newInstance() {
        return new PushNotificationLinkAccountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AccountLinkAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.push_notification_link_account_fragment, container, false);
        // Binding must come before the three setup calls, because each of them reads the bound
        // views.
        ButterKnife.bind(this, view);
        setClickListeners();
        setViewFonts();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.removeRealmListeners();
        }
    }

    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void setClickListeners() {
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvHint, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous back-stack entry when there is one, and otherwise switches to
        // the main state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }


    private void handleNewItemPressed() {
        // The add row opens the same info screen as a mention, but with a null uuid instead of the
        // mention's uuid.
        handleRegularItemPressed(null);
    }

    private void handleRegularItemPressed(String accountsMentionUuid) {
        // The main activity is reached through the app's weak reference; if it is gone, the tap
        // does nothing.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.getFragmentController().changeFragment(AppState.ACCOUNT_MENTION_INFO_WINDOW, true, 0,
                    accountsMentionUuid, false, null, null);
        }
    }


    /**
     * Row count is the number of mentions plus one, and the extra last row is the add entry.
     */
    public class AccountLinkAdapter extends RecyclerView.Adapter<AccountLinkAdapter.ViewHolder> {

        private final DataManager dataManager = DataManager.getInstance();
        private final TeamDataContainer teamData = dataManager.getTeamData();

        private final RealmResults<AccountsMention> data;
        private final RealmResults<Account> accounts;

        public AccountLinkAdapter() {
            // The mention results drive the rows; the account results are used only to label each
            // mention with its account's name.
            data = dataManager.getAccountsMentions(teamData);
            //noinspection unchecked
            data.addChangeListener(accountsMentions -> notifyDataSetChanged());
            // May be null; in that case no listener is added and every mention row shows an empty
            // account name.
            accounts = dataManager.getAccounts(teamData, false, false);
            //noinspection unchecked
            if (accounts != null) {
                accounts.addChangeListener(accounts -> notifyDataSetChanged());
            }
        }

        @Override
        public AccountLinkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_mention_item, parent, false);
            return new AccountLinkAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AccountLinkAdapter.ViewHolder holder, int position) {
            // getItem yields null only for the last position, which is the add row.
            AccountsMention accountsMention = getItem(position);
            if (accountsMention == null) {
                holder.accountName.setText(R.string.add_account);
                holder.accountId.setText(null);
                holder.icon.setBackgroundResource(R.drawable.add_account_category);
            } else {
                // Looks up the account whose uuid equals the mention's account uuid; if no account
                // matches, the name is left blank instead of failing.
                Account account = accounts == null ? null :
                        accounts.where().equalTo("uuid", accountsMention.realmGet$account_uuid()).findFirst();
                holder.accountName.setText(account == null ? "" : account.realmGet$name());
                holder.accountId.setText(accountsMention.realmGet$name());
                holder.icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline);
            }
        }

        @Override
        public int getItemCount() {
            // For example, three mentions give four rows: positions 0 to 2 are mentions and
            // position 3 is the add row. An empty mention list still shows the add row.
            return data.size() + 1;
        }

        public AccountsMention getItem(int position) {
            // A position at or past the end of the results gives null, which callers treat as the
            // add row.
            return position < data.size() ? data.get(position) : null;
        }

        public void removeRealmListeners() {
            // Removes every change listener on these results, not only the ones this adapter
            // added.
            data.removeAllChangeListeners();
            if (accounts != null) {
                accounts.removeAllChangeListeners();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.accountName)
            TextView accountName;
            @BindView(R.id.accountId)
            TextView accountId;
            @BindView(R.id.icon)
            ImageView icon;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                FontUtils.set(accountName, FontUtils.Fonts.ROBOTO_LIGHT);
                FontUtils.set(accountId, FontUtils.Fonts.ROBOTO_BOLD);

                itemView.setOnClickListener(view -> {
                    // getAdapterPosition returns NO_POSITION while the list is in the middle of an
                    // update, and the tap is then ignored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // A mention position opens that mention; the add row, or a position whose
                        // mention reads as null, falls through to the new-item path.
                        if (pos < data.size()) {
                            AccountsMention accountsMention = getItem(pos);
                            if (accountsMention != null) {
                                handleRegularItemPressed(accountsMention.realmGet$uuid());
                                return;
                            }
                        }
                        handleNewItemPressed();
                    }
                });
            }
        }
    }
}
