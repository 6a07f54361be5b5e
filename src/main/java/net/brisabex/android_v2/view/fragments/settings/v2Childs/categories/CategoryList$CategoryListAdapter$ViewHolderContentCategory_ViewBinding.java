/*
 * Wires the views of one category grid cell into its view holder's fields and later releases them,
 * as the binding behind the holder's ButterKnife.bind call. The constructor fills every field from
 * the cell layout, and unbind clears them again; each binding can be unbound only once.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class CategoryList$CategoryListAdapter$ViewHolderContentCategory_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private CategoryList.CategoryListAdapter.ViewHolderContentCategory target;

  @UiThread
  public CategoryList$CategoryListAdapter$ViewHolderContentCategory_ViewBinding(CategoryList.CategoryListAdapter.ViewHolderContentCategory target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // mismatch between layout and holder shows up as soon as the holder is built.
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ProgressBar.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.iconPlus = Utils.findRequiredViewAsType(source, R.id.iconPlus, "field 'iconPlus'", ImageView.class);
    // rlCategory is read from the rlAccount id, matching its @BindView annotation in the holder.
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlCategory'", RelativeLayout.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
    target.eye_slash_icon = Utils.findRequiredViewAsType(source, R.id.eye_slash_icon, "field 'eye_slash_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryList.CategoryListAdapter.ViewHolderContentCategory target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.summ = null;
    target.name = null;
    target.icon = null;
    target.iconPic = null;
    target.iconPlus = null;
    target.rlCategory = null;
    target.signChar = null;
    target.eye_slash_icon = null;
  }
}
