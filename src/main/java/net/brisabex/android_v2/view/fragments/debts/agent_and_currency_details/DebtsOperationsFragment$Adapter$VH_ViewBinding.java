/*
 * Connects each view field of the debt-operation row holder to its view in an inflated row, and
 * later clears those fields. The constructor looks up every view by id and casts it to the field's
 * type. unbind nulls the same fields and drops the holder reference, so it can run only once per
 * binding.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class DebtsOperationsFragment$Adapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private DebtsOperationsFragment.Adapter.VH target;

  public DebtsOperationsFragment$Adapter$VH_ViewBinding(DebtsOperationsFragment.Adapter.VH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row, naming the quoted field in
    // the message. Every one of these ids must therefore exist in the layout the holder is
    // inflated from.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.closed_label = Utils.findRequiredViewAsType(source, R.id.closed_label, "field 'closed_label'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.remains = Utils.findRequiredViewAsType(source, R.id.remains, "field 'remains'", TextView.class);
    target.loan_history_comment = Utils.findRequiredViewAsType(source, R.id.loan_history_comment, "field 'loan_history_comment'", TextView.class);
    target.debt_closed = Utils.findRequiredViewAsType(source, R.id.debt_closed, "field 'debt_closed'", RelativeLayout.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.info_icon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", ImageView.class);
    target.right_slide_panel = Utils.findRequiredViewAsType(source, R.id.right_slide_panel, "field 'right_slide_panel'", RelativeLayout.class);
    target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DebtsOperationsFragment.Adapter.VH target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.closed_label = null;
    target.date = null;
    target.account = null;
    target.remains = null;
    target.loan_history_comment = null;
    target.debt_closed = null;
    target.delete_icon = null;
    target.edit_icon = null;
    target.info_icon = null;
    target.right_slide_panel = null;
    target.whole_item = null;
  }
}
