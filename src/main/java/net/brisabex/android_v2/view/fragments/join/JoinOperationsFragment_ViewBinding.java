/*
 * Used by ButterKnife.bind in JoinOperationsFragment to fill each @BindView field from the
 * inflated layout by id, checking each view's type. unbind later clears those same fields, and it
 * can run only once.
 */
package net.brisabex.android_v2.view.fragments.join;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class JoinOperationsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private JoinOperationsFragment target;

  public JoinOperationsFragment_ViewBinding(JoinOperationsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted field name appears in the error.
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.join_layout = Utils.findRequiredViewAsType(source, R.id.join_layout, "field 'join_layout'", ScrollView.class);
    target.tutorial = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'tutorial'", TextView.class);
    target.choose_income_hint = Utils.findRequiredViewAsType(source, R.id.choose_income_hint, "field 'choose_income_hint'", TextView.class);
    target.choose_expense_hint = Utils.findRequiredViewAsType(source, R.id.choose_expense_hint, "field 'choose_expense_hint'", TextView.class);
    target.rlTransactions = Utils.findRequiredViewAsType(source, R.id.rlTransactions, "field 'rlTransactions'", RelativeLayout.class);
    target.income_layout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'income_layout'", RelativeLayout.class);
    target.expense_layout = Utils.findRequiredViewAsType(source, R.id.expense_layout, "field 'expense_layout'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.transfer_layout = Utils.findRequiredViewAsType(source, R.id.transfer_layout, "field 'transfer_layout'", RelativeLayout.class);
    target.rlResults = Utils.findRequiredViewAsType(source, R.id.rlResults, "field 'rlResults'", RelativeLayout.class);
    target.commission_layout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commission_layout'", RelativeLayout.class);
    target.income_date = Utils.findRequiredViewAsType(source, R.id.income_date, "field 'income_date'", TextView.class);
    target.expense_date = Utils.findRequiredViewAsType(source, R.id.expense_date, "field 'expense_date'", TextView.class);
    target.transfer_date = Utils.findRequiredViewAsType(source, R.id.transfer_date, "field 'transfer_date'", TextView.class);
    target.commission_date = Utils.findRequiredViewAsType(source, R.id.commission_date, "field 'commission_date'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinOperationsFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the fragment's chosen transactions and view holders are
    // left as they are.
    target.buttonOk = null;
    target.buttonCancel = null;
    target.header = null;
    target.join_layout = null;
    target.tutorial = null;
    target.choose_income_hint = null;
    target.choose_expense_hint = null;
    target.rlTransactions = null;
    target.income_layout = null;
    target.expense_layout = null;
    target.icon = null;
    target.transfer_layout = null;
    target.rlResults = null;
    target.commission_layout = null;
    target.income_date = null;
    target.expense_date = null;
    target.transfer_date = null;
    target.commission_date = null;
  }
}
