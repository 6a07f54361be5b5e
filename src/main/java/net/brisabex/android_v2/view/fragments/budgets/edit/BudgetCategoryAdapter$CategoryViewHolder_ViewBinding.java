/*
 * Copies the category row's spacer, name and amount views from an inflated layout into the
 * holder's fields, and clears them again on unbind. The description string names the field in the
 * error raised when a view with that id is absent.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private BudgetCategoryAdapter.CategoryViewHolder target;

  public BudgetCategoryAdapter$CategoryViewHolder_ViewBinding(BudgetCategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // silently repeating.
    BudgetCategoryAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spacer = null;
    target.tvCatName = null;
    target.tvAmount = null;
  }
}
