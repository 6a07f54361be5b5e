/*
 * Connects SplitOperationsFragment's view fields to the views in an inflated layout and clears
 * them again. The constructor looks up each field by its resource id under the given root and
 * checks its type, and unbind sets every field back to null. One instance serves one bind,
 * followed by at most one unbind.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class SplitOperationsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SplitOperationsFragment target;

  @UiThread
  public SplitOperationsFragment_ViewBinding(SplitOperationsFragment target, View source) {
    this.target = target;

    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.split_layout = Utils.findRequiredViewAsType(source, R.id.split_layout, "field 'split_layout'", ScrollView.class);
    target.rlTransactions = Utils.findRequiredViewAsType(source, R.id.rlTransactions, "field 'rlTransactions'", RelativeLayout.class);
    target.transfer_layout = Utils.findRequiredViewAsType(source, R.id.transfer_layout, "field 'transfer_layout'", RelativeLayout.class);
    target.choose_transfer_hint = Utils.findRequiredViewAsType(source, R.id.choose_transfer_hint, "field 'choose_transfer_hint'", TextView.class);
    target.commission_layout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commission_layout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rlResults = Utils.findRequiredViewAsType(source, R.id.rlResults, "field 'rlResults'", RelativeLayout.class);
    target.expense_layout = Utils.findRequiredViewAsType(source, R.id.expense_layout, "field 'expense_layout'", RelativeLayout.class);
    target.income_layout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'income_layout'", RelativeLayout.class);
    target.income_date = Utils.findRequiredViewAsType(source, R.id.income_date, "field 'income_date'", TextView.class);
    target.expense_date = Utils.findRequiredViewAsType(source, R.id.expense_date, "field 'expense_date'", TextView.class);
    target.transfer_date = Utils.findRequiredViewAsType(source, R.id.transfer_date, "field 'transfer_date'", TextView.class);
    target.commission_date = Utils.findRequiredViewAsType(source, R.id.commission_date, "field 'commission_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitOperationsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding does not keep the
    // fragment alive.
    this.target = null;

    target.buttonOk = null;
    target.buttonCancel = null;
    target.header = null;
    target.split_layout = null;
    target.rlTransactions = null;
    target.transfer_layout = null;
    target.choose_transfer_hint = null;
    target.commission_layout = null;
    target.icon = null;
    target.rlResults = null;
    target.expense_layout = null;
    target.income_layout = null;
    target.income_date = null;
    target.expense_date = null;
    target.transfer_date = null;
    target.commission_date = null;
  }
}
