/*
 * Binds the six view fields of BudgetEntryCategoriesAdapter.ViewHolder to child views of one item
 * layout, looked up by id, and later clears them. The constructor fills every field at once, and
 * unbind sets them all back to null. The holder must therefore not touch its views after unbind.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetEntryCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BudgetEntryCategoriesAdapter.ViewHolder target;

  public BudgetEntryCategoriesAdapter$ViewHolder_ViewBinding(BudgetEntryCategoriesAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can later null the same fields that the constructor filled.
    this.target = target;

    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
    target.llAmounts = Utils.findRequiredViewAsType(source, R.id.llAmounts, "field 'llAmounts'", LinearLayout.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tvTurnover, "field 'tvTurnover'", TextView.class);
    target.tvBudgetAmount = Utils.findRequiredViewAsType(source, R.id.tvBudgetAmount, "field 'tvBudgetAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    BudgetEntryCategoriesAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so the binding keeps no link
    // to the holder.
    this.target = null;

    target.ivChecked = null;
    target.text = null;
    target.tvRatio = null;
    target.llAmounts = null;
    target.tvTurnover = null;
    target.tvBudgetAmount = null;
  }
}
