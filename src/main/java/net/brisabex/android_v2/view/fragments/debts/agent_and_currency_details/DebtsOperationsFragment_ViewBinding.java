/*
 * Binds eleven views under a layout root to fields of a DebtsOperationsFragment, and clears them
 * again on unbind. The constructor looks up each view by id with Utils.findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type, so the layout must contain every id.
 * unbind nulls the same fields. It works once per binding: the target reference is dropped first,
 * so a second call throws IllegalStateException.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency_details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class DebtsOperationsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private DebtsOperationsFragment target;

  public DebtsOperationsFragment_ViewBinding(DebtsOperationsFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.face_icon = Utils.findRequiredViewAsType(source, R.id.face_icon, "field 'face_icon'", ImageView.class);
    target.agent_name = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agent_name'", TextView.class);
    target.total_debt_amount_text = Utils.findRequiredViewAsType(source, R.id.total_debt_amount_text, "field 'total_debt_amount_text'", TextView.class);
    target.date_refund = Utils.findRequiredViewAsType(source, R.id.date_refund, "field 'date_refund'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.amount_label = Utils.findRequiredViewAsType(source, R.id.amount_label, "field 'amount_label'", TextView.class);
    target.remains_label = Utils.findRequiredViewAsType(source, R.id.remains_label, "field 'remains_label'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    DebtsOperationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.list = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.face_icon = null;
    target.agent_name = null;
    target.total_debt_amount_text = null;
    target.date_refund = null;
    target.comment = null;
    target.amount_label = null;
    target.remains_label = null;
  }
}
