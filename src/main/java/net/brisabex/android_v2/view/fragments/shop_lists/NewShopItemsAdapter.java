/*
 * Backs a list of editable shopping-item rows, followed by one footer row that appends another
 * blank row when tapped. Each row's typed name, count, comment, chosen palette colour and photo
 * uuids live in an ItemInfo kept in items. The row's ItemViewHolder writes edits back through
 * performItemAction, which resolves its current adapter position, and onBindViewHolder copies the
 * ItemInfo back into the views. Palette colours come from the team data, and picking a new colour
 * adds it to that palette and refreshes every row. A photo request records the row position, which
 * notifyImageReceived then uses to apply the uuid change.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiConsumer;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.flexbox.FlexboxLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.customs.TinyTextWatcher;
import net.brisabex.android_v2.view.utils.FontUtils;

class NewShopItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @IntDef({
        TYPE_FOOTER,
        TYPE_ITEM,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntDefItemType {
    }

    /**
     * Positions below items.size() are item rows. The single position after them is the footer, as
     * getItemViewType decides.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Row state in display order, so a row's adapter position equals its index here. It starts
     * with one blank row from the constructor and only grows, through footerClick.
     */
    List<ItemInfo> items = new ArrayList<>();

    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    /**
     * Every RecyclerView this adapter is attached to, kept so that a focused row can be scrolled
     * into view in each of them.
     */
    private final ArrayList<RecyclerView> recyclerViewsList = new ArrayList<>();
    private final String parentFragmentTag;

    /**
     * Position of the row that last requested a photo; notifyImageReceived applies the result
     * there. It starts at 0, the first row.
     */
    private int positionToWaitPhoto = 0;

    public NewShopItemsAdapter(final String parentFragmentTag) {
        super();
        this.parentFragmentTag = parentFragmentTag;
        // Gives the form one empty row to fill before any footer tap.
        this.items.add(new ItemInfo());
    }

    /**
     * Builds one ShopItem.Builder per row, in order. The colour index becomes the palette's colour
     * string, or null when no colour is chosen (-1) or the index lies past the palette's end. The
     * count comes from getCountOrDefault, so a blank count becomes 1.0.
     */
    public List<ShopItem.Builder> getItemBuilders() {
        final List<String> colorsList = getPaletteColors();
        return Stream.of(this.items)
                .map(ii -> new ShopItem.Builder(null, ii.getName(), ii.getCountOrDefault(), ii.getComment(), -1,
                        ii.getSelectedColorIndex() >= 0 && ii.getSelectedColorIndex() < colorsList.size() ? colorsList.get(ii.getSelectedColorIndex()) : null,
                        ii.getImageUuids()))
                .toList();
    }

    /**
     * True only when every row has a non-empty name; a row whose name is still the initial ""
     * fails.
     */
    public boolean validateItems() {
        return Stream.of(this.items)
                .allMatch(ii -> ii.name != null && !ii.name.isEmpty());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, @IntDefItemType final int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_shop_items_adapter_footer, parent, false));
            case TYPE_ITEM:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_shop_items_adapter_item, parent, false));
        }
        // Reached only for a view type other than TYPE_FOOTER and TYPE_ITEM.
        throw new IllegalArgumentException("Unsupported view type");
    }

    @Override
    public int getItemViewType(final int position) {
        return position < this.items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Null for the footer position; footer holders need no binding.
        final ItemInfo item = getItem(position);
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (item == null) {
                return;
            }
            // Expanded rows show the comment/photo panel with an unrotated arrow. Collapsed rows
            // hide the panel and turn the arrow 180 degrees.
            itemViewHolder.rlAdditionalInfoPanel.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
            itemViewHolder.ivExpandableIndicator.setRotation(item.expanded ? 0 : 180);
            // The photo adapter was built with this holder. When a recycled holder is bound to
            // another row, the photo adapter is told to reload so it reflects the new row.
            final RecyclerView.Adapter itemViewHolderRecyclerViewAdapter = itemViewHolder.rvPhotos.getAdapter();
            if (itemViewHolderRecyclerViewAdapter != null) {
                itemViewHolderRecyclerViewAdapter.notifyDataSetChanged();
            }
            // The TRUE tag keeps the name watcher from reacting to this programmatic change
            itemViewHolder.etName.setTag(Boolean.TRUE);
            itemViewHolder.etName.setText(item.name);
            itemViewHolder.etName.setTag(null);
            itemViewHolder.etCount.setText(item.countSt);
            itemViewHolder.etComment.setText(item.comment);

            // The swatches and the header tint both use the same palette snapshot, so the
            // highlighted swatch and the header colour agree.
            final int selectedColorIndex = item.getSelectedColorIndex();
            final List<String> colorsList = getPaletteColors();

            itemViewHolder.initColors(selectedColorIndex, colorsList);

            itemViewHolder.setHeaderColorTint(selectedColorIndex, colorsList);
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer.
        return this.items.size() + 1;
    }

    private ItemInfo getItem(final int position) {
        if (position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    /**
     * Appends a blank row. A full refresh rebinds all rows and moves the footer down one position.
     */
    private void footerClick() {
        this.items.add(new ItemInfo());
        notifyDataSetChanged();
    }

    /**
     * Applies a photo change to the row recorded by takePhotoForItem, with the add/remove/replace
     * rules of ItemInfo.handlePhotoReceived. If that position is now the footer, nothing happens.
     */
    public void notifyImageReceived(final String photoUuid, final String oldPhotoUuid) {
        final ItemInfo item = getItem(this.positionToWaitPhoto);
        if (item != null) {
            item.handlePhotoReceived(photoUuid, oldPhotoUuid);
            notifyItemChanged(this.positionToWaitPhoto);
        }
    }

    private void scrollRecyclerViewToItem(final ItemViewHolder itemViewHolder) {
        // -1 is RecyclerView.NO_POSITION, returned while the holder is not tied to an adapter
        // position.
        final int position = itemViewHolder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        for (final RecyclerView rv : this.recyclerViewsList) {
            rv.scrollToPosition(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers each host list so scrollRecyclerViewToItem can reach it. The list is removed
        // again on detach.
        this.recyclerViewsList.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerViewsList.remove(recyclerView);
    }

    /**
     * The team's palette as colour strings for Color.parseColor. The index of an entry is also the
     * index of the swatch that shows it.
     */
    private List<String> getPaletteColors() {
        return this.teamData.realmGet$info().realmGet$colors();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(v -> footerClick());
        }
    }

    /**
     * Editable state of one row, kept apart from the views so it survives when holders are
     * recycled.
     */
    static class ItemInfo {
        /**
         * Index into the team palette; -1 means no colour is chosen.
         */
        private int selectedColorIndex = -1;
        private boolean expanded = false;
        private String name = "";
        private String countSt = "";
        private String comment = "";
        private final List<String> imageUuids = new ArrayList<>();

        public ItemInfo() {

        }

        public void toggleExpanded() {
            // XOR with true flips the flag.
            this.expanded ^= true;
        }

        /**
         * A null or empty uuid counts as absent. For example, (new "a", old null) appends "a";
         * (null, old "a") removes the first "a"; (new "b", old "a") puts "b" where "a" was, or
         * does nothing if "a" is not listed; when both are absent nothing changes.
         */
        public void handlePhotoReceived(final String newUuid, final String oldUuid) {
            final boolean newUuidNull = newUuid == null || newUuid.isEmpty();
            final boolean oldUuidNull = oldUuid == null || oldUuid.isEmpty();

            if (!newUuidNull & oldUuidNull) { //We get new photo
                this.imageUuids.add(newUuid);
            } else if (newUuidNull & !oldUuidNull) { //We had photo uuid and want to remove it
                this.imageUuids.remove(oldUuid);
            } else if (!newUuidNull & !oldUuidNull) { //We had photo uuid and want to replace it for a new one
                final int i = this.imageUuids.indexOf(oldUuid);
                if (i != -1) {
                    this.imageUuids.set(i, newUuid);
                }
            }
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setCountSt(final String countSt) {
            this.countSt = countSt;
        }

        public void setComment(final String comment) {
            this.comment = comment;
        }

        public String getName() {
            return name;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Returns the list the row keeps editing, not a separate list, so getItemBuilders hands
         * that same list to each builder.
         */
        public List<String> getImageUuids() {
            return imageUuids;
        }

        /**
         * Parses the typed count after trimming it and turning commas into dots, so "2,5" gives
         * 2.5. Text that does not parse, including an empty field, yields 1.0, so every item gets
         * a count.
         */
        public Double getCountOrDefault() {
            try {
                return Double.parseDouble(this.countSt.trim().replaceAll(String.valueOf(NumberFormat.Field.GROUPING_SEPARATOR), "").replaceAll(",", "."));
            } catch (final NumberFormatException e) {
                return 1.0d;
            }
        }

        public int getSelectedColorIndex() {
            return selectedColorIndex;
        }

        public void setSelectedColorIndex(final int selectedColorIndex) {
            this.selectedColorIndex = selectedColorIndex;
        }
    }

    /**
     * Views and listeners for one item row. Every listener acts on the ItemInfo at the holder's
     * current adapter position, not the position it was first bound at.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements PhotoAdapterReactible {
        @BindView(R.id.etName)
        EditText etName;
        @BindView(R.id.etCount)
        EditText etCount;
        @BindView(R.id.llColors)
        LinearLayout llColors;
        @BindView(R.id.rlExpandablePanel)
        RelativeLayout rlExpandablePanel;
        @BindView(R.id.rlPanelHeader)
        RelativeLayout rlPanelHeader;
        @BindView(R.id.tvAdditionalInfoTitle)
        TextView tvAdditionalInfoTitle;
        @BindView(R.id.ivExpandableIndicator)
        ImageView ivExpandableIndicator;
        @BindView(R.id.rlAdditionalInfoPanel)
        RelativeLayout rlAdditionalInfoPanel;
        @BindView(R.id.commentLabel)
        TextView commentLabel;
        @BindView(R.id.etComment)
        EditText etComment;
        @BindView(R.id.photoLabel)
        TextView photoLabel;
        @BindView(R.id.rvPhotos)
        RecyclerView rvPhotos;
        @BindView(R.id.alterLabel)
        TextView alterLabel;
        @BindView(R.id.tvAlterGoods)
        TextView tvAlterGoods;
        @BindView(R.id.suggestionContainerFlex)
        FlexboxLayout suggestionContainerFlex;
        @BindView(R.id.coloredHeader)
        ImageView coloredHeader;

        /**
         * App-wide resources, used for fallback colours and for suggestion colours.
         */
        private final Resources resources = App.getInstance().getResources();

        public ItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Tapping the header flips the row's expanded flag and rebinds only that row, so the
            // panel and the arrow follow.
            this.rlPanelHeader.setOnClickListener(v -> {
                performItemAction((ii, i) -> {
                    ii.toggleExpanded();
                    notifyItemChanged(i);
                });
            });

            // The alternative-goods label only shows a not-implemented toast.
            this.tvAlterGoods.setOnClickListener(v -> Toast.makeText(App.getInstance(), R.string.not_implemented_yet, Toast.LENGTH_SHORT).show());

            this.etName.addTextChangedListener(new TinyTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    final Object tag = etName.getTag();
                    if (tag instanceof Boolean
                            && tag.equals(Boolean.TRUE)) {
                        return;
                    }

                    // Suggestions start at two characters, counted before trimming, and the query
                    // itself is trimmed. Fewer characters or no match hides the list.
                    if (s.toString().length() >= 2) {
                        final List<DataManager.GoodSuggestionColored> goodSuggestions = dataManager.findGoodsSuggestions(s.toString().trim());
                        if (goodSuggestions.size() > 0) {
                            showSuggestionList(goodSuggestions);
                        } else {
                            hideSuggestionList();
                        }
                    } else {
                        hideSuggestionList();
                    }
                    // The name is stored after the suggestions are handled, on every change not
                    // marked by the TRUE tag.
                    performItemAction((ii, i) -> ii.setName(s.toString()));
                }
            });

            this.etName.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Keeps the edited row visible in every attached list when its name field
                    // gains focus.
                    scrollRecyclerViewToItem(this);
                }
            });

            this.etCount.addTextChangedListener(new TinyTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    performItemAction((ii, i) -> ii.setCountSt(s.toString()));
                }
            });

            this.etComment.addTextChangedListener(new TinyTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    performItemAction((ii, i) -> ii.setComment(s.toString()));
                }
            });

            // Both set-up calls use bound views, so they must run after ButterKnife.bind.
            initRecyclerView(itemView.getContext());
            initColorPicker();
        }

        private void initColorPicker() {
            // Swatches with no palette colour are not selected (see clearImageViewColor), so
            // tapping one opens the picker to add a colour. A selected swatch carries its palette
            // index as its tag and makes that colour the row's colour.
            final View.OnClickListener onClickListener = v -> {
                if (!(v instanceof ImageView)) {
                    return;
                }
                if (!v.isSelected()) {
                    showColorPickerDialog();
                } else {
                    if (v.getTag() instanceof Integer) {
                        final Integer selectedColor = (Integer) v.getTag();
                        performItemAction((ii, i) -> {
                            ii.setSelectedColorIndex(selectedColor);
                            notifyItemChanged(i);
                        });
                    }
                }
            };

            final List<ImageView> imageViews = getColorPickerList();
            for (final ImageView imageView : imageViews) {
                imageView.setOnClickListener(onClickListener);
            }
        }

        private void setHeaderColorTint(final Integer i, final List<String> colorsList) {
            // Falls back to the transparent colour when no colour is chosen or the index lies past
            // the palette's end, for example index -1.
            final int colorRes = i >= 0 && i < colorsList.size()
                    ? Color.parseColor(colorsList.get(i))
                    : this.resources.getColor(R.color.transparent);
            this.coloredHeader.setBackgroundTintList(ColorStateList.valueOf(colorRes));
        }

        private void showColorPickerDialog() {
            final MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            // Without the main activity there is no host for the dialog, so the request is
            // dropped.
            if(mainActivity == null) {
                return;
            }
            ColorPickerDialogBuilder
                    .with(mainActivity)
                    .setTitle("Choose color")
                    .initialColor(this.resources.getColor(R.color.white))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton(R.string.ok, (dialog, selectedColor, allColors) -> {
                        saveSelectedColor(selectedColor);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {

                    })
                    .build()
                    .show();
        }

        private void saveSelectedColor(final int color) {
            // For an opaque ARGB int, Integer.toHexString gives eight digits and substring(2)
            // drops the alpha pair: 0xFF336699 gives "ff336699", which is stored as "#336699".
            final String hexColor = "#" + Integer.toHexString(color).substring(2);
            NewShopItemsAdapter.this.dataManager.addTeamPaletteColor(NewShopItemsAdapter.this.teamData, hexColor);

            // The palette grew, so every row is rebound to show the new swatch.
            notifyDataSetChanged();
        }

        /**
         * Swatch i shows palette entry i and is tagged with i, and the swatch at the row's chosen
         * index is also activated. Swatches beyond the palette are cleared, so a tap on them opens
         * the picker. An entry that Color.parseColor rejects is logged, and its swatch keeps its
         * previous state.
         */
        private void initColors(final int selectedColorIndex, final List<String> colorsList) {
            final List<ImageView> imageViews = getColorPickerList();
            for (int i = 0; i < imageViews.size(); i++) {
                final ImageView iv = imageViews.get(i);
                if (i < colorsList.size()) {
                    try {
                        final int color = Color.parseColor(colorsList.get(i));
                        iv.setTag(i);
                        setImageViewColor(iv, color, i == selectedColorIndex);
                    } catch (final IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    clearImageViewColor(iv);
                }
            }
        }

        private List<ImageView> getColorPickerList() {
            // Swatches are the first child of each RelativeLayout directly inside llColors, in
            // layout order, and that order defines the swatch indices. Children of other types and
            // empty containers are skipped.
            return IntStream.range(0, this.llColors.getChildCount())
                    .mapToObj(this.llColors::getChildAt)
                    .filter(RelativeLayout.class::isInstance)
                    .map(RelativeLayout.class::cast)
                    .filter(rl -> rl.getChildCount() > 0)
                    .map(rl -> rl.getChildAt(0))
                    .filter(ImageView.class::isInstance)
                    .map(ImageView.class::cast)
                    .toList();
        }

        private void setImageViewColor(final ImageView imageView, final Integer color, boolean colorSelected) {
            imageView.setSelected(true);
            // Selected marks a swatch that holds a palette colour; activated marks the one the row
            // has chosen.
            imageView.setActivated(colorSelected);
            imageView.setBackgroundTintList(ColorStateList.valueOf(color));
        }

        private void clearImageViewColor(final ImageView imageView) {
            imageView.setSelected(false);
            imageView.setActivated(false);
        }

        private void showSuggestionList(final List<DataManager.GoodSuggestionColored> suggestions) {
            this.suggestionContainerFlex.setVisibility(View.VISIBLE);
            // Old chips are removed first, so each text change shows only the latest matches.
            this.suggestionContainerFlex.removeAllViews();
            for (final DataManager.GoodSuggestionColored suggestionColored : suggestions) {
                final View view = LayoutInflater.from(this.suggestionContainerFlex.getContext()).inflate(R.layout.suggestion_textview, this.suggestionContainerFlex, false);
                if (!(view instanceof TextView)) {
                    continue;
                }
                final TextView suggestionView = (TextView) view;
                FontUtils.set(suggestionView, FontUtils.Fonts.ROBOTO_LIGHT);
                suggestionView.setText(suggestionColored.name);
                final int color = suggestionColored.getColorOrDefault(this.resources);
                // A luminance above 0.5 counts as a light background and gets black text; darker
                // backgrounds get white text.
                final boolean isLightColor = ColorUtils.calculateLuminance(color) > .5;
                // mutate gives this chip its own background drawable, so tinting it leaves other
                // views inflated from the same resource untouched.
                final Drawable background = suggestionView.getBackground().mutate();
                background.setTint(color);
                suggestionView.setBackground(background);
                suggestionView.setTextColor(isLightColor ? Color.BLACK : Color.WHITE);
                // The tag carries the suggestion to the click handler.
                suggestionView.setTag(suggestionColored);
                suggestionView.setOnClickListener(v -> onSuggestionClickHandle((DataManager.GoodSuggestionColored) v.getTag()));
                this.suggestionContainerFlex.addView(suggestionView);
            }
        }

        private void onSuggestionClickHandle(final DataManager.GoodSuggestionColored suggestionColored) {
            // This setText is not marked with the TRUE tag, so the name watcher runs, stores the
            // name and may reopen the suggestion list. hideSuggestionList at the end closes the
            // list again, which is why it comes last.
            this.etName.setText(suggestionColored.name);
            this.etName.setSelection(suggestionColored.name.length());

            final List<String> colorsList = getPaletteColors();
            // Only palette entries that have a swatch are compared. Every palette colour equal to
            // the suggestion's colour selects its index, so when colours repeat, the last match
            // wins.
            for (int i = 0; i < Math.min(colorsList.size(), getColorPickerList().size()); i ++) {
                final int color = Color.parseColor(colorsList.get(i));
                if (suggestionColored.getColorOrDefault(this.resources) == color) {
                    final int selectedIndex = i;
                    performItemAction((ii, pos) -> {
                        ii.setSelectedColorIndex(selectedIndex);
                        notifyItemChanged(pos);
                    });
                }
            }
            hideSuggestionList();
        }

        private void hideSuggestionList() {
            this.suggestionContainerFlex.setVisibility(View.GONE);
            this.suggestionContainerFlex.removeAllViews();
        }

        /**
         * Runs the action on this row's ItemInfo and position. It skips the action when the holder
         * has no adapter position (-1) or when that position is the footer.
         */
        private void performItemAction(final BiConsumer<ItemInfo, Integer> sideEffect) {
            final int position = getAdapterPosition();
            if (position == -1) {
                return;
            }
            final ItemInfo ii = getItem(position);

            if (ii == null) {
                return;
            }

            sideEffect.accept(ii, position);
        }

        private void initRecyclerView(final Context context) {
            this.rvPhotos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The photo list scrolls sideways, and its adapter receives this holder, whose
            // PhotoAdapterReactible methods are shown below.
            this.rvPhotos.setAdapter(new ShopItemInfoFragment.ShopItemPhotoAdapter(this));
        }

        @Override
        public int getPhotosListSize() {
            final int position = getAdapterPosition();
            if (position != -1) {
                final ItemInfo ii = getItem(position);
                if (ii != null) {
                    // Returns zero when the holder has no position or sits on the footer.
                    return ii.imageUuids.size();
                }
            }
            return 0;
        }

        @Override
        public String getGoodImageUuid(final int i) {
            final int position = getAdapterPosition();
            if (position != -1) {
                final ItemInfo ii = getItem(position);
                if (ii != null) {
                    // i must be below getPhotosListSize, or List.get throws.
                    return ii.imageUuids.get(i);
                }
            }
            return null;
        }

        @Override
        public void takePhotoForItem(final String photoUuid) {
            final int position = getAdapterPosition();
            if (position == -1) {
                return;
            }
            // The position is recorded before the activity check, so even when the activity is
            // missing it still points at this row.
            NewShopItemsAdapter.this.positionToWaitPhoto = position;
            final MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity == null) {
                return;
            }
            // Opens the photo assignment screen, passing the photo uuid and an address that holds
            // the parent fragment tag. notifyImageReceived later uses the position recorded above.
            mainActivity.getFragmentController().changeFragment(AppState.ASSIGN_PHOTO_FRAGMENT, true, 0, photoUuid, false,
                    new FragmentTagsAddress(NewShopItemsAdapter.this.parentFragmentTag, null, photoUuid), Boolean.FALSE);
        }

    }
}
