/*
 * Looks up the eight views of one category row by id and stores them in the matching public fields
 * of CategoryViewHolder, then sets those fields back to null on unbind. The constructor needs the
 * inflated row as its source view, and unbind works only once because the target reference is
 * dropped on the first call.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MainFragmentCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MainFragmentCategoryAdapter.CategoryViewHolder target;

  public MainFragmentCategoryAdapter$CategoryViewHolder_ViewBinding(
      MainFragmentCategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field, when the id is missing from the row
    // or the view has another class; icon is bound as a ProgressBar, not an image.
    target.sum = Utils.findRequiredViewAsType(source, R.id.summ, "field 'sum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ProgressBar.class);
    target.iconSelectRing = Utils.findRequiredViewAsType(source, R.id.iconSelectRing, "field 'iconSelectRing'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.iconPlus = Utils.findRequiredViewAsType(source, R.id.iconPlus, "field 'iconPlus'", ImageView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
  }

  @Override
  public void unbind() {
    MainFragmentCategoryAdapter.CategoryViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sum = null;
    target.name = null;
    target.icon = null;
    target.iconSelectRing = null;
    target.iconPic = null;
    target.iconPlus = null;
    target.rlAccount = null;
    target.signChar = null;
  }
}
