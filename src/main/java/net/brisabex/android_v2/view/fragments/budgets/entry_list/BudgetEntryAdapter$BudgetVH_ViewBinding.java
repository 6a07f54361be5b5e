/*
 * Wires the budget list row holder to its layout: the constructor finds the header, name text,
 * progress indicator, amount, loop and remainder views by id in the row and assigns them to the
 * holder, failing if any is missing or of another type, and unbind sets all of them back to null.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.brisabex.android_v2.R;

public class BudgetEntryAdapter$BudgetVH_ViewBinding implements Unbinder {
  private BudgetEntryAdapter.BudgetVH target;

  @UiThread
  public BudgetEntryAdapter$BudgetVH_ViewBinding(BudgetEntryAdapter.BudgetVH target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearProgressIndicator.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.loop = Utils.findRequiredViewAsType(source, R.id.loop, "field 'loop'", TextView.class);
    target.remainder = Utils.findRequiredViewAsType(source, R.id.remainder, "field 'remainder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetEntryAdapter.BudgetVH target = this.target;
    // Unbind may run only once: the target is cleared before its fields, so a repeated call throws
    // here instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.text = null;
    target.progressBar = null;
    target.amount = null;
    target.loop = null;
    target.remainder = null;
  }
}
