/*
 * Shows the team's accounts as a RecyclerView list, each row with a title, an amount label, an
 * icon or initial letter, and a bank badge for bank-linked accounts. emptyData rebuilds the rows
 * from DataManager with empty amount labels and sends one batched icon request, whose
 * IconsProvider callbacks fill the icons map and then rebind. calculateData hands the same row
 * list to an AccountCalcTask and rebinds. A tap on a bank-linked row opens a reconnect flow or a
 * refresh dialog. A tap on any other row toggles it in a two-slot selection that is passed to the
 * main page fragment, and a long press opens an edit and multi-expense popup.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import net.brisabex.android_v2.model.bankIntegration.ModelBankIntegration;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.service.BankRefreshService;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.bank_integration.BankIntegrationFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnAccountCalculationComplete;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.EditAccount;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.joda.time.DateTime;

public class MainFragmentAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; adapter positions index this list directly, and the same list object
     * is given to each AccountCalcTask.
     */
    private final List<AccountAmountInfo> adapterItems = new ArrayList<>();
    private final OnAccountCalculationComplete onAccountCalculationComplete;
    /**
     * Selection state that lasts across rebinds; onBindViewHolder reads it to show or hide the
     * selection ring.
     */
    private final AccountPairFromTo editedAccounts = new AccountPairFromTo();

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final IconsProvider<Account> iconsProvider;
    /**
     * Per-account icon: first holds a bitmap for a named icon, second a RoundImage for an icon
     * loaded by uuid; onLoaded sets only one of them.
     */
    private final Map<Account, Pair<Bitmap, RoundImage>> icons = new HashMap<>();
    /**
     * Icon padding in pixels: 11dp around named-icon bitmaps, 4dp around round images.
     */
    private final int pix11;
    private final int pix4;

    private AccountCalcTask accountCalcTask;

    public MainFragmentAccountAdapter(final OnAccountCalculationComplete onAccountCalculationComplete) {
        this.onAccountCalculationComplete = onAccountCalculationComplete;

        // The chart library's Utils needs init with a context before convertDpToPixel can read the
        // display density.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11);
        pix4 = (int) Utils.convertDpToPixel(4);

        iconsProvider = new IconsProvider<Account>() {
            @Override
            public void onLoaded(final String key, final Account request, final Bitmap icon) {
                // A failed load is ignored, so the row keeps its initial-letter fallback.
                if (icon == null) return;
                // Same precedence as emptyData, where a name wins over a uuid, so the kind of pair
                // stored matches the kind of request that was made.
                if (request!=null && request.realmGet$icon_name() != null && !request.realmGet$icon_name().isEmpty()) {
                    final Pair<Bitmap, RoundImage> pair = new Pair<>(icon, null);
                    icons.put(request, pair);
                } else if (request!=null && request.realmGet$icon_uuid() != null && !request.realmGet$icon_uuid().isEmpty()) {
                    final Pair<Bitmap, RoundImage> pair = new Pair<>(null, new RoundImage(icon));
                    icons.put(request, pair);
                }
            }

            @Override
            public void onFinished() {
                // Rebinds every row once per batch rather than once per loaded icon.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only a running task is cancelled; passing true allows the worker thread to be
        // interrupted.
        if (accountCalcTask != null && accountCalcTask.getStatus() == AsyncTask.Status.RUNNING) {
            accountCalcTask.cancel(true);
        }
    }

    public void calculateData() {
        // Starts a task only when none is running, so two tasks never work on adapterItems at
        // once; otherwise the call just rebinds.
        if (accountCalcTask == null || accountCalcTask.getStatus() != AsyncTask.Status.RUNNING) {
            accountCalcTask = new AccountCalcTask(adapterItems, onAccountCalculationComplete);
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing behind other
            // AsyncTasks on the default serial executor; the team uuid is its only argument.
            accountCalcTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamData.realmGet$info().realmGet$uuid());
        }
        // Rebinds at once with the current labels, without waiting for the task.
        notifyDataSetChanged();
    }

    public void emptyData() {
        // Icons and rows are cleared before reloading; editedAccounts is left as it is.
        icons.clear();
        adapterItems.clear();

        final DataManager dataManager = DataManager.getInstance();
        final IconsProvider<Account>.LoadRequestBuilder iconsProvider =
                this.iconsProvider.getBuilder("account");
        List<Account> accountList = dataManager.getAccountsRespectCurrentCustomGroup(teamData, true);
        // With no account list the adapter stays empty and no icon request is built.
        if (accountList == null) return;
        for (Account account : accountList) {
            // The title is the account name and the amount label starts empty.
            adapterItems.add(new AccountAmountInfo(account, account.realmGet$name(), ""));
            // A named icon takes precedence over an uploaded one; an account with neither gets no
            // request and later shows its initial letter.
            if (account.realmGet$icon_name() != null && !account.realmGet$icon_name().isEmpty()) {
                iconsProvider.addName(account.realmGet$icon_name(), account);
            } else if (account.realmGet$icon_uuid() != null && !account.realmGet$icon_uuid().isEmpty()) {
                iconsProvider.addImageUuid(account.realmGet$icon_uuid(), account);
            }
        }
        // One request covers all accounts; results come back through onLoaded and onFinished.
        iconsProvider.buildRequest();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_fragment_main_recycler_view_item_account, parent, false);
        final ViewHolderContentRegularAccount vh = new ViewHolderContentRegularAccount(view);
        vh.rlAccount.setOnClickListener(v -> {
            // The position is read at click time because holders are reused, and it is NO_POSITION
            // while the row is being removed or laid out.
            int i = vh.getAdapterPosition();
            if (i == RecyclerView.NO_POSITION) return;
            final Account account = adapterItems.get(i).account;
            // Accounts with a non-empty auth_uuid are bank-linked and never join the selection.
            if (account.realmGet$auth_uuid() != null && !account.realmGet$auth_uuid().isEmpty()) {
                handleBankAccountClick(account);
            } else {
                handleChoiceAccount(i, account, vh);
            }
        });

        vh.rlAccount.setOnLongClickListener(new View.OnLongClickListener() {

            // Tags mark which popup row was tapped; the one shared listener switches on them.
            private final static String tag_edit = "tag_edit";
            private final static String tag_multiexpense = "tag_multiexpense";

            // li and cont are set afresh on every long press before setItemParams uses them.
            private LayoutInflater li;
            private LinearLayout cont;

            private void setItemParams(int textID, int iconId, final String tag, View.OnClickListener listener)
            {
                View view = li.inflate(R.layout.account_actions_row, null);
                view.setTag(tag);
                ((ImageView) view.findViewById(R.id.icon)).setImageResource(iconId);
                TextView tv = (TextView) view.findViewById(R.id.text);
                tv.setText(textID);
                // Only the icon of each action row is visible; its text label is hidden.
                tv.setVisibility(View.GONE);
                FontUtils.set(tv, FontUtils.Fonts.ROBOTO_LIGHT);
                view.setOnClickListener(listener);
                cont.addView(view);
            }

            @Override
            public boolean onLongClick(View v) {
                final MainActivity ma = App.getInstance().getWeakMainActivity();
                final int adapterPosition = vh.getAdapterPosition();
                // Returning false leaves the long press unhandled, so nothing else happens.
                if (adapterPosition == RecyclerView.NO_POSITION || ma == null) return false;

                // The account is captured at press time, so both popup actions refer to the row
                // that was pressed.
                final Account account = adapterItems.get(adapterPosition).account;

                final PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cont = MainActivity.getPopupLinearLayout(ma, false);
                li = LayoutInflater.from(ma);

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final  String tag = (String) v.getTag();
                        final MainActivity ma = App.getInstance().getWeakMainActivity();
                        if (ma == null) return;

                        switch (tag)
                        {
                            case tag_edit:
                                {
                                    EditAccount editAccount = EditAccount.newInstance(account);
                                    FragmentTransaction transaction = ma.getSupportFragmentManager().beginTransaction();
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                    transaction.replace(R.id.fragmentContainer, editAccount, editAccount.getClass().getName());
                                    transaction.addToBackStack(null);
                                    transaction.commitAllowingStateLoss();
                                    break;
                                }
                            case tag_multiexpense:
                                {
                                    // For a bank-synchronized account the snackbar replaces the
                                    // multi-expense screen, and the early return skips
                                    // dismissPopup.
                                    if (account.realmGet$auth_uuid() != null &&
                                            !account.realmGet$auth_uuid().equals(""))
                                    {
                                        // popup stays open for bank-synchronized accounts
                                        CustomSnackBar.make(vh.rlAccount, R.string.account_is_bank_synchronized, 0).show();
                                        return;
                                    } else {
                                        // Switches the app to the MULTI_EXPENSE state for this
                                        // account's uuid.
                                        ma.getFragmentController().changeFragment(AppState.MULTI_EXPENSE, true, 0, account.realmGet$uuid(), true, null, null);
                                    }
                                    break;
                                }
                        }
                        // Reached after the edit action or after opening multi-expense, and closes
                        // the popup.
                        App.getInstance().getWeakMainActivity().dismissPopup(false);
                    }
                };
                // The order of these calls sets the popup's row order: edit first, then
                // multi-expense.
                setItemParams(R.string.edit_now, R.drawable.edit_pencil_white, tag_edit, listener);
                setItemParams(R.string.multiexpense, R.drawable.multi_expense, tag_multiexpense, listener);

                window.setContentView(cont);
                ma.setPopUp(window);
                ma.showPopupAtLocation(v, 0, 2,
                                ma.getDrawable(R.drawable.account_actions_popup_background), false);
                return true;
            }
        });

        return vh;
    }

    private void handleBankAccountClick(final Account account) {
        // Repeats the caller's bank-link check, so this method does nothing for unlinked accounts.
        if (account.realmGet$auth_uuid() != null &&
                !account.realmGet$auth_uuid().isEmpty())
        {
            // An account whose sync was lost goes to the bank integration screen in RECONNECT
            // mode; otherwise it gets the refresh dialog.
            if (account.realmGet$is_sync_lost())
            {
                final MainActivity ma = App.getInstance().getWeakMainActivity();
                if (ma == null) return;

                BankIntegrationFragment bankIntegrationFragment = BankIntegrationFragment.newInstance(account.realmGet$auth_login_uuid(), ModelBankIntegration.BankConnectType.RECONNECT, account.realmGet$bank_uuid());
                FragmentTransaction transaction = ma.getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.fragmentContainer, bankIntegrationFragment);

                transaction.commitAllowingStateLoss();
            } else
            {
                showRefreshDialog(account);
            }
        }
    }

    private void showRefreshDialog(final Account account)
    {
        final MainActivity ma = App.getInstance().getWeakMainActivity();
        if (ma == null) return;

        final Dialog dialog = new Dialog(ma);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bank_refresh_dialog);

        final TextView tvDateLabel = (TextView) dialog.findViewById(R.id.date_label);
        final TextView tvDateValue = (TextView) dialog.findViewById(R.id.date_value);
        final ImageView btnRefresh = (ImageView) dialog.findViewById(R.id.refresh_button);
        final TextView tvHintLabel = (TextView) dialog.findViewById(R.id.hit_hint);

        FontUtils.set(tvDateLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(tvDateValue, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvHintLabel, FontUtils.Fonts.ROBOTO_LIGHT);

        // Shows the last sync time as day.month.year and 24-hour hours:minutes.
        final DateTime dateTime = new DateTime(account.realmGet$last_sync_date());
        tvDateValue.setText(dateTime.toString("dd.MM.yyyy HH:mm"));

        // The refresh button starts BankRefreshService for this account's uuid and closes the
        // dialog at once, without waiting for a result.
        btnRefresh.setOnClickListener(v -> {
            final App app = App.getInstance();
            Intent intent = new Intent(app, BankRefreshService.class);
            intent.putExtra("EXTRA_ACCOUNT_UUID", account.realmGet$uuid());
            app.startService(intent);
            dialog.dismiss();
        });

        dialog.show();
    }

    private void handleChoiceAccount(final int adapterPosition, final Account account, final ViewHolderContentRegularAccount vh) {
        // switchAccount returns the row position of an account that left the selection, or -1 when
        // none left.
        final Integer prevPosition = editedAccounts.switchAccount(account, adapterPosition);

        // Trace: selection {A at 0}, tap B at 3, B is added and -1 comes back, so no row is
        // redrawn and B's ring animates. Then tap C at 5, B (newest) is replaced and 3 comes back,
        // so row 3 redraws without its ring. Tapping A again removes it and returns 0, equal to
        // its position, so row 0 is redrawn unselected.
        if (prevPosition != adapterPosition && prevPosition != -1) {
            notifyItemChanged(prevPosition);
        }
        if (prevPosition == adapterPosition) {
            notifyItemChanged(adapterPosition);
        } else {
            // Only a newly selected row animates its ring here; a deselected row is redrawn
            // instead.
            MainPageAnimationUtils.startAnimation(vh.icon, vh.iconSelectRing, 800, true);
        }

        // Each lookup may fail and end the method early, but the adapter's selection has already
        // changed.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) return;
        BaseFragment baseFragment = mainActivity.getFragmentController().getFragmentByType(MainViewPager.class);
        if (baseFragment == null) return;
        MainPageFragment mainPageFragment = (MainPageFragment) mainActivity.getFragmentController().getChildFragmentByType(MainPageFragment.class, baseFragment);
        if (mainPageFragment == null)  return;
        mainPageFragment.onAccountSelected(editedAccounts);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderContentRegularAccount) {
            final ViewHolderContentRegularAccount vh = (ViewHolderContentRegularAccount) holder;
            final AccountAmountInfo content = adapterItems.get(position);
            vh.name.setText(content.title);
            vh.sum.setText(content.amountLabel);

            final Account account = content.account;

            // Holders are reused, so each bind sets the ring fully: shown at full scale with the
            // animation restarted when selected, hidden at 0.8 scale otherwise.
            if (editedAccounts.isSelected(account)) {
                vh.iconSelectRing.setScaleX(1.0f);
                vh.iconSelectRing.setScaleY(1.0f);
                vh.iconSelectRing.setVisibility(View.VISIBLE);
                MainPageAnimationUtils.startAnimation(vh.icon, vh.iconSelectRing, 800, false);
            } else {
                vh.iconSelectRing.setScaleX(0.8f);
                vh.iconSelectRing.setScaleY(0.8f);
                vh.iconSelectRing.setVisibility(View.INVISIBLE);
            }

            //ICON
            Pair<Bitmap, RoundImage> iconPair = icons.get(account);
            // Named-icon bitmaps get 11dp padding and round images 4dp; with no icon the row shows
            // the first letter of its title in upper case.
            if (iconPair != null && iconPair.first != null) {
                vh.iconPic.setImageBitmap(iconPair.first);
                vh.iconPic.setPadding(pix11, pix11, pix11, pix11);
                vh.signChar.setVisibility(View.INVISIBLE);
                vh.iconPic.setVisibility(View.VISIBLE);
            } else if (iconPair != null && iconPair.second != null) {
                vh.iconPic.setImageDrawable(iconPair.second);
                vh.iconPic.setPadding(pix4, pix4, pix4, pix4);
                vh.signChar.setVisibility(View.INVISIBLE);
                vh.iconPic.setVisibility(View.VISIBLE);
            } else {
                // Clears the image so a reused holder doesn't keep the previous account's icon.
                vh.iconPic.setImageBitmap(null);
                vh.signChar.setText(content.title.substring(0, 1).toUpperCase());
                vh.signChar.setVisibility(View.VISIBLE);
                vh.iconPic.setVisibility(View.INVISIBLE);
            }

            // Bank-linked rows show a reconnect badge when sync is lost and a refresh badge
            // otherwise; other rows remove the badge from layout.
            if (account.realmGet$auth_uuid() != null && !account.realmGet$auth_uuid().isEmpty())
            {
                vh.bank_status.setVisibility(View.VISIBLE);
                if (account.realmGet$is_sync_lost())
                {
                    vh.bank_status.setImageResource(R.drawable.ic_bank_reconnect);
                } else
                {
                    vh.bank_status.setImageResource(R.drawable.ic_bank_refresh_2);
                }
            } else
            {
                vh.bank_status.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return adapterItems.size();
    }

    /**
     * Holds at most two selected accounts, each with its row position and an increasing serial;
     * the smallest serial is the from account and the largest the to account.
     */
    public static class AccountPairFromTo {
        private final Map<Account, AccountProperties> twoAccountsList = new HashMap<>();
        private static class AccountProperties {
            Integer position;
            Long serial;
        };

        /**
         * Grows by one on each selection and is never reset, so the order of selection holds after
         * removals.
         */
        private Long serial = 0L;

        Integer switchAccount(final Account account, final Integer position) {
            // Selecting an account that is already selected removes it and returns its old
            // position.
            if (twoAccountsList.containsKey(account)) {
                final AccountProperties accountProperties = twoAccountsList.remove(account);
                return accountProperties!=null ? accountProperties.position : -1;
            }

            // With a free slot the account is added and nothing else needs redrawing, so the
            // result is -1.
            if (twoAccountsList.size() < 2) {
                AccountProperties accountProperties = new AccountProperties();
                accountProperties.position = position;
                accountProperties.serial = generateSerial();
                twoAccountsList.put(account, accountProperties);
                return -1;
            }

            // both slots taken: the most recently selected account is replaced
            final Account accountToDelete = getToAccount();
            // Both slots are full at this point, so getToAccount finds an account and this branch
            // is not reached.
            if (accountToDelete == null) {
                return -1;
            }

            final AccountProperties accountProperties = twoAccountsList.remove(accountToDelete);
            // The replaced account's position is returned so the caller can redraw that row
            // without its ring.
            final int result = accountProperties!=null ? accountProperties.position : -1;

            AccountProperties newAccountProperties = new AccountProperties();
            newAccountProperties.position = position;
            newAccountProperties.serial = generateSerial();
            twoAccountsList.put(account, newAccountProperties);
            return result;
        }

        private Long generateSerial() {
            return ++serial;
        }

        public Account getFromAccount() {
            // With one account selected, that account is the from account.
            if (twoAccountsList.isEmpty()) return null;
            Long minValue = Long.MAX_VALUE;
            Account minValueAccount = null;
            for (Account a : twoAccountsList.keySet()) {
                final AccountProperties properties = twoAccountsList.get(a);
                if (properties != null && properties.serial < minValue) {
                    minValue = properties.serial;
                    minValueAccount = a;
                }
            }
            return minValueAccount;
        }

        public Account getToAccount() {
            // A to account exists only when two accounts are selected.
            if (twoAccountsList.size() < 2) return null;
            // Starting from 0 finds the maximum because serials start at 1.
            Long maxValue = 0L;
            Account maxValueAccount = null;
            for (Account a : twoAccountsList.keySet()) {
                final AccountProperties properties = twoAccountsList.get(a);
                if (properties != null && properties.serial > maxValue) {
                    maxValue = properties.serial;
                    maxValueAccount = a;
                }
            }
            return maxValueAccount;
        }

        boolean isSelected(final Account account) {
            return twoAccountsList.containsKey(account);
        }
    }

    public static class ViewHolderContentRegularAccount extends RecyclerView.ViewHolder{
        @BindView(R.id.icon) public ImageView icon;
        @BindView(R.id.iconPic) public ImageView iconPic;
        @BindView(R.id.iconSelectRing) public ImageView iconSelectRing;
        @BindView(R.id.bank_status) public ImageView bank_status;
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.summ) public TextView sum;
        @BindView(R.id.rlAccount) public RelativeLayout rlAccount;
        @BindView(R.id.signChar) public TextView signChar;

        /**
         * Fonts are set after ButterKnife.bind, since the fields are null until then.
         */
        public ViewHolderContentRegularAccount(View v) {
            super(v);
            ButterKnife.bind(this, v);
            FontUtils.set(sum, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_NORMAL);
        }
    }
}
