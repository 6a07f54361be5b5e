/*
 * Feeds a RecyclerView with the team's shop lists from Realm and shows, for each list, how many of
 * its items are in the cart. It keeps one live item query per list uuid. A change to the lists or
 * to any item query redraws every row; a list change also reports the new count to the listener
 * and opens queries for lists seen for the first time. Tapping a row opens that list's item
 * screen, and the delete action goes through DataManager's confirmation. The owner must call
 * removeRealmListeners when finished.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.AdapterViewHolderDelegate;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter.SuperViewHolder;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder>
        implements AdapterViewHolderDelegate {

    private final Resources resources;
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();

    private final RealmChangeListener<RealmResults<ShopList>> changeListenerLists;
    private final RealmChangeListener<RealmResults<ShopItem>> changeListenerItems;

    private final RealmResults<ShopList> values;
    /**
     * Item queries keyed by list uuid. A key is added once and never replaced, so each list gets
     * at most one query and one listener.
     */
    private final Map<String, RealmResults<ShopItem>> listItemMap = new HashMap<>();

    private final AdapterCountCalculationListener adapterCountCalculationListener;
    private SuperViewHolder slidedViewHolder;

    ShopListAdapter(Resources resources, AdapterCountCalculationListener l) {
        this.resources = resources;
        // Runs after Realm commits that change the list query. It reports the new size, opens item
        // queries for lists not yet in the map, then redraws all rows.
        this.changeListenerLists = (shopLists) -> {
            l.onAdapterCountChanged(this, shopLists.size());
            addItemsListener(shopLists);
            notifyDataSetChanged();
        };
        this.adapterCountCalculationListener = l;
        this.changeListenerItems = (shopListItems) -> notifyDataSetChanged();
        values = dataManager.getShopLists(teamDataContainer);
        // Item queries are opened before the list listener is added, so the first bind already
        // finds counts for every existing list.
        addItemsListener(values);
        values.addChangeListener(changeListenerLists);
    }

    private void addItemsListener(RealmResults<ShopList> values){
        for(ShopList list : values) {
            RealmResults<ShopItem> listItems = listItemMap.get(list.uuid);
            if(listItems == null){
                listItems = dataManager.getShopListItems(teamDataContainer, list.uuid);
                listItems.addChangeListener(changeListenerItems);
                listItemMap.put(list.uuid, listItems);
            }
        }
    }

    /**
     * Detaches the list listener and every listener on each stored item query. The fragment calls
     * this in onDestroy; after it, changes to the results no longer trigger redraws.
     */
    public void removeRealmListeners() {
        values.removeChangeListener(changeListenerLists);

        for(Map.Entry<String, RealmResults<ShopItem>> entry : listItemMap.entrySet()){
            entry.getValue().removeAllChangeListeners();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.shop_list_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopList shopList = getItem(position);
        holder.list_name.setText(shopList.name);
        holder.sliderDisable(false);

        RealmResults<ShopItem> listItems = listItemMap.get(shopList.uuid);
        if(listItems != null){
            // Counts are taken fresh on each bind. For example, 3 of 5 items in the cart gives
            // "3/5" in the non-completed color, and 5 of 5 gives "5/5" in the completed color. An
            // empty list gives "0/0" and, because 0 < 0 is false, also gets the completed color.
            long items_in_cart = listItems.where()
                    .equalTo("in_cart", true)
                    .count();
            long items_total = listItems.where()
                    .count();
            holder.progress_text.setText(String.format(Locale.US, "%d/%d", items_in_cart, items_total));
            holder.progress_text.setBackgroundTintList(
                    ColorStateList.valueOf(items_in_cart < items_total ?
                            resources.getColor(R.color.shop_list_non_completed_color) :
                            resources.getColor(R.color.shop_list_completed_color)));
        }else {
            holder.progress_text.setText(null);
        }
    }

    private ShopList getItem(int position){
        return values.get(position);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onEditItemClickAction(int position, View v) {

    }

    @Override
    public void onInfoItemClickAction(int position, View v) {

    }

    @Override
    public void onQrIconItemClickAction(int position, View v) {

    }

    @Override
    public void onTransactionChoiceModeAction(int position) {

    }

    @Override
    public SuperViewHolder getSlidedViewHolder() {
        return slidedViewHolder;
    }

    @Override
    public void setSlidedViewHolder(SuperViewHolder slidedViewHolder) {
        this.slidedViewHolder = slidedViewHolder;
    }

    @Override
    public void onWholeItemClickAction(int position, View v) {
        // NO_POSITION (-1) arrives when the holder no longer maps to a row, for example right
        // after a data change; indexing with it would be out of range.
        if(position == RecyclerView.NO_POSITION){
            return;
        }
        ShopList shopList = getItem(position);
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity != null){
            ShopItemsFragment fragment = ShopItemsFragment.newInstance(shopList.uuid);
            FragmentTransaction transaction = mainActivity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The back stack entry lets Back return to this screen. commitAllowingStateLoss
            // commits even after the activity saved its state, but then the transaction may not be
            // restored.
            transaction.addToBackStack(null);
            transaction.replace(R.id.fragmentContainer, fragment, ShopItemsFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDeleteItemClickAction(int position, View v) {
        if(position == RecyclerView.NO_POSITION){
            return;
        }
        ShopList shopList = getItem(position);
        // The result callback is empty; the rows update through the Realm listeners when the
        // deletion is committed.
        dataManager.deleteShopListWithConfirm(v.getContext(), shopList, (b) -> {});
    }

    /**
     * Realm listeners fire only on changes, so the fragment calls this once its view exists, to
     * set the empty-state panel from the current count.
     */
    void viewIsReady() {
        adapterCountCalculationListener.onAdapterCountChanged(this, getItemCount());
    }

    public static class ViewHolder extends SuperViewHolder {

        @BindView(R.id.list_name) TextView list_name;
        @BindView(R.id.progress_text) TextView progress_text;
        @BindView(R.id.more_button) ImageView more_button;

        ViewHolder(View itemView, AdapterViewHolderDelegate delegate) {
            super(itemView, delegate, null, R.id.more_button);
            // Binding must come before the font calls, because they read the bound fields.
            ButterKnife.bind(this, itemView);
            FontUtils.set(list_name, FontUtils.Fonts.ROBOTO_NORMAL);
            FontUtils.set(progress_text, FontUtils.Fonts.ROBOTO_NORMAL);
            // The info and edit icons come from the base holder; INVISIBLE hides them but keeps
            // their layout space.
            info_icon.setVisibility(View.INVISIBLE);
            edit_icon.setVisibility(View.INVISIBLE);
            edit_icon.setBackgroundResource(R.drawable.feed_right_slide_panel_back4);
        }
    }
}
