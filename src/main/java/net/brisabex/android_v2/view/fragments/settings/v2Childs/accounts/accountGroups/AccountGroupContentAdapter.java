/*
 * Lists the accounts in one account group as swipe-style rows, keeps that group's membership in
 * sync through DataManager, and reports the item count to a listener. refreshData reloads the
 * accounts for groupUuid, clears the icon cache and starts icon loads; each loaded icon is stored
 * per account, and the rows are redrawn when loading finishes. onBindViewHolder draws each row
 * from the account and the icon cache. Each row holder owns a slide panel with a delete action;
 * the adapter remembers the last holder that opened its panel, so opening another row closes it
 * first.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

public class AccountGroupContentAdapter extends RecyclerView.Adapter<AccountGroupContentAdapter.AccountVH> {

    /**
     * Current rows; the list is replaced wholesale by refreshData and after a delete, and appended
     * to by addAccount.
     */
    private List<Account> accounts = new ArrayList<>();
    private final String groupUuid;
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();
    /**
     * Icon cache keyed by the Account objects of the current list: first holds a plain bitmap for
     * named icons, second a rounded image for uploaded ones, and at most one of the two is set.
     */
    private final Map<Account, Pair<Bitmap, RoundImage>> icons = new HashMap<>();
    /**
     * Last holder that opened its slide panel, or null; used to keep at most one panel open at a
     * time.
     */
    private AccountVH slidedViewHolder;
    /**
     * Icon paddings in pixels, converted once from 3 and 11 dp and truncated to int.
     */
    private final int pix3 = (int) Utils.convertDpToPixel(3);
    private final int pix11 = (int) Utils.convertDpToPixel(11);
    private final OnAdapterCountChangedInterface onAdapterCountChanged;

    public AccountGroupContentAdapter(String uuid, OnAdapterCountChangedInterface onAdapterCountChangedInterface) {
        this.groupUuid = uuid;
        onAdapterCountChanged = onAdapterCountChangedInterface;
    }

    @NonNull
    @Override
    public AccountVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_group_content_item, viewGroup, false);

        // Reports the count every time a new holder is created, in addition to the reports from
        // refreshData and delete.
        onAdapterCountChanged.onAdapterCountChanged(this, getItemCount());
        return new AccountVH(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountVH accountVH, int i) {
        Account accountCurrent = accounts.get(i);
        accountVH.name.setText(accountCurrent.realmGet$name());
        // Three cases: a cached bitmap gets 11 dp padding, a cached rounded image gets 3 dp, and
        // an account with no cached icon shows the first letter of its name, upper-cased, in place
        // of the picture.
        Pair<Bitmap, RoundImage> icon = icons.get(accountCurrent);
        if (icon != null && icon.first != null) {
            accountVH.iconPic.setImageBitmap(icon.first);
            accountVH.iconPic.setPadding(pix11, pix11, pix11, pix11);
            accountVH.signChar.setVisibility(View.INVISIBLE);
            accountVH.iconPic.setVisibility(View.VISIBLE);
            // Any background is removed so it does not frame the icon.
            accountVH.iconPic.setBackground(null);
        } else if (icon != null && icon.second != null) {
            accountVH.iconPic.setImageDrawable(icon.second);
            accountVH.iconPic.setPadding(pix3, pix3, pix3, pix3);
            accountVH.signChar.setVisibility(View.INVISIBLE);
            accountVH.iconPic.setVisibility(View.VISIBLE);
            accountVH.iconPic.setBackground(null);
        } else {
            // The bitmap is cleared so a recycled holder does not keep the previous account's
            // picture.
            accountVH.iconPic.setImageBitmap(null);
            accountVH.signChar.setText(accountCurrent.realmGet$name().substring(0, 1).toUpperCase());
            accountVH.signChar.setVisibility(View.VISIBLE);
            accountVH.iconPic.setVisibility(View.INVISIBLE);
        }

        // The bank status badge is shown only for accounts with a non-empty auth_uuid; a lost sync
        // picks the reconnect drawable, otherwise the refresh one.
        if (accountCurrent.realmGet$auth_uuid() != null && !accountCurrent.realmGet$auth_uuid().isEmpty()) {
            accountVH.bank_status.setVisibility(View.VISIBLE);
            if (accountCurrent.realmGet$is_sync_lost()) {
                accountVH.bank_status.setImageResource(R.drawable.ic_bank_reconnect);
            } else {
                accountVH.bank_status.setImageResource(R.drawable.ic_bank_refresh_2);
            }
        } else {
            accountVH.bank_status.setVisibility(View.GONE);
        }

        // Holders are recycled, so alpha, outline and an open slide panel left from another row
        // are reset here; the panel is closed without animation so the new row appears at once.
        accountVH.icon.setAlpha(1f);
        accountVH.iconPic.setAlpha(1f);
        accountVH.bank_status.setAlpha(1f);
        accountVH.icon.setBackgroundResource(R.drawable.main_fragment_recycler_outline);
        if (accountVH.isSlided) {
            accountVH.sliderDisable(false);
        }

        // The crossed-eye icon marks an account that is hidden or excluded.
        if (accountCurrent.realmGet$is_hidden() || accountCurrent.realmGet$is_excluded()) {
            accountVH.eye_slash_icon.setVisibility(View.VISIBLE);
        } else {
            accountVH.eye_slash_icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Row holder; it binds its views through the generated binding and wires the three-dots toggle
     * and the delete action of its slide panel.
     */
    public class AccountVH extends RecyclerView.ViewHolder {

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
        @BindView(R.id.rlAccount)
        RelativeLayout rlAccount;
        @BindView(R.id.signChar)
        TextView signChar;
        @BindView(R.id.slide_panel)
        RelativeLayout slide_panel;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;
        @BindView(R.id.edit_icon)
        ImageView edit_icon;
        @BindView(R.id.qr_icon)
        ImageView qr_icon;
        @BindView(R.id.info_icon)
        ImageView info_icon;
        @BindView(R.id.threeDots)
        ImageView threeDots;


        /**
         * True while this holder's slide panel is open or opening.
         */
        boolean isSlided;
        /**
         * Adapter passed in so the delete handler can report the new count with it.
         */
        AccountGroupContentAdapter adapter;

        public AccountVH(@NonNull View itemView, AccountGroupContentAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            setViewFonts();
            initViewAppearance();
            // Fonts and initial visibility are applied before the listeners, once per holder and
            // not per bind.
            setOnClickListeners();
        }

        private void setOnClickListeners() {
            // Tapping the dots closes this row's panel if open; otherwise it first closes the
            // panel of the last opened row, then opens this one.
            threeDots.setOnClickListener(v -> {
                if (isSlided) {
                    sliderDisable(true);
                } else {
                    if (slidedViewHolder != null && slidedViewHolder.isSlided) {
                        slidedViewHolder.sliderDisable(true);
                    }
                    slideEnable(true);
                }
            });

            delete_icon.setOnClickListener((view) -> {
                // The account is taken when delete is tapped. On confirm, that account is removed
                // from the stored group and the list is reloaded from DataManager.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The uuid is read at tap time, so the dialog acts on that account even if rows
                // move while it is open.
                String accountUuid = accounts.get(position).realmGet$uuid();

                new AlertDialog.Builder(view.getContext())
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_account_from_group)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // On confirm the account is removed from the stored group, the list is
                            // reloaded, the count is reported to the listener and this panel is
                            // closed.
                            dataManager.deleteAccountFromGroup(teamDataContainer, groupUuid, accountUuid);
                            accounts = dataManager.getAccountsByGroup(teamDataContainer, groupUuid);
                            notifyDataSetChanged();

                            onAdapterCountChanged.onAdapterCountChanged(adapter, getItemCount());
                            sliderDisable(true);
                        }).show();
            });
        }

        private void initViewAppearance() {
            qr_icon.setVisibility(View.INVISIBLE);
            info_icon.setVisibility(View.INVISIBLE);
            edit_icon.setVisibility(View.INVISIBLE);
        }

        private void setViewFonts() {
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(signChar, FontUtils.Fonts.ROBOTO_NORMAL);
        }

        /**
         * Closes the panel: animated, it slides out to the right by the panel width while fading
         * out over 100 ms; otherwise it jumps there and is hidden at once.
         */
        void sliderDisable(boolean animate) {
            float offset = slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
            if (animate) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(slide_panel, "TranslationX", -10, offset);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(slide_panel, "Alpha", 1f, 0f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animation, alpha);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        // The panel is hidden only if it was not reopened while this animation
                        // ran, since isSlided is set false before the animation ends.
                        if (!isSlided) {
                            slide_panel.setVisibility(View.GONE);
                        }
                    }
                });
                set.setDuration(100).start();
            } else {
                slide_panel.setTranslationX(offset);
                slide_panel.setAlpha(0);
                slide_panel.setVisibility(View.GONE);
            }

            isSlided = false;
        }

        /**
         * Opens the panel: animated, it slides in from the panel width to -10 px while fading from
         * 0.5 to full over 220 ms; otherwise it is placed at 0 fully opaque.
         */
        private void slideEnable(boolean animate) {
            float offset = slide_panel.getResources().getDimension(R.dimen.right_slide_panel_width);
            if (animate) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(slide_panel, "TranslationX", offset, -10);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(slide_panel, "Alpha", 0.5f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animation, alpha);
                set.setDuration(220).start();
            } else {
                slide_panel.setTranslationX(0);
                slide_panel.setAlpha(1);
            }

            slide_panel.setVisibility(View.VISIBLE);

            isSlided = true;

            // Records this holder so the next row that opens can close it.
            slidedViewHolder = this;
        }

    }

    /**
     * Duplicates, by equals, are ignored; a new account is appended in memory and saved to the
     * group, without a redraw here; rows are redrawn when refreshData runs.
     */
    public void addAccount(Account account) {
        if (!accounts.contains(account)) {
            accounts.add(account);
            dataManager.addAccountInGroup(teamDataContainer, groupUuid, new AccountUuid(account.realmGet$uuid()));
        }
    }

    public void refreshData() {
        // This report uses the count of the list still held, before it is reloaded below.
        onAdapterCountChanged.onAdapterCountChanged(this, getItemCount());
        accounts = dataManager.getAccountsByGroup(teamDataContainer, groupUuid);

        // Loader callbacks store each non-null bitmap by the same priority as the request loop: a
        // named icon as a plain bitmap, an uploaded one wrapped in RoundImage; a null bitmap
        // leaves the account on its letter.
        IconsProvider<Account> iconsProvider = new IconsProvider<Account>() {
            @Override
            public void onLoaded(String name, Account object, Bitmap bitmap) {
                if (bitmap != null) {
                    if (object != null && (object.realmGet$icon_name() != null && !object.realmGet$icon_name().isEmpty())) {
                        Pair<Bitmap, RoundImage> p = new Pair<>(bitmap, null);
                        AccountGroupContentAdapter.this.icons.put(object, p);
                    } else if (object != null && (object.realmGet$icon_uuid() != null && !object.realmGet$icon_uuid().isEmpty())) {
                        Pair<Bitmap, RoundImage> p = new Pair<>(null, new RoundImage(bitmap));
                        AccountGroupContentAdapter.this.icons.put(object, p);
                    }
                }
            }

            @Override
            public void onFinished() {
                // Redraws once all requested icons are handled so they replace the letters.
                AccountGroupContentAdapter.this.notifyDataSetChanged();
            }
        };
        IconsProvider.LoadRequestBuilder rb = iconsProvider.getBuilder("account");

        // Old icons are dropped because the new list may hold different Account objects or icons.
        icons.clear();
        for (Account a : accounts) {
            // A non-empty icon_name wins over icon_uuid; an account with neither requests nothing
            // and shows its initial.
            if (a.realmGet$icon_name() != null && !a.realmGet$icon_name().isEmpty()) {
                rb.addName(a.realmGet$icon_name(), a);
                continue;
            }
            if (a.realmGet$icon_uuid() != null && !a.realmGet$icon_uuid().isEmpty()) {
                rb.addImageUuid(a.realmGet$icon_uuid(), a);
            }
        }

        rb.buildRequest();
        // Redraws at once with names and letters; icons appear on the later redraw from
        // onFinished.
        notifyDataSetChanged();
    }
}
