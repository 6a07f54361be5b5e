/*
 * Connects a date row holder to its layout. The constructor looks up seven views in the inflated
 * row by id and stores each in the matching holder field. unbind clears them again so the holder
 * no longer refers to the views.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MainFragmentDatesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MainFragmentDatesAdapter.CategoryViewHolder target;

  @UiThread
  public MainFragmentDatesAdapter$CategoryViewHolder_ViewBinding(
      MainFragmentDatesAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that message.
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconSelectRing = Utils.findRequiredViewAsType(source, R.id.iconSelectRing, "field 'iconSelectRing'", ImageView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.monthChar = Utils.findRequiredViewAsType(source, R.id.monthChar, "field 'monthChar'", TextView.class);
    target.dateChar = Utils.findRequiredViewAsType(source, R.id.dateChar, "field 'dateChar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentDatesAdapter.CategoryViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summ = null;
    target.name = null;
    target.icon = null;
    target.iconSelectRing = null;
    target.rlAccount = null;
    target.monthChar = null;
    target.dateChar = null;
  }
}
