/*
 * Fills the view fields of a goods catalogue row holder from its inflated row layout, and later
 * clears them. The constructor looks up each required view by id and fails if any is missing or
 * has the wrong type. unbind may run once and nulls every field it filled.
 */
package net.brisabex.android_v2.view.fragments.shop_lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class GoodsCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCatalogAdapter.ViewHolder target;

  public GoodsCatalogAdapter$ViewHolder_ViewBinding(GoodsCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.ivColor, "field 'ivColor'", ImageView.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.info_icon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", ImageView.class);
    target.slide_panel = Utils.findRequiredViewAsType(source, R.id.slide_panel, "field 'slide_panel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCatalogAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a second call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ivColor = null;
    target.delete_icon = null;
    target.edit_icon = null;
    target.info_icon = null;
    target.slide_panel = null;
  }
}
