/*
 * Binds every view of the shop items screen to its ShopItemsFragment field by resource id, and
 * unbind sets each one back to null. Most lookups go through findRequiredViewAsType, which throws
 * if the id is absent or the view has another class. Three lookups use findRequiredView and keep
 * the plain View type. The six color picker views are gathered into one list in id order. A
 * binding can be unbound only once, after which it holds no reference to the fragment.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

public class ShopItemsFragment_ViewBinding implements Unbinder {
  private ShopItemsFragment target;

  public ShopItemsFragment_ViewBinding(ShopItemsFragment target, View source) {
    this.target = target;

    // The lookups run in declaration order, and the first missing id stops the constructor with an
    // exception naming that field.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.fragment_name = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragment_name'", TextView.class);
    target.etNewGoodsNames = Utils.findRequiredViewAsType(source, R.id.etNewGoodsNames, "field 'etNewGoodsNames'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // fabInterrupter, interrupter and spacer use findRequiredView, so they need only to exist and
    // take any View class.
    target.fabInterrupter = Utils.findRequiredView(source, R.id.fabInterrupter, "field 'fabInterrupter'");
    target.llFabs = Utils.findRequiredViewAsType(source, R.id.llFabs, "field 'llFabs'", LinearLayout.class);
    target.rlAddGood = Utils.findRequiredViewAsType(source, R.id.rlAddGood, "field 'rlAddGood'", RelativeLayout.class);
    target.addGoodButton = Utils.findRequiredViewAsType(source, R.id.addGoodButton, "field 'addGoodButton'", FloatingActionButton.class);
    target.tvAddGood = Utils.findRequiredViewAsType(source, R.id.tvAddGood, "field 'tvAddGood'", TextView.class);
    target.rlAddGoodFast = Utils.findRequiredViewAsType(source, R.id.rlAddGoodFast, "field 'rlAddGoodFast'", RelativeLayout.class);
    target.addGoodFastButton = Utils.findRequiredViewAsType(source, R.id.addGoodFastButton, "field 'addGoodFastButton'", FloatingActionButton.class);
    target.tvAddGoodFast = Utils.findRequiredViewAsType(source, R.id.tvAddGoodFast, "field 'tvAddGoodFast'", TextView.class);
    target.rlAddExistedGood = Utils.findRequiredViewAsType(source, R.id.rlAddExistedGood, "field 'rlAddExistedGood'", RelativeLayout.class);
    target.addExistedGoodButton = Utils.findRequiredViewAsType(source, R.id.addExistedGoodButton, "field 'addExistedGoodButton'", FloatingActionButton.class);
    target.tvAddExistedGood = Utils.findRequiredViewAsType(source, R.id.tvAddExistedGood, "field 'tvAddExistedGood'", TextView.class);
    // addButton and the three add buttons above must all be FloatingActionButton views in the
    // layout, or the cast check fails.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", FloatingActionButton.class);
    target.bParseGoodNames = Utils.findRequiredViewAsType(source, R.id.bParseGoodNames, "field 'bParseGoodNames'", Button.class);
    target.bInsertColon = Utils.findRequiredViewAsType(source, R.id.bInsertColon, "field 'bInsertColon'", Button.class);
    // suggestionContainerFlex must be a FlexboxLayout from the flexbox library, not a plain
    // layout.
    target.suggestionContainerFlex = Utils.findRequiredViewAsType(source, R.id.suggestionContainerFlex, "field 'suggestionContainerFlex'", FlexboxLayout.class);
    target.interrupter = Utils.findRequiredView(source, R.id.interrupter, "field 'interrupter'");
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.rlExistedGoodsContainer = Utils.findRequiredViewAsType(source, R.id.rlExistedGoodsContainer, "field 'rlExistedGoodsContainer'", RelativeLayout.class);
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.shop_catalog_empty = Utils.findRequiredViewAsType(source, R.id.shop_catalog_empty, "field 'shop_catalog_empty'", TextView.class);
    target.none_shop_items = Utils.findRequiredViewAsType(source, R.id.none_shop_items, "field 'none_shop_items'", RelativeLayout.class);
    target.add_first_item_label = Utils.findRequiredViewAsType(source, R.id.add_first_item_label, "field 'add_first_item_label'", TextView.class);
    target.editModeButton = Utils.findRequiredViewAsType(source, R.id.editModeButton, "field 'editModeButton'", ImageView.class);
    target.llToggleBar = Utils.findRequiredViewAsType(source, R.id.llToggleBar, "field 'llToggleBar'", LinearLayout.class);
    target.ivAlphabet = Utils.findRequiredViewAsType(source, R.id.ivAlphabet, "field 'ivAlphabet'", ImageView.class);
    target.ivColors = Utils.findRequiredViewAsType(source, R.id.ivColors, "field 'ivColors'", ImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    target.threeDots = Utils.findRequiredViewAsType(source, R.id.threeDots, "field 'threeDots'", ImageView.class);
    // etSearch is bound as a SearchView, so the layout must use that class for this id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SearchView.class);
    target.rlOptionsMenuContainer = Utils.findRequiredViewAsType(source, R.id.rlOptionsMenuContainer, "field 'rlOptionsMenuContainer'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    target.rlToCart = Utils.findRequiredViewAsType(source, R.id.rlToCart, "field 'rlToCart'", RelativeLayout.class);
    target.rlFromCart = Utils.findRequiredViewAsType(source, R.id.rlFromCart, "field 'rlFromCart'", RelativeLayout.class);
    target.rlDeleteList = Utils.findRequiredViewAsType(source, R.id.rlDeleteList, "field 'rlDeleteList'", RelativeLayout.class);
    // Each of the six lookups throws if its view is missing, so the null filter never drops one
    // and the list always holds ivColor1 to ivColor6 in that order.
    target.colorPickers = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivColor1, "field 'colorPickers'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivColor2, "field 'colorPickers'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivColor3, "field 'colorPickers'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivColor4, "field 'colorPickers'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivColor5, "field 'colorPickers'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivColor6, "field 'colorPickers'", ImageView.class));
  }

  @Override
  public void unbind() {
    ShopItemsFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound. The fragment keeps no view
    // references after unbind.
    target.header = null;
    target.hamburger = null;
    target.fragment_name = null;
    target.etNewGoodsNames = null;
    target.recyclerView = null;
    target.fabInterrupter = null;
    target.llFabs = null;
    target.rlAddGood = null;
    target.addGoodButton = null;
    target.tvAddGood = null;
    target.rlAddGoodFast = null;
    target.addGoodFastButton = null;
    target.tvAddGoodFast = null;
    target.rlAddExistedGood = null;
    target.addExistedGoodButton = null;
    target.tvAddExistedGood = null;
    target.addButton = null;
    target.bParseGoodNames = null;
    target.bInsertColon = null;
    target.suggestionContainerFlex = null;
    target.interrupter = null;
    target.gridLayout = null;
    target.rlExistedGoodsContainer = null;
    target.spacer = null;
    target.rvGoods = null;
    target.shop_catalog_empty = null;
    target.none_shop_items = null;
    target.add_first_item_label = null;
    target.editModeButton = null;
    target.llToggleBar = null;
    target.ivAlphabet = null;
    target.ivColors = null;
    target.ivFavorite = null;
    target.threeDots = null;
    target.etSearch = null;
    target.rlOptionsMenuContainer = null;
    target.rlShare = null;
    target.rlToCart = null;
    target.rlFromCart = null;
    target.rlDeleteList = null;
    // The color picker list is dropped as a whole, so only the list field is cleared, not its six
    // entries one by one.
    target.colorPickers = null;
  }
}
