/*
 * Binds the four row views of a ShopItemViewHolder to its fields by resource id, and unbind clears
 * them again. Utils throws if an id is missing from the inflated row or the view has another
 * class, so a constructed holder always has all four fields set. unbind works once per binding.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ShopItemsAdapter$ShopItemViewHolder_ViewBinding implements Unbinder {
  private ShopItemsAdapter.ShopItemViewHolder target;

  public ShopItemsAdapter$ShopItemViewHolder_ViewBinding(ShopItemsAdapter.ShopItemViewHolder target,
      View source) {
    this.target = target;

    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.marker_image = Utils.findRequiredViewAsType(source, R.id.marker_image, "field 'marker_image'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.dc = Utils.findRequiredViewAsType(source, R.id.dc, "field 'dc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopItemsAdapter.ShopItemViewHolder target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_name = null;
    target.marker_image = null;
    target.count = null;
    target.dc = null;
  }
}
