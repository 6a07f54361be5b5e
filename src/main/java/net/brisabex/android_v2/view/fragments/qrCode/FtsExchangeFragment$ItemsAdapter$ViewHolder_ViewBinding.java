/*
 * Wires each row view of a receipt-item view holder to its field by looking it up by id in the row
 * layout, and clears those fields again on unbind. The constructor runs once per holder with its
 * inflated row. After unbind, the holder's view fields are null and a second unbind throws.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class FtsExchangeFragment$ItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FtsExchangeFragment.ItemsAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view has another type, so
   * the row layout and the holder's fields must stay in step.
   */
  public FtsExchangeFragment$ItemsAdapter$ViewHolder_ViewBinding(
      FtsExchangeFragment.ItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
    target.name_label = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'name_label'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.quantity_label = Utils.findRequiredViewAsType(source, R.id.quantity_label, "field 'quantity_label'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.x_sign = Utils.findRequiredViewAsType(source, R.id.x_sign, "field 'x_sign'", TextView.class);
    target.price_label = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'price_label'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.equal_sign = Utils.findRequiredViewAsType(source, R.id.equal_sign, "field 'equal_sign'", TextView.class);
    target.sum_label = Utils.findRequiredViewAsType(source, R.id.sum_label, "field 'sum_label'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FtsExchangeFragment.ItemsAdapter.ViewHolder target = this.target;
    // A second call fails loudly instead of clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whole_item = null;
    target.name_label = null;
    target.name = null;
    target.quantity_label = null;
    target.quantity = null;
    target.x_sign = null;
    target.price_label = null;
    target.price = null;
    target.equal_sign = null;
    target.sum_label = null;
    target.sum = null;
    target.category = null;
    target.signChar = null;
    target.icon = null;
  }
}
