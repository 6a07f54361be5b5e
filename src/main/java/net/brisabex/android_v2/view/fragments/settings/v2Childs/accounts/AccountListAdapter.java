/*
 * Lists accounts from DataManager in a RecyclerView and reacts to taps according to an
 * OperationMode fixed at construction. refreshData must run to fill the list: it reloads accounts,
 * seeds the multi-choice selection, clears the icon cache and requests icons, whose callbacks fill
 * that cache and redraw when done. onBindViewHolder draws each row from the account, the cache and
 * the current selection; in SHOW_LIST_EDIT one extra trailing row acts as an add-account tile. The
 * holder's click listener shares the adapter's list and selections: it opens edit screens, sends a
 * chosen account to a fragment found by tag, or toggles selections and redraws.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class AccountListAdapter  extends RecyclerView.Adapter<AccountListAdapter.ViewHolderContentRegularAccount> {

    public static final int ACCOUNT_LAYOUT_WIDTH = 100;
    /**
     * Accounts ticked in MULTIPLE_CHOICE mode; refreshData seeds it with every loaded account
     * while it is empty.
     */
    private final ArrayList<Account> selectedFilterAccounts = new ArrayList<>();
    /**
     * Loaded icons per account: first holds a named icon bitmap, second holds a custom image
     * wrapped in RoundImage; at most one of the two is set.
     */
    private final Map<Account, Pair<Bitmap, RoundImage>> icons = new HashMap<>();
    /**
     * Tag of the fragment that receives the picked account in the CHOICE modes; when null a tap
     * only fires onChoiceListener.
     */
    private final String waitForAnswerFragmentTag;

    private final CategoryList.OperationMode operationMode;
    private Account selectedSingleAccount;
    private final boolean onlyVisibleAccounts;
    private final OnChoiceListener onChoiceListener;
    /**
     * Icon paddings in pixels, converted once from 11dp and 3dp.
     */
    private final int pix11;
    private final int pix3;
    private List<Account> accounts = new ArrayList<>();

    public AccountListAdapter(final String waitForAnswerFragmentTag,
                              final CategoryList.OperationMode operationMode,
                              final OnChoiceListener onChoiceListener,
                              final boolean onlyVisibleAccounts) {
        this.waitForAnswerFragmentTag = waitForAnswerFragmentTag;
        this.operationMode = operationMode;
        this.onChoiceListener = onChoiceListener;
        this.onlyVisibleAccounts = onlyVisibleAccounts;

        // The chart library's Utils is initialised with the application context so
        // convertDpToPixel can read the display metrics.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11);
        pix3 = (int) Utils.convertDpToPixel(3);
    }

    /**
     * Returns the live list, so callers see and can change the adapter's own selection.
     */
    public ArrayList<Account> getSelectedFilterAccounts() {
        return selectedFilterAccounts;
    }

    public List<Account> getAdapterAccounts() {
        return accounts;
    }

    public Account getSelectedSingleAccount() { return selectedSingleAccount; }

    public void refreshData() {
        accounts = new ArrayList<>(DataManager.getInstance().getAccounts(null, onlyVisibleAccounts, false));
        // Only an empty selection is reseeded: with 5 accounts and 2 deselected, a refresh keeps
        // the 3; if the user deselected all, the next refresh selects all 5 again.
        if (selectedFilterAccounts.size() == 0) {
            selectedFilterAccounts.addAll(accounts);
        }

        // Old icons are dropped first, so until the new ones load every row falls back to its
        // first letter.
        icons.clear();
        final IconsProvider.LoadRequestBuilder builder = new IconsProvider<Account>() {
            @Override
            public void onLoaded(String name, Account customObject, Bitmap bitmap) {
                // No bitmap means no cache entry, and the row shows its letter.
                if (bitmap == null) {
                    return;
                }
                // Same priority as the request loop below: a non-empty icon_name wins over
                // icon_uuid, deciding whether the bitmap is stored raw or wrapped in RoundImage.
                if (customObject != null &&
                        (customObject.realmGet$icon_name() != null && !customObject.realmGet$icon_name().isEmpty())) {
                    Pair<Bitmap, RoundImage> pair = new Pair<>(bitmap, null);
                    icons.put(customObject, pair);
                }
                else if (customObject != null &&
                        (customObject.realmGet$icon_uuid() != null && !customObject.realmGet$icon_uuid().isEmpty())) {
                    Pair<Bitmap, RoundImage> pair = new Pair<>(null, new RoundImage(bitmap));
                    icons.put(customObject, pair);
                }
            }

            @Override
            public void onFinished() {
                // One full redraw after all requested icons are in.
                notifyDataSetChanged();
            }
        }.getBuilder("account");

        // Accounts with neither an icon name nor an image uuid request nothing and always show a
        // letter.
        for (Account account : accounts) {
            if (account.realmGet$icon_name() != null && !account.realmGet$icon_name().isEmpty()) {
                builder.addName(account.realmGet$icon_name(), account);
            }
            else if (account.realmGet$icon_uuid() != null && !account.realmGet$icon_uuid().isEmpty()) {
                builder.addImageUuid(account.realmGet$icon_uuid(), account);
            }
        }
        builder.buildRequest();

        // Redraws at once so names and letters appear before any icon arrives.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderContentRegularAccount onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_fragment_main_recycler_view_item_account, parent, false);
        return new ViewHolderContentRegularAccount(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderContentRegularAccount holder, int position) {
        // Positions past the list exist only in SHOW_LIST_EDIT, where getItemCount adds one: with
        // 3 accounts the count is 4 and position 3 is the add tile.
        if (position >= accounts.size()) {
            holder.name.setText(null);
            holder.signChar.setText(null);
            holder.icon.setBackgroundResource(R.drawable.add_account_category);
            holder.iconPic.setImageBitmap(null);
            holder.iconPic.setVisibility(View.INVISIBLE);
            holder.bank_status.setVisibility(View.GONE);
        } else {
            Account account = accounts.get(position);
            holder.name.setText(account.realmGet$name());

            Pair<Bitmap, RoundImage> pair = icons.get(account);
            // A named icon gets 11dp padding; a round custom image gets only 3dp so it fills
            // nearly the whole tile.
            if (pair != null && pair.first != null) {
                holder.iconPic.setImageBitmap(pair.first);
                holder.iconPic.setPadding(pix11, pix11, pix11, pix11);
                holder.signChar.setVisibility(View.INVISIBLE);
                holder.iconPic.setVisibility(View.VISIBLE);
                holder.iconPic.setBackground(null);
            }
            else if (pair != null && pair.second != null){
                holder.iconPic.setImageDrawable(pair.second);
                holder.iconPic.setPadding(pix3, pix3, pix3, pix3);
                holder.signChar.setVisibility(View.INVISIBLE);
                holder.iconPic.setVisibility(View.VISIBLE);
                holder.iconPic.setBackground(null);
            }
            else {
                // Without an icon the first letter of the name is shown, which expects a non-null,
                // non-empty name; substring(0,1) throws otherwise.
                holder.iconPic.setImageBitmap(null);
                holder.signChar.setText(account.realmGet$name().substring(0,1).toUpperCase());
                holder.signChar.setVisibility(View.VISIBLE);
                holder.iconPic.setVisibility(View.INVISIBLE);
            }

            // A non-empty auth_uuid marks a bank-linked account: a lost sync shows the reconnect
            // badge, otherwise the refresh badge.
            if (account.realmGet$auth_uuid() != null && !account.realmGet$auth_uuid().isEmpty()) {
                holder.bank_status.setVisibility(View.VISIBLE);
                if (account.realmGet$is_sync_lost()) {
                    holder.bank_status.setImageResource(R.drawable.ic_bank_reconnect);
                }
                else {
                    holder.bank_status.setImageResource(R.drawable.ic_bank_refresh_2);
                }
            }
            else {
                holder.bank_status.setVisibility(View.GONE);
            }

            // MULTIPLE_CHOICE uses an outline drawable whose selected state marks ticked accounts;
            // SINGLE_SELECT only toggles the checkbox of selectedSingleAccount; every other mode
            // draws the plain outline.
            if (operationMode.equals(CategoryList.OperationMode.MULTIPLE_CHOICE)) {
                holder.icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline_state);
                holder.icon.setSelected(selectedFilterAccounts.contains(account));
            }
            else if (operationMode.equals(CategoryList.OperationMode.SINGLE_SELECT)) {
                holder.selected_checkbox.setVisibility(!account.equals(selectedSingleAccount) ? View.GONE : View.VISIBLE);
            }
            else {
                holder.icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline);
            }
        }
    }

    @Override
    public int getItemCount() {
        // SHOW_LIST_EDIT adds one row for the add-account tile.
        return accounts.size() + (operationMode == CategoryList.OperationMode.SHOW_LIST_EDIT ? 1 : 0);
    }

    /**
     * Inner class so its click listener reads the adapter's accounts, mode and selections
     * directly.
     */
    public class ViewHolderContentRegularAccount extends RecyclerView.ViewHolder {
        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.iconPic) ImageView iconPic;
        @BindView(R.id.selected_checkbox) ImageView selected_checkbox;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.summ) TextView summ;
        @BindView(R.id.rlAccount) RelativeLayout rlAccount;
        @BindView(R.id.signChar) TextView signChar;
        @BindView(R.id.bank_status) ImageView bank_status;

        public ViewHolderContentRegularAccount(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FontUtils.set(summ, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_NORMAL);
            // The sum text is always hidden in this list.
            summ.setVisibility(View.INVISIBLE);
            // Drawable levels run from 0 to 10000; the checkbox background is pushed to its top
            // level.
            selected_checkbox.getBackground().setLevel(10000);

            rlAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operationMode.equals(CategoryList.OperationMode.SHOW_LIST_EDIT)) {
                        // getAdapterPosition is NO_POSITION while the adapter is being rebuilt;
                        // such taps are ignored.
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            BaseFragment fragment;
                            // The trailing tile opens the new-account chooser; any other row opens
                            // the editor for its account.
                            if (position >= accounts.size()) {
                                fragment = NewAccountChooserFragment.newInstance();
                            } else {
                                fragment= EditAccount.newInstance(accounts.get(position));
                            }
                            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                            if (mainActivity != null) {
                                // The new screen replaces the container and can be left with Back;
                                // commitAllowingStateLoss avoids the exception a normal commit
                                // raises once the activity state is saved.
                                mainActivity.getSupportFragmentManager().beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                        .replace(R.id.fragmentContainer, fragment, fragment.getClass().getName())
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                            }
                        }
                    }
                    else if (operationMode.equals(CategoryList.OperationMode.CHOICE_NON_LOCKED) ||
                              operationMode.equals(CategoryList.OperationMode.CHOICE_WITH_LOCKED)) {
                        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                        final int position = getAdapterPosition();
                        // With no receiver tag, no activity, no valid position or a tap past the
                        // list, nothing is chosen and only onChoiceListener fires.
                        if (waitForAnswerFragmentTag == null || mainActivity == null || position == RecyclerView.NO_POSITION || position >= accounts.size()) {
                            if (onChoiceListener != null) {
                                onChoiceListener.onChoice();
                            }
                            return;
                        }
                        Account account = accounts.get(position);

                        // In CHOICE_NON_LOCKED a locked account or one with any non-null auth_uuid
                        // is refused with a dialog, and neither the receiver nor onChoiceListener
                        // is told.
                        if (operationMode.equals(CategoryList.OperationMode.CHOICE_NON_LOCKED) &&
                                (account.realmGet$is_locked() || account.realmGet$auth_uuid() != null)) {
                            new AlertDialog.Builder(v.getContext())
                                    .setTitle(R.string.select_account)
                                    .setMessage(R.string.account_is_bank_synchronized)
                                    .setPositiveButton(R.string.ok, null)
                                    .show();
                        }
                        else {
                            // The account is delivered only if the tagged fragment exists and
                            // implements OnAccountChoiceListener; onChoiceListener fires either
                            // way.
                            Fragment targetFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(waitForAnswerFragmentTag);
                            if (targetFragment instanceof OnAccountChoiceListener) {
                                ((OnAccountChoiceListener) targetFragment).onAccountSelected(account);
                            }
                            if (onChoiceListener != null) {
                                onChoiceListener.onChoice();
                            }
                        }
                    }
                    else if (operationMode.equals(CategoryList.OperationMode.MULTIPLE_CHOICE)) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // No tile row exists in this mode, so the position is always a real
                            // account.
                            final Account account = accounts.get(position);
                            // Toggle: remove returns false when the account was not ticked, and
                            // only then is it added, so a tapped account flips between ticked and
                            // unticked.
                            if (!selectedFilterAccounts.remove(account)) {
                                selectedFilterAccounts.add(account);
                            }
                            notifyDataSetChanged();
                        }
                    }
                    else if (operationMode.equals(CategoryList.OperationMode.NON_CLICKABLE)) {
                        //NOP
                    }
                    else if (operationMode.equals(CategoryList.OperationMode.SINGLE_SELECT)) {
                        final int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // The new pick replaces the old one; the full redraw moves the
                            // checkbox from the previous row to this one.
                            selectedSingleAccount = accounts.get(position);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fired after a tap in the CHOICE modes, whether or not an account was delivered.
     */
    public interface OnChoiceListener {
        void onChoice();
    }
}
