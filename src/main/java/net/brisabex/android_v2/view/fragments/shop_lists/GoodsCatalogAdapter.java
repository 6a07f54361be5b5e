/*
 * Shows the team's non-hidden goods in a RecyclerView, where a tap adds the good to one shop list.
 * A Realm query supplies the rows. The query is rebuilt whenever the sort mode or the search text
 * changes, and a change listener on its results redraws the list and reports the new count to the
 * fragment's callback. An edit mode swaps the tap action for a slide panel with delete and edit
 * actions on each row. The owner should call removeRealmListeners when it is done with the
 * adapter, so Realm stops notifying it.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.GoodEditDialog;
import net.brisabex.android_v2.view.utils.FontUtils;

class GoodsCatalogAdapter extends RecyclerView.Adapter<GoodsCatalogAdapter.ViewHolder> {

	private final DataManager dataManager;
	private final TeamDataContainer teamData;
	private final String shopListUuid;

	/**
	 * Redraws the whole list, then reports the size of the changed results as the new count.
	 */
	private final OrderedRealmCollectionChangeListener<RealmResults<Good>> changeListenerItems;
	private final AdapterCountCalculationListener adapterCountCalculationListener;

	private RealmResults<Good> values;
	/**
	 * Holds the last search so that a later sort change keeps the same filter; it is null until
	 * performSearch runs.
	 */
	private String searchQuery;

	// adapter modes
	private boolean isEditMode = false;
	private GoodsAdapterMode adapterSortMode = GoodsAdapterMode.NAME_SORTED;

	/**
	 * Tint for goods whose color is null.
	 */
	private final int defaultColor;

	GoodsCatalogAdapter(Resources resources, String shopListUuid, AdapterCountCalculationListener adapterCountCalculationListener) {
		dataManager = DataManager.getInstance();
		teamData = dataManager.getTeamData();

		defaultColor = resources.getColor(R.color.good_default_color);

		this.shopListUuid = shopListUuid;

		this.changeListenerItems = (changedItems, changes) -> {
			notifyDataSetChanged();

			adapterCountCalculationListener.onAdapterCountChanged(this, changedItems.size());
		};
		this.adapterCountCalculationListener = adapterCountCalculationListener;

		// searchQuery is still null here, so the first query is unfiltered.
		fetchGoodsSorted(searchQuery);
	}

	private void fetchGoodsSorted(String searchQuery) {
		// The listener on the old results must come off first, or the old query would keep
		// redrawing and reporting counts after it has been replaced.
		if (values != null) {
			values.removeAllChangeListeners();
		}

		values = dataManager.getGoodsListNonHidden(teamData, adapterSortMode, searchQuery);
		values.addChangeListener(changeListenerItems);
	}

	@Override
	public GoodsCatalogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(GoodsCatalogAdapter.ViewHolder holder, int position) {
		final Good good = getItem(position);
		holder.name.setText(good.name);

		// set good color
		Drawable drawableColor = holder.ivColor.getBackground().mutate();
		// A good with color "#00FF00" gets a green tint, and a null color falls back to
		// defaultColor; a string that Color.parseColor cannot read throws. mutate on the line
		// above keeps this tint from reaching other rows that share the same background drawable.
		drawableColor.setTint(good.color != null ? Color.parseColor(good.color) : defaultColor);
		holder.ivColor.setBackground(drawableColor);

		// The slide panel with the icons shows only in edit mode.
		holder.slide_panel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
	}

	private Good getItem(int position) {
		return values.get(position);
	}

	@Override
	public int getItemCount() {
		return values.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.ivColor)
		ImageView ivColor;
		@BindView(R.id.delete_icon)
		ImageView delete_icon;
		@BindView(R.id.edit_icon)
		ImageView edit_icon;
		@BindView(R.id.info_icon)
		ImageView info_icon;
		@BindView(R.id.slide_panel)
		RelativeLayout slide_panel;

		ViewHolder(final View itemView) {
			super(itemView);

			// Fills the @BindView fields, so the font and listener setup below must come after
			// this call.
			ButterKnife.bind(this, itemView);
			FontUtils.set(name, FontUtils.Fonts.ROBOTO_NORMAL);

			// hide info icon
			info_icon.setVisibility(View.INVISIBLE);

			edit_icon.setBackgroundResource(R.drawable.feed_right_slide_panel_back4);

			// click listeners
			itemView.setOnClickListener(v -> {
				// The position can be NO_POSITION while a layout is pending or the row is being
				// removed, so such clicks are dropped.
				int position = getAdapterPosition();
				if (position != RecyclerView.NO_POSITION) {
					handleGoodClick(position);
				}
			});

			delete_icon.setOnClickListener(v -> {
				int position = getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) return;

				final Good good = getItem(position);
				// The fourth argument is passed as false.
				dataManager.hideGoodWithConfirm(itemView.getContext(), teamData, good, false);
			});

			edit_icon.setOnClickListener(v -> {
				MainActivity activity = App.getInstance().getWeakMainActivity();
				int position = getAdapterPosition();
				// The main activity comes from a weak reference and may be gone, in which case no
				// dialog opens.
				if (position != RecyclerView.NO_POSITION && activity != null) {
					final Good good = getItem(position);
					GoodEditDialog good_editor = GoodEditDialog.newInstance(good);
					good_editor.show(activity.getSupportFragmentManager(), GoodEditDialog.class.getName());
				}
			});
		}
	}

	private void handleGoodClick(int position) {
		// A row tap does nothing in edit mode, since the slide panel handles the row then.
		if (isEditMode) return;

		final Good good = getItem(position);

		// add new shop item to database with current good
		List<ShopItem.Builder> shopItemList = new ArrayList<>();
		// Adds a single new shop item for this good's uuid with the value 1d, to the list given at
		// construction.
		shopItemList.add(new ShopItem.Builder(good.uuid, null, 1d, null, -1, null, null));
		dataManager.addShopItemsToList(this.shopListUuid, shopItemList, false);
	}

	public void removeRealmListeners() {
		// Only the current results lose the listener, so later Realm changes no longer redraw this
		// adapter.
		values.removeChangeListener(changeListenerItems);
	}

	void viewIsReady() {
		// The change listener fires only on changes, so this sends the count once the view exists.
		adapterCountCalculationListener.onAdapterCountChanged(this, getItemCount());
	}

	boolean isEditMode() {
		return isEditMode;
	}

	// edit modes
	void toggleEditMode() {
		isEditMode = !isEditMode;

		// Rebinds every row so that each one shows or hides its slide panel for the new mode.
		notifyItemRangeChanged(0, values.size());
	}

	// sort modes
	void setSortMode(GoodsAdapterMode adapterSortMode) {
		this.adapterSortMode = adapterSortMode;
		// The query is rebuilt with the new mode and the stored search, and the full redraw is
		// needed because every row may have changed.
		fetchGoodsSorted(searchQuery);
		notifyDataSetChanged();
	}

	public GoodsAdapterMode getAdapterSortMode() {
		return adapterSortMode;
	}

	public void performSearch(String searchQuery) {
		this.searchQuery = searchQuery;
		// The new query keeps the current sort mode.
		fetchGoodsSorted(searchQuery);
		notifyDataSetChanged();
	}
}
