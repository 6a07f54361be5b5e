/*
 * Looks up the three views of a shop list row by id and stores them in the row holder's fields,
 * after the base holder binding has filled its own fields; unbind clears them again.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter$SuperViewHolder_ViewBinding;

public class ShopListAdapter$ViewHolder_ViewBinding extends FastHistoryAdapter$SuperViewHolder_ViewBinding {
  private ShopListAdapter.ViewHolder target;

  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.list_name = Utils.findRequiredViewAsType(source, R.id.list_name, "field 'list_name'", TextView.class);
    target.progress_text = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progress_text'", TextView.class);
    target.more_button = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'more_button'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_name = null;
    target.progress_text = null;
    target.more_button = null;

    // The base fields are cleared last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
