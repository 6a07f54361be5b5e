/*
 * Binds the five views of the shop items addition screen to the fragment's fields by resource id,
 * and unbind clears them again. Utils throws if an id is missing or the view has another class, so
 * a successful constructor leaves every field set. The binding keeps its target until unbind,
 * which can only succeed once.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ShopItemsAdditionFragment_ViewBinding implements Unbinder {
  private ShopItemsAdditionFragment target;

  public ShopItemsAdditionFragment_ViewBinding(ShopItemsAdditionFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", ImageView.class);
    target.fragment_name = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragment_name'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  public void unbind() {
    ShopItemsAdditionFragment target = this.target;
    // The stored target is cleared first, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.actionButton = null;
    target.fragment_name = null;
    target.rvItems = null;
    target.buttonOk = null;
  }
}
