/*
 * Fills the seven annotated view fields of a PrepareBankSyncFragment.BanksAdapter.ViewHolder from
 * an item view, and clears them again in unbind. ButterKnife.bind(this, view) in the holder's
 * constructor finds this class by its name. The fields must be set before the holder applies
 * fonts, padding and click handling to them.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PrepareBankSyncFragment$BanksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrepareBankSyncFragment.BanksAdapter.ViewHolder target;

  @UiThread
  public PrepareBankSyncFragment$BanksAdapter$ViewHolder_ViewBinding(PrepareBankSyncFragment.BanksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is required, so an item layout that lacks one of them fails when the holder is
    // built, not later when a row is bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconSelectRing = Utils.findRequiredViewAsType(source, R.id.iconSelectRing, "field 'iconSelectRing'", ImageView.class);
    target.dateChar = Utils.findRequiredViewAsType(source, R.id.dateChar, "field 'dateChar'", TextView.class);
    target.monthChar = Utils.findRequiredViewAsType(source, R.id.monthChar, "field 'monthChar'", TextView.class);
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareBankSyncFragment.BanksAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.iconSelectRing = null;
    target.dateChar = null;
    target.monthChar = null;
    target.summ = null;
    target.rlAccount = null;
  }
}
