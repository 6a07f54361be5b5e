/*
 * Wires the graph row holder to its layout: the constructor looks up the label, the bar container
 * and the hint container by id in the row view and stores them in the holder's fields, and unbind
 * sets those fields back to null.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetEntryGraphAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BudgetEntryGraphAdapter.ViewHolder target;

  @UiThread
  public BudgetEntryGraphAdapter$ViewHolder_ViewBinding(BudgetEntryGraphAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.llProgressBars = Utils.findRequiredViewAsType(source, R.id.llProgressBars, "field 'llProgressBars'", LinearLayout.class);
    target.llTextHints = Utils.findRequiredViewAsType(source, R.id.llTextHints, "field 'llTextHints'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetEntryGraphAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target reference is cleared first, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.llProgressBars = null;
    target.llTextHints = null;
  }
}
