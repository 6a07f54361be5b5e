/*
 * Shows and edits one shopping-list item and the good it points to, inside an overlay panel.
 * onCreate reads the item uuid from the arguments, looks up the item and its good through
 * DataManager, and registers one Realm change listener on both, so each change the listener is
 * notified of redraws the views through initViewAppearance. User actions (plus, minus, typed
 * count, comment, favorite, delete) call DataManager edit methods and leave the redraw to that
 * listener. The nested adapter lists the good's image uuids plus a trailing add tile, reading them
 * back from the fragment through PhotoAdapterReactible. If the item or good cannot be resolved,
 * the fragment closes itself once its view exists.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.customs.OnImageChanged;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.IconsProvider;
import net.brisabex.android_v2.view.utils.ViewUtils;

public class ShopItemInfoFragment extends BaseFragment implements OnImageChanged, PhotoAdapterReactible {

    private static final String SHOP_ITEM_UUID_PARAM = "SHOP_ITEM_UUID_PARAM";

    /**
     * Both are read once when the fragment is constructed, and the same container is passed to
     * every DataManager call here.
     */
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();

    /**
     * A single instance is added to both the item and the good, so a change to either one runs the
     * same redraw.
     */
    private RealmChangeListener<RealmModel> realmChangeListener;
    /**
     * Header tint used when the good has no color of its own.
     */
    private int defaultColor;
    private String shopItemUuid;
    /**
     * Set together with shownGood only when both lookups succeed; otherwise both stay null.
     */
    private ShopItem shownShopItem;
    private Good shownGood;
    private ShopItemPhotoAdapter photoAdapter;

    @BindView(R.id.rlOverlay) RelativeLayout rlOverlay;
    @BindView(R.id.rlWhitePanel) RelativeLayout rlWhitePanel;
    @BindView(R.id.rlHeader) RelativeLayout rlHeader;
    @BindView(R.id.coloredHeader) ImageView coloredHeader;
    @BindView(R.id.favoriteIcon) ImageView favoriteIcon;
    @BindView(R.id.deleteIcon) ImageView deleteIcon;
    @BindView(R.id.headerLabel) TextView headerLabel;
    @BindView(R.id.commentLabel) TextView commentLabel;
    @BindView(R.id.etComment) EditText etComment;
    @BindView(R.id.photoLabel) TextView photoLabel;
    @BindView(R.id.rvPhotos) RecyclerView rvPhotos;
    @BindView(R.id.alterLabel) TextView alterLabel;
    @BindView(R.id.tvAlterGoods) TextView tvAlterGoods;
    @BindView(R.id.countLabel) TextView countLabel;
    @BindView(R.id.rlCount) RelativeLayout rlCount;
    @BindView(R.id.ivMinus) ImageView ivMinus;
    @BindView(R.id.etCount) EditText etCount;
    @BindView(R.id.ivPlus) ImageView ivPlus;

    /**
     * The uuid travels in the arguments Bundle rather than a field, so onCreate can read it back
     * when the framework recreates the fragment.
     */
    public static ShopItemInfoFragment newInstance(String shopItemUuid) {
        ShopItemInfoFragment fragment = new ShopItemInfoFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_ITEM_UUID_PARAM, shopItemUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopItemUuid = getArguments().getString(SHOP_ITEM_UUID_PARAM);
        }
        // Must be created before initiateShopItemValue below, which registers this same listener
        // on the loaded objects.
        realmChangeListener = (model -> initViewAppearance());
        defaultColor = getResources().getColor(R.color.income_dark_green_color);
        initiateShopItemValue(shopItemUuid);
        // Created here but attached to rvPhotos only in initRecyclerView, which runs only when the
        // good was found.
        photoAdapter = new ShopItemPhotoAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.shop_item_info_fragment, container, false);
        ButterKnife.bind(this, view);
        // Keeps the navigation drawer from opening while this panel is shown.
        getMainActivity().getMainHolder().drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setClickListeners();
        setViewFonts();
        // Without a good, the views stay unfilled and onViewCreated closes the fragment.
        if (shownGood != null) {
            initViewAppearance();
            initRecyclerView();
        }

        return view;
    }

    private void initRecyclerView() {
        rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvPhotos.setAdapter(photoAdapter);
    }

    private void initViewAppearance() {
        headerLabel.setText(shownGood.realmGet$name());
        // Color.parseColor accepts strings such as "#RRGGBB"; a non-null string it cannot parse
        // makes it throw IllegalArgumentException.
        int color = shownGood.realmGet$color() != null ? Color.parseColor(shownGood.realmGet$color()) : defaultColor;
        ColorStateList stateList = ColorStateList.valueOf(color);
        coloredHeader.setBackgroundTintList(stateList);
        etComment.setText(shownShopItem.realmGet$description());
        // Locale.US forces a dot as the decimal mark, so a count of 2.5 is formatted as "2.50" on
        // any device before trimZeroes.
        etCount.setText(DataManager.trimZeroes(String.format(Locale.US, "%.2f", shownShopItem.realmGet$count())));
        favoriteIcon.setSelected(shownGood.realmGet$is_favorite());

        // The good's image list may have changed, so the photo strip is redrawn along with the
        // fields.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes the panel when there was no uuid or when the item or its good could not be found.
        if (shopItemUuid == null || shopItemUuid.isEmpty() || shownGood == null) onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initiateShopItemValue so later data changes no longer call
        // into this fragment.
        if (shownShopItem != null) shownShopItem.removeAllChangeListeners();
        if (shownGood != null) shownGood.removeAllChangeListeners();
    }

    private void setViewFonts() {

    }

    /**
     * Any missing step (no uuid, no item, no good uuid, no good) returns early and leaves both
     * fields null.
     */
    private void initiateShopItemValue(String uuid) {
        if (uuid == null) return;
        ShopItem newItem = dataManager.getShopItem(teamDataContainer, uuid);
        if (newItem == null || newItem.realmGet$good_uuid() == null) return;
        Good newGood = dataManager.getGood(teamDataContainer, newItem.realmGet$good_uuid());
        if (newGood == null) return;

        shownShopItem = newItem;
        shownGood = newGood;

        shownShopItem.addChangeListener(realmChangeListener);
        shownGood.addChangeListener(realmChangeListener);
    }

    private void setClickListeners() {
        rlOverlay.setOnClickListener((v) -> onBackPressed());
        favoriteIcon.setOnClickListener((v) -> toggleFavorite());
        ivPlus.setOnClickListener((v) -> incrementCount(1.0));
        ivMinus.setOnClickListener((v) -> incrementCount(-1.0));
        // Enter or the keyboard's Done action commits the typed count; returning false tells the
        // editor the action was not consumed.
        etCount.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                updateCountByEtValue();
                v.clearFocus();
                ViewUtils.hideKeyboard(getMainActivity());
            }
            return false;
        });
        // Same commit rule as the count field, saving the comment instead.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                updateComment();
                v.clearFocus();
                ViewUtils.hideKeyboard(getMainActivity());
            }
            return false;
        });
        deleteIcon.setOnClickListener((v) -> deleteShopItem());
        tvAlterGoods.setOnClickListener((v) -> alternativeClicked());
    }

    private void alternativeClicked() {
        Toast.makeText(App.getInstance(), R.string.not_implemented_yet, Toast.LENGTH_SHORT).show();
    }

    private void deleteShopItem() {
        // Closes the panel right after deleting, since the item it shows no longer exists.
        dataManager.deleteShopItemFromList(teamDataContainer, shownShopItem, false);
        onBackPressed();
    }

    private void updateComment() {
        // Only saves the trimmed text; the field itself is refreshed later by the change listener.
        dataManager.editShopItemDescription(teamDataContainer, shownShopItem, etComment.getText().toString().trim(), false);
    }

    /**
     * Normalises the typed text before parsing: a grouping separator other than ',' or '.' is
     * stripped, then commas become dots. For example "2,5" becomes "2.5" and saves 2.5, while "0",
     * a negative value, or text that does not parse redraws the views so the field shows the
     * stored count again.
     */
    private void updateCountByEtValue() {
        String strNumber = etCount.getText().toString().trim();
        char groupingSeparator = DecimalFormatSymbols.getInstance().getGroupingSeparator();
        if (groupingSeparator != ',' && groupingSeparator != '.') strNumber = strNumber.replace(String.valueOf(groupingSeparator), "");
        strNumber = strNumber.replaceAll(",", ".");
        try {
            double newValue = Double.parseDouble(strNumber);
            if (newValue > 0) {
                dataManager.editShopItem(teamDataContainer, shownShopItem, newValue, false);
            } else {
                initViewAppearance(); // setEditText to previous value.
            }
        } catch (NumberFormatException e) {
            initViewAppearance(); // setEditText to previous value.
        }
    }

    /**
     * Changes the count by the step and saves it only if the result stays above zero: from 1.0,
     * minus gives 0.0 and is ignored; from 2.5, plus saves 3.5.
     */
    private void incrementCount(double incrementValue) {
        double newCount = shownShopItem.realmGet$count() + incrementValue;
        if (newCount > 0) {
            dataManager.editShopItem(teamDataContainer, shownShopItem, newCount, false);
        }
    }

    private void toggleFavorite() {
        // Saves the opposite of the current flag; the icon's selected state is updated by the
        // change listener.
        dataManager.setGoodFavorite(teamDataContainer, shownGood, !shownGood.realmGet$is_favorite(), false);
    }

    @Override
    public void onBackPressed() {
        // Uses the activity held by App when available and removes only this fragment; otherwise
        // it switches the screen to the MAIN state through the fragment's own activity.
        MainActivity mainActivity = App.getInstance()
                .getWeakMainActivity();

        if (mainActivity != null) {
            mainActivity.getFragmentController().removeFragmentFromScreen(this);
        } else {
            getMainActivity().getFragmentController().changeFragment(
                    AppState.MAIN,
                    true,
                    0,
                    null,
                    false,
                    null,
                    null
            );
        }
    }

    @Override
    public void onImageChanged(String oldImageUuid, String newImageUuid) {
        // Forwards both uuids to the data layer, which updates the shown good's image list.
        dataManager.setGoodsImageUuid(teamDataContainer, shownGood, oldImageUuid, newImageUuid, false);
    }

    @Override
    public void takePhotoForItem(String itemUuid) {
        MainActivity mainActivity = App.getInstance()
                .getWeakMainActivity();
        if (mainActivity == null) return;

        if (getTag() == null) return;

        mainActivity.getFragmentController().changeFragment(
                AppState.ASSIGN_PHOTO_FRAGMENT,
                true,
                0,
                itemUuid,
                false,
                new FragmentTagsAddress(getTag(), null, itemUuid),
                false
        );
    }

    @Override
    public int getPhotosListSize() {
        // The adapter adds one to this for its trailing add tile.
        return shownGood.realmGet$images().size();
    }

    @Override
    public String getGoodImageUuid(int position) {
        return shownGood.realmGet$images().get(position);
    }

    @Override
    public String returnRequiredImagePurpose() {
        return "good";
    }

    /**
     * Lists the good's photos in a horizontal strip and ends it with an add tile. All data comes
     * from the parent through PhotoAdapterReactible, and each tap is passed back to it.
     */
    public static class ShopItemPhotoAdapter extends RecyclerView.Adapter<ShopItemPhotoAdapter.ViewHolder> {

        private final PhotoAdapterReactible parent;
        private final IconsProvider<ImageView> iconsProvider;

        public ShopItemPhotoAdapter(PhotoAdapterReactible parent) {
            this.parent = parent;

            // Sets each loaded bitmap into the view it was requested for; a null view is skipped,
            // and onFinished does nothing.
            iconsProvider = new IconsProvider<ImageView>() {
                @Override
                public void onLoaded(String uuid, ImageView object, Bitmap bitmap) {
                    if (object == null) return;
                    object.setImageBitmap(bitmap);
                }

                @Override
                public void onFinished() {

                }
            };
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_info_photo_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // One extra position for the add tile: three images give four items, positions 0 to 2
            // are photos and 3 is the add tile.
            return parent.getPhotosListSize() + 1;
        }

        private String getItemUuid(int position) {
            // The last position is the add tile, which has no image uuid, so a tap on it passes
            // null.
            if (position == getItemCount() - 1) return null;
            else return parent.getGoodImageUuid(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            if (i == getItemCount() - 1) {
                holder.ivPhoto.setImageResource(R.drawable.ic_plus_20dp_green_wrapped);
            } else {
                String uuid = getItemUuid(i);
                if (uuid == null) {
                    // Clears the image so a recycled holder does not keep showing the previous
                    // bitmap.
                    holder.ivPhoto.setImageDrawable(null);
                } else {
                    // Hands the uuid and target view to the provider, whose onLoaded above puts
                    // the bitmap in place.
                    iconsProvider.getIconByUuid(uuid, holder.ivPhoto);
                }
            }
        }

        /**
         * Not static, so its click listener can call the adapter's getItemUuid and reach parent.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivPhoto) ImageView ivPhoto;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                ivPhoto.setOnClickListener((v) -> {
                    int position = getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, reported when the holder has no current
                    // adapter position, so such taps are ignored.
                    if (position == -1) return;
                    parent.takePhotoForItem(getItemUuid(position));
                });
            }

        }

    }

}
