/*
 * Binds BudgetHintFragment's two hint text views from its inflated layout and clears them on
 * unbind; a missing or mistyped id makes the constructor throw.
 */
package net.brisabex.android_v2.view.fragments.budgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetHintFragment_ViewBinding implements Unbinder {
  private BudgetHintFragment target;

  public BudgetHintFragment_ViewBinding(BudgetHintFragment target, View source) {
    this.target = target;

    target.tvLongTapHint = Utils.findRequiredViewAsType(source, R.id.tvLongTapHint, "field 'tvLongTapHint'", TextView.class);
    target.tvSwipeHint = Utils.findRequiredViewAsType(source, R.id.tvSwipeHint, "field 'tvSwipeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    BudgetHintFragment target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields releases the views of the destroyed layout.
    target.tvLongTapHint = null;
    target.tvSwipeHint = null;
  }
}
