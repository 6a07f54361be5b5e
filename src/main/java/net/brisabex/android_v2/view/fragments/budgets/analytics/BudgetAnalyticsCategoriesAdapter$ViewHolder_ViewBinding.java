/*
 * Connects the analytics row holder's six fields to views in an inflated row and disconnects them
 * later. The constructor finds each view by id as a required view of the field's type, and unbind
 * clears the same fields.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetAnalyticsCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BudgetAnalyticsCategoriesAdapter.ViewHolder target;

  /**
   * A missing id or mismatched view type fails in this constructor, naming the field concerned.
   */
  public BudgetAnalyticsCategoriesAdapter$ViewHolder_ViewBinding(BudgetAnalyticsCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
    target.llAmounts = Utils.findRequiredViewAsType(source, R.id.llAmounts, "field 'llAmounts'", LinearLayout.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tvTurnover, "field 'tvTurnover'", TextView.class);
    target.tvBudgetAmount = Utils.findRequiredViewAsType(source, R.id.tvBudgetAmount, "field 'tvBudgetAmount'", TextView.class);
  }

  /**
   * The target reference is dropped before its fields are nulled, so calling unbind twice throws
   * "Bindings already cleared."
   */
  @Override
  public void unbind() {
    BudgetAnalyticsCategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.text = null;
    target.tvRatio = null;
    target.llAmounts = null;
    target.tvTurnover = null;
    target.tvBudgetAmount = null;
  }
}
