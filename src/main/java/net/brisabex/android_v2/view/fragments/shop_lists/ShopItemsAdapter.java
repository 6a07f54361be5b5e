/*
 * Shows the items of one shop list in a RecyclerView from two live Realm results taken from
 * DataManager: the list's sorted items, and the non-hidden goods sorted by name. Realm change
 * listeners on both results drive the adapter's notify calls, and each item change also reports
 * the new size to the AdapterCountCalculationListener. Each row looks up its good by uuid for the
 * name and marker color, and strikes the name through when the item is in the cart. Swiping a row
 * toggles its cart state and tapping it opens the item info window. The owner calls viewIsReady
 * for the first count and removeRealmListeners to detach both listeners.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

class ShopItemsAdapter extends RecyclerView.Adapter<ShopItemsAdapter.ShopItemViewHolder> {
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();

    private final AdapterCountCalculationListener adapterCountCalculationListener;
    private final RealmResults<ShopItem> values;
    private final RealmResults<Good> goods;

    /**
     * Last size seen by the item listener. It starts at 0 and is not set in the constructor, so
     * the first change event on a non-empty list takes the full-refresh branch.
     */
    private long previousItemCount = 0;

    /**
     * Marker tint for goods with no color and for items whose good is not found.
     */
    private final int defaultColor;

    private final OrderedRealmCollectionChangeListener<RealmResults<ShopItem>> changeListenerItems
            = new OrderedRealmCollectionChangeListener<RealmResults<ShopItem>>() {
        @Override
        public void onChange(RealmResults<ShopItem> collection, OrderedCollectionChangeSet changeSet) {
            // The count is reported on every change, before any notify call and whatever branch is
            // taken below.
            adapterCountCalculationListener.onAdapterCountChanged(ShopItemsAdapter.this, collection.size());

            int[] deletions = changeSet.getDeletions();
            int[] insertions = changeSet.getInsertions();
            int[] changes = changeSet.getChanges();

            // A size change always refreshes everything. For example, going from 5 items to 4
            // calls notifyDataSetChanged and stores 4.
            if (previousItemCount != collection.size()) {
                notifyDataSetChanged();
                previousItemCount = collection.size();
            } else if (deletions.length == 1 && insertions.length == 1 && changes.length == 0) {
                notifyItemRemoved(deletions[0]);
                notifyItemInserted(insertions[0]);
            } else if (deletions.length == 0 && insertions.length == 0 && changes.length == 1) {
                notifyItemChanged(changes[0]);
            } else {
                // Any other mix of changes at an unchanged size falls back to a full refresh.
                notifyDataSetChanged();
            }
        }
    };

    ShopItemsAdapter(Resources resources, String shopListUuid, AdapterCountCalculationListener adapterCountCalculationListener) {
        defaultColor = resources.getColor(R.color.income_dark_green_color);

        this.values = dataManager.getShopListItemsSorted(teamDataContainer, shopListUuid);
        this.adapterCountCalculationListener = adapterCountCalculationListener;

        // The listener stays registered until removeRealmListeners is called.
        values.addChangeListener(changeListenerItems);

        goods = dataManager.getGoodsListNonHidden(teamDataContainer, GoodsAdapterMode.NAME_SORTED, null);
        // Rows show each good's name and color, so any change to the goods results rebinds every
        // row.
        goods.addChangeListener(results -> notifyDataSetChanged());
    }

    /**
     * The goods lambda has no stored reference, so it can only be detached with
     * removeAllChangeListeners.
     */
    public void removeRealmListeners() {
        values.removeChangeListener(changeListenerItems);
        goods.removeAllChangeListeners();
    }

    @NonNull
    @Override
    public ShopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_item_item, parent, false);

        return new ShopItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopItemViewHolder holder, int position) {
        ShopItem currentItem = getItem(position);

        // Trailing zeros are dropped only when the two decimals are both zero. For example, 2.0
        // formats as "2.00" and becomes "2", while 2.5 stays "2.50". The US locale keeps the
        // separator a dot, so the replace matches.
        String count = String.format(Locale.US, "%.2f", currentItem.getCount()).replace(".00", "");
        Good good = dataManager.getGood(teamDataContainer, currentItem.getGood_uuid());

        // If no good is found, the name is cleared and the marker falls back to the income green,
        // so a recycled holder shows none of its previous item's values.
        if (good != null) {
            // The good's color string goes through Color.parseColor, which throws
            // IllegalArgumentException on text it cannot parse.
            ColorStateList csl = ColorStateList.valueOf(
                    good.getColor() != null
                            ? Color.parseColor(good.getColor())
                            : defaultColor);

            SpannableString spannable = new SpannableString(good.getName());

            // The strikethrough covers the whole name, from 0 to the spannable's length.
            if (currentItem.getIn_cart())
                spannable.setSpan(
                        new StrikethroughSpan(),
                        0,
                        spannable.length(), 0);

            holder.item_name.setText(spannable);

            holder.marker_image.setBackgroundTintList(csl);
            // The container's selected state mirrors the in-cart flag, in both branches.
            holder.dc.setSelected(currentItem.getIn_cart());
        } else {
            holder.item_name.setText(null);
            holder.marker_image.setBackgroundTintList(ColorStateList.valueOf(defaultColor));
            holder.dc.setSelected(currentItem.getIn_cart());
        }

        holder.count.setText(count);
    }

    /**
     * Counts through a Realm query on the "in_cart" field, so the string must match the model's
     * field name.
     */
    long getNonInCartCount() {
        return values.where().equalTo("in_cart", false)
                .count();
    }

    private ShopItem getItem(int position) {
        // The position must be within 0 to size-1 of the live results. Callers check for
        // NO_POSITION first.
        return values.get(position);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    private void showInfoPanel(@NonNull ShopItem shopItem) {
        // If the main activity is no longer available, the tap does nothing.
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null)
            mainActivity.getFragmentController().changeFragment(AppState.SHOP_ITEM_INFO_WINDOW, true,
                    0, shopItem.getUuid(), false, null, null);
    }

    void itemHasBeenSwiped(int position) {
        // A swiped holder that is no longer bound reports NO_POSITION, and nothing is toggled.
        if (position == RecyclerView.NO_POSITION) return;

        ShopItem shopItem = getItem(position);

        // Each swipe flips the item's state: an item in the cart is taken out, and any other item
        // is put in.
        if (shopItem.getIn_cart())
            dataManager.removeShopItemFromCart(teamDataContainer, shopItem, false);
        else
            dataManager.putShopItemInCart(teamDataContainer, shopItem, false);
    }

    /**
     * The change listener only fires on changes, so the owner calls this once to get the starting
     * count.
     */
    void viewIsReady() {
        adapterCountCalculationListener.onAdapterCountChanged(this, getItemCount());
    }

    /**
     * Builds one "name - count" line per item whose good is found, in the list's sorted order. An empty list yields an
     * empty string from the StringBuilder seed.
     */
    Single<String> getShopListStringRepresentation() {
        return Observable.fromIterable(values)
                .map(item -> Pair.create(item.getCount(), dataManager.getGood(teamDataContainer, item.getGood_uuid())))
                .filter(pair -> pair.second != null)
                .reduceWith(StringBuilder::new, (StringBuilder stringBuilder, Pair<Float, Good> item) -> {
                    // The count is formatted like the row text. For example, (2.0, Milk) and (0.5,
                    // Bread) give "Milk - 2\nBread - 0.50\n".
                    String count = String.format(Locale.US, "%.2f", item.first).replace(".00", "");
                    stringBuilder.append(String.format(Locale.US, "%s - %s\n", item.second.getName(), count));

                    return stringBuilder;
                })
                .map(StringBuilder::toString);
    }

    /**
     * The holder is an inner class so the click listener can reach the adapter's getItem and
     * showInfoPanel.
     */
    public class ShopItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.marker_image)
        ImageView marker_image;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.dc)
        RelativeLayout dc;

        ShopItemViewHolder(View iv) {
            super(iv);
            // The fields stay null until this bind runs, so the font and listener setup must come
            // after it.
            ButterKnife.bind(this, iv);

            FontUtils.set(item_name, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(count, FontUtils.Fonts.ROBOTO_NORMAL);

            dc.setOnClickListener(v -> {
                // The position is read when the click happens, not when the row is bound, because
                // rows move when items are re-sorted.
                int position = getAdapterPosition();

                if (position == RecyclerView.NO_POSITION) return;

                showInfoPanel(getItem(position));
            });
        }
    }
}
