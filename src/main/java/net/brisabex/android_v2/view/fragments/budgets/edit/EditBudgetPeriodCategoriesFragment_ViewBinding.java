/*
 * Connects each view field of EditBudgetPeriodCategoriesFragment to the view with the matching id
 * inside the inflated layout, and later clears those fields again. The constructor fills all eight
 * fields. unbind nulls them and drops the fragment reference, so it may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class EditBudgetPeriodCategoriesFragment_ViewBinding implements Unbinder {
  private EditBudgetPeriodCategoriesFragment target;

  public EditBudgetPeriodCategoriesFragment_ViewBinding(EditBudgetPeriodCategoriesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type, so the layout must contain every id listed here.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.bClose = Utils.findRequiredViewAsType(source, R.id.bClose, "field 'bClose'", ImageView.class);
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragmentName, "field 'fragmentName'", TextView.class);
    target.periodRecyclerView = Utils.findRequiredViewAsType(source, R.id.periodRecyclerView, "field 'periodRecyclerView'", RecyclerView.class);
    target.rvCatContainer = Utils.findRequiredViewAsType(source, R.id.rvCatContainer, "field 'rvCatContainer'", RelativeLayout.class);
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvTotalLabel, "field 'tvTotalLabel'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditBudgetPeriodCategoriesFragment target = this.target;
    // A second unbind call is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the check above fire on any repeat call.
    this.target = null;

    target.header = null;
    target.bClose = null;
    target.fragmentName = null;
    target.periodRecyclerView = null;
    target.rvCatContainer = null;
    target.tvTotalLabel = null;
    target.tvTotalAmount = null;
    target.categoryRecyclerView = null;
  }
}
