/*
 * Connects the photo view holder's ivPhoto field to the view with that id in the item layout, and
 * lets that link be cleared once through unbind.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ShopItemInfoFragment$ShopItemPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound until unbind clears it, which marks this binding as used up.
   */
  private ShopItemInfoFragment.ShopItemPhotoAdapter.ViewHolder target;

  public ShopItemInfoFragment$ShopItemPhotoAdapter$ViewHolder_ViewBinding(ShopItemInfoFragment.ShopItemPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised if the layout has no view with
    // this id or the view is not an ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopItemInfoFragment.ShopItemPhotoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
