/*
 * Fills the icon, isChecked and iconItem fields of an IconsAdapter ViewHolder with views found by
 * id in the item view; ButterKnife.bind in the ViewHolder constructor uses this class. Each lookup
 * fails through findRequiredViewAsType if the id is missing or the view has another type. unbind
 * sets the three fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class DialogChooseIcon$IconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogChooseIcon.IconsAdapter.ViewHolder target;

  @UiThread
  public DialogChooseIcon$IconsAdapter$ViewHolder_ViewBinding(DialogChooseIcon.IconsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.isChecked = Utils.findRequiredViewAsType(source, R.id.isChecked, "field 'isChecked'", ImageView.class);
    target.iconItem = Utils.findRequiredViewAsType(source, R.id.iconItem, "field 'iconItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogChooseIcon.IconsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.isChecked = null;
    target.iconItem = null;
  }
}
