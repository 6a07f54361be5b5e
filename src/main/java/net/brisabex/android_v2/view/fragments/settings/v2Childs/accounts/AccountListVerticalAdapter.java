/*
 * Shows the team's accounts in a vertical RecyclerView list and handles taps according to the
 * OperationMode given at construction: editing, single choice or a multi-select filter.
 * refreshData must be called to load data. It copies the accounts, queues icon loads and starts an
 * amount calculation on a background executor, and each of those callbacks fills a shared map
 * (icons or amountsMap) and calls notifyDataSetChanged. onBindViewHolder reads those maps, so rows
 * first show names and initials and later gain pictures and sums. In SHOW_LIST_EDIT an extra
 * trailing row opens account creation.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountAmountInfo;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList.OperationMode;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class AccountListVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag of the fragment that receives a picked account in the choice modes; when null, a tap
     * only calls onChoiceListener.
     */
    private final String waitForAnswerFragmentTag;
    /**
     * Selection for MULTIPLE_CHOICE. refreshData fills it with every account whenever it is empty,
     * so if the user deselects everything and the list refreshes, all accounts become selected
     * again.
     */
    private final ArrayList<Account> selectedFilterAccounts = new ArrayList<>();
    private List<Account> accounts = new ArrayList<>();
    private final OperationMode operationMode;
    
    private final int pix11;
    private final int pix3;
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();
    private final Boolean isRestrictedTeam = dataManager.isRestrictedUserForTeam(teamDataContainer);
    /**
     * Computed amounts keyed by account uuid. The map stays empty until the AccountCalcTask
     * callback replaces it as a whole, and until then rows show no sum.
     */
    private Map<AccountUuid, Double> amountsMap = new HashMap<>();
    private final GlobalDataContainer globalContainer = dataManager.getGlobal();
    /**
     * The same map instance is passed to every formatAmountWithStore call, so anything the data
     * manager puts in it stays for the adapter's lifetime.
     */
    private final Map<String, Currency> toStore = new HashMap<>();
    private final OnChoiceListener onChoiceListener;
    /**
     * Loaded pictures per account: first holds a bitmap for a named icon, second holds a
     * RoundImage for an image found by uuid, and onLoaded never fills both.
     */
    private final Map<Account, Pair<Bitmap, RoundImage>> icons = new HashMap<>();

    
    public AccountListVerticalAdapter(String waitForAnswerFragmentTag, OperationMode operationMode,
            OnChoiceListener onChoiceListener) {

        this.waitForAnswerFragmentTag = waitForAnswerFragmentTag;
        this.operationMode = operationMode;
        this.onChoiceListener = onChoiceListener;
        // The chart library's Utils gets a context before convertDpToPixel turns 11 dp and 3 dp
        // into the pixel paddings for the two picture kinds.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11);
        pix3 = (int) Utils.convertDpToPixel(3);
    }
    
    /**
     * Returns the field itself rather than a copy, so a caller's changes affect which rows
     * onBindViewHolder marks as selected.
     */
    public ArrayList<Account> getSelectedFilterAccounts() {
        return selectedFilterAccounts;
    }
    
    /**
     * refreshData assigns a new list to this field, so a reference obtained before a refresh no
     * longer matches the rows afterwards.
     */
    public List<Account> getAdapterAccounts() {
        return accounts;
    }
    
    public void refreshData() {
        final RealmResults<Account> teamAccounts = dataManager.getAccounts(teamDataContainer, false, false);
        // With no results, the previous accounts, icons and amounts stay as they were.
        if (teamAccounts == null) {
            return;
        }
        // The results are copied into a plain list, so the positions used by binding and by clicks
        // change only on the next refresh.
        accounts = new ArrayList<>(teamAccounts);
        if (selectedFilterAccounts.size() == 0) {
            selectedFilterAccounts.addAll(accounts);
        }

        // Old pictures are dropped, so rows fall back to initials until the new loads arrive.
        icons.clear();

        final IconsProvider<Account>.LoadRequestBuilder builder = new IconsProvider<Account>() {
            @Override
            public void onLoaded(String fileName, Account o, Bitmap bitmap) {
                // A null bitmap leaves the account without an entry, so its row shows the initial.
                // The icon_name check comes first, as in the request loop below, so an account
                // that has both a name and a uuid is stored as a plain bitmap.
                if (bitmap != null) {
                    if (o != null && o.realmGet$icon_name() != null && !o.realmGet$icon_name().isEmpty()) {
                        Pair<Bitmap, RoundImage> obj = new Pair<>(bitmap, null);
                        icons.put(o, obj);
                    } else if (o != null && o.realmGet$icon_uuid() != null && !o.realmGet$icon_uuid().isEmpty()) {
                        Pair<Bitmap, RoundImage> obj = new Pair<>(null, new RoundImage(bitmap));
                        icons.put(o, obj);
                    }
                }
            }

            @Override
            public void onFinished() {
                // Redraws all rows so the newly stored pictures appear.
                AccountListVerticalAdapter.this.notifyDataSetChanged();
            }
        }.getBuilder("account");
        icons.clear();
        // Accounts with neither icon_name nor icon_uuid get no request and keep the initial-letter
        // look.
        for (Account acc : accounts) {
            if (acc.realmGet$icon_name() != null && !acc.realmGet$icon_name().isEmpty()) {
                builder.addName(acc.realmGet$icon_name(), acc);
            } else if (acc.realmGet$icon_uuid() != null && !acc.realmGet$icon_uuid().isEmpty()) {
                builder.addImageUuid(acc.realmGet$icon_uuid(), acc);
            }
        }
        builder.buildRequest();
        
        // Wraps each account with its name and an empty third value as input for the amount
        // calculation.
        final List<AccountAmountInfo> accountList = Stream.of(accounts)
                .map(acc -> new AccountAmountInfo(acc, acc.realmGet$name(), ""))
                .collect(Collectors.toList());
        
        // Runs on the shared thread pool with the team uuid as its argument. The callback swaps in
        // the new amount map and redraws, so sums appear only after the calculation completes.
        new AccountCalcTask(accountList, (accountsAmountsMap, items, aDouble) -> {
            amountsMap = accountsAmountsMap;

            notifyDataSetChanged();
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamDataContainer.realmGet$info().realmGet$uuid());
        // This immediate redraw shows names and initials before icons and sums arrive.
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout is used. The add-account row is the same layout with its fields
        // emptied in onBindViewHolder.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_fragment_account_list_item, parent, false);
        return new ViewHolderContentRegularAccount(view);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderContentRegularAccount viewHolder = (ViewHolderContentRegularAccount) holder;
        // Positions past the last account exist only as the extra add row from getItemCount; with
        // 3 accounts, that is position 3. Every view is reset because the holder may be recycled
        // from an account row.
        if (position >= accounts.size()) {
            viewHolder.name.setText(null);
            viewHolder.summ.setText(null);
            viewHolder.signChar.setText(null);
            viewHolder.icon.setBackgroundResource(R.drawable.add_account_category);
            viewHolder.eye_slash_icon.setVisibility(View.INVISIBLE);
            viewHolder.iconPic.setImageBitmap(null);
            viewHolder.iconPic.setVisibility(View.INVISIBLE);
            viewHolder.bank_status.setVisibility(View.GONE);
        } else {

            final Account account = accounts.get(position);

            viewHolder.name.setText(account.realmGet$name());

            // Picks one of three looks: a named-icon bitmap with 11 dp padding, a round uploaded
            // image with 3 dp padding, or the first letter of the name.
            final Pair<Bitmap, RoundImage> picPair = icons.get(account);

            // This account has loaded image
            if (picPair != null && picPair.first != null) {

                viewHolder.iconPic.setImageBitmap(picPair.first);
                viewHolder.iconPic.setPadding(pix11, pix11, pix11, pix11);

                viewHolder.signChar.setVisibility(View.INVISIBLE);
                viewHolder.iconPic.setVisibility(View.VISIBLE);
                viewHolder.iconPic.setBackground(null);

            } else if (picPair != null && picPair.second != null) {
                // This account have loaded image
                viewHolder.iconPic.setImageDrawable(picPair.second);
                viewHolder.iconPic.setPadding(pix3, pix3, pix3, pix3);

                viewHolder.signChar.setVisibility(View.INVISIBLE);
                viewHolder.iconPic.setVisibility(View.VISIBLE);
                viewHolder.iconPic.setBackground(null);

                // This account have not image or can't to get one - show first char
            } else {

                // hide picture view and show char initial view
                viewHolder.iconPic.setImageBitmap(null);
                // Takes the first character in upper case, so 'wallet' gives 'W'. The name must
                // have at least one character here.
                final String initialChar = account.realmGet$name().substring(0, 1).toUpperCase();
                viewHolder.signChar.setText(initialChar);

                viewHolder.signChar.setVisibility(View.VISIBLE);
                viewHolder.iconPic.setVisibility(View.INVISIBLE);
            }

            String currencyFormattedName = null;
            // The lookup uses a new AccountUuid built from the account uuid. Without an entry,
            // summ is set to null, so a recycled row does not keep an older sum.
            if (amountsMap.get(new AccountUuid(account.realmGet$uuid())) != null) {
                final Double currentAmount = amountsMap.get(new AccountUuid(account.realmGet$uuid()));
                // Formats the amount with the account's own currency code through the data
                // manager.
                currencyFormattedName = dataManager.formatAmountWithStore(globalContainer, currentAmount,
                        account.realmGet$currency_code(), toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
            }
            viewHolder.summ.setText(currencyFormattedName);

            // A non-empty auth_uuid marks a bank-linked account, and is_sync_lost chooses the
            // reconnect icon over the refresh icon.
            if (account.realmGet$auth_uuid() != null && !account.realmGet$auth_uuid().isEmpty()) {
                viewHolder.bank_status.setVisibility(View.VISIBLE);
                if (account.realmGet$is_sync_lost()) {
                    viewHolder.bank_status.setImageResource(R.drawable.ic_bank_reconnect);
                } else {
                    viewHolder.bank_status.setImageResource(R.drawable.ic_bank_refresh_2);
                }
            } else {
                viewHolder.bank_status.setVisibility(View.GONE);
            }

            // Selected accounts are drawn at full opacity with their picture in color. Unselected
            // ones are drawn at 0.2 alpha with the picture turned gray by a zero-saturation color
            // matrix.
            if (operationMode.equals(OperationMode.MULTIPLE_CHOICE)) {
                viewHolder.icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline_state);
                viewHolder.icon.setSelected(selectedFilterAccounts.contains(account));

                // For a RoundImage, this drawable is the same object stored in icons, so the
                // filter stays on it; setting or clearing the filter on every bind keeps it in
                // step with the selection.
                final Drawable iconPicDrawable = viewHolder.iconPic.getDrawable();
                if (iconPicDrawable != null) {
                    if (!selectedFilterAccounts.contains(account)) {
                        final ColorMatrix colorMatrix = new ColorMatrix();
                        colorMatrix.setSaturation(0);
                        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                        iconPicDrawable.setColorFilter(colorFilter);
                    } else {
                        iconPicDrawable.clearColorFilter();
                    }
                    viewHolder.iconPic.setImageDrawable(iconPicDrawable);
                }

                viewHolder.icon.setAlpha(selectedFilterAccounts.contains(account) ? 1.0f : 0.2f);
                viewHolder.iconPic.setAlpha(selectedFilterAccounts.contains(account) ? 1.0f : 0.2f);
                viewHolder.bank_status.setAlpha(selectedFilterAccounts.contains(account) ? 1.0f : 0.2f);

                viewHolder.eye_slash_icon.setVisibility(View.INVISIBLE);
            } else {
                // In the other modes, everything is fully opaque and the eye-slash mark shows when
                // the account is hidden or excluded.
                viewHolder.icon.setAlpha(1f);
                viewHolder.iconPic.setAlpha(1f);
                viewHolder.bank_status.setAlpha(1f);

                viewHolder.icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline);
                final Boolean isAccountHidden = account.realmGet$is_hidden();
                final Boolean isAccountExcluded = account.realmGet$is_excluded();
                if (isAccountHidden || isAccountExcluded) {
                    viewHolder.eye_slash_icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.eye_slash_icon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    
    @Override
    public int getItemCount() {
        // Adds one trailing add-account row only in SHOW_LIST_EDIT and only when the user is not
        // restricted in the team; 5 accounts then give 6 rows. In every other case the row count
        // equals the number of accounts.
        if (operationMode.equals(OperationMode.SHOW_LIST_EDIT) && !isRestrictedTeam) {
            return accounts.size() + 1;
        }
        return accounts.size();
    }
    
    /**
     * Holds one row's views. Binding and fonts are set once on creation, and the tap handler reads
     * the adapter's mode and current list at the moment of the click.
     */
    public class ViewHolderContentRegularAccount extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.iconPic)
        ImageView iconPic;
        @BindView(R.id.eye_slash_icon)
        ImageView eye_slash_icon;
        @BindView(R.id.bank_status)
        ImageView bank_status;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.summ)
        TextView summ;
        @BindView(R.id.rlAccount)
        RelativeLayout rlAccount;
        @BindView(R.id.signChar)
        TextView signChar;

        public ViewHolderContentRegularAccount(View itemView) {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
            FontUtils.set(summ, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_NORMAL);
            // One listener covers the whole row layout and branches on operationMode.
            rlAccount.setOnClickListener((v) -> {
                if (operationMode.equals(OperationMode.SHOW_LIST_EDIT)) {
                    
                    // getAdapterPosition returns NO_POSITION while the row is being removed or a
                    // layout is pending, and such taps are ignored.
                    final int position = getAdapterPosition();
                    
                    if (position != RecyclerView.NO_POSITION) {
                        final BaseFragment fragment;
                        // The trailing add row opens NewAccountChooserFragment, and any other row
                        // opens EditAccount for its account.
                        if (position >= accounts.size()) {
                            fragment = NewAccountChooserFragment.newInstance();
                        } else {
                            fragment = EditAccount.newInstance(accounts.get(position));
                        }
                        // Without a main activity the tap does nothing. Otherwise the new screen
                        // replaces fragmentContainer and goes on the back stack, and
                        // commitAllowingStateLoss commits even after the activity has saved its
                        // state.
                        final MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
                        if (weakMainActivity != null) {
                            weakMainActivity.getSupportFragmentManager().beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    .replace(R.id.fragmentContainer, fragment, fragment.getClass().getName())
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss();
                        }
                    }
                } else if (operationMode.equals(OperationMode.CHOICE_NON_LOCKED) ||
                        operationMode.equals(OperationMode.CHOICE_WITH_LOCKED)) {
                    final MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    final int position = getAdapterPosition();
                    
                    // An account is delivered only when a target tag, an activity and a valid
                    // account row all exist; otherwise the tap just reports onChoice.
                    if (waitForAnswerFragmentTag != null && mainActivity != null &&
                            position != RecyclerView.NO_POSITION && position < accounts.size()) {

                        final Account account = accounts.get(position);
                        // In CHOICE_NON_LOCKED, a locked account, or any account with a non-null
                        // auth_uuid (even an empty one), cannot be picked, and a dialog says so.
                        // CHOICE_WITH_LOCKED allows both.
                        if (operationMode.equals(OperationMode.CHOICE_NON_LOCKED) && (account.realmGet$is_locked() || account.realmGet$auth_uuid() != null)) {
                            new AlertDialog.Builder(v.getContext())
                                    .setTitle(R.string.select_account)
                                    .setMessage(R.string.account_is_bank_synchronized)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        } else {
                            // The account goes to the fragment registered under
                            // waitForAnswerFragmentTag, but only if that fragment implements
                            // OnAccountChoiceListener. onChoice follows in either case.
                            final Fragment fragment = mainActivity.getSupportFragmentManager()
                                    .findFragmentByTag(waitForAnswerFragmentTag);
                            if (fragment instanceof OnAccountChoiceListener) {
                                ((OnAccountChoiceListener) fragment).onAccountSelected(account);
                            }
                            if (onChoiceListener != null) {
                                onChoiceListener.onChoice();
                            }
                        }
                    } else {
                        if (onChoiceListener != null) {
                            onChoiceListener.onChoice();
                        }
                    }
                } else if (operationMode.equals(OperationMode.MULTIPLE_CHOICE)) {

                    // In this mode getItemCount equals accounts.size(), so any valid position
                    // indexes an account.
                    final int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {

                        final Account account = accounts.get(position);

                        // If remove returns false, the account was not selected, so it is added;
                        // this toggles the selection with a single search of the list.
                        final boolean isRemoved = selectedFilterAccounts.remove(account);
                        if (!isRemoved) {
                            selectedFilterAccounts.add(account);
                        }

                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
    
    /**
     * Called after a choice-mode tap that picks an account or cannot deliver one, but not when the
     * locked-account dialog is shown.
     */
    public interface OnChoiceListener {
        void onChoice();
    }
}
