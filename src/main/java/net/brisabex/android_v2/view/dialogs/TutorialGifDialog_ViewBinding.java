/*
 * Copies the eleven views of the tutorial menu layout into TutorialGifDialog's fields and clears
 * them again on unbind. ButterKnife.bind in onCreateView runs the constructor once per created
 * view. Every field is required: the dialog reads the rows, texts and checkbox right after binding
 * without null checks.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class TutorialGifDialog_ViewBinding implements Unbinder {
  private TutorialGifDialog target;

  @UiThread
  public TutorialGifDialog_ViewBinding(TutorialGifDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view has a different type, so a layout change fails here at bind
    // time.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rlIncome, "field 'rlIncome'", RelativeLayout.class);
    target.income_icon = Utils.findRequiredViewAsType(source, R.id.income_icon, "field 'income_icon'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.rlExpense = Utils.findRequiredViewAsType(source, R.id.rlExpense, "field 'rlExpense'", RelativeLayout.class);
    target.expense_icon = Utils.findRequiredViewAsType(source, R.id.expense_icon, "field 'expense_icon'", ImageView.class);
    target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tvExpense, "field 'tvExpense'", TextView.class);
    target.rlTransfer = Utils.findRequiredViewAsType(source, R.id.rlTransfer, "field 'rlTransfer'", RelativeLayout.class);
    target.transfer_icon = Utils.findRequiredViewAsType(source, R.id.transfer_icon, "field 'transfer_icon'", ImageView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.cbDontShow = Utils.findRequiredViewAsType(source, R.id.cbDontShow, "field 'cbDontShow'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialGifDialog target = this.target;
    // The target is nulled first, so a second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment no longer holds views from a layout that has been torn
    // down.
    target.header = null;
    target.rlIncome = null;
    target.income_icon = null;
    target.tvIncome = null;
    target.rlExpense = null;
    target.expense_icon = null;
    target.tvExpense = null;
    target.rlTransfer = null;
    target.transfer_icon = null;
    target.tvTransfer = null;
    target.cbDontShow = null;
  }
}
