/*
 * Binds the planned-operation row holder's own view fields to views found by id in the row's view,
 * after the parent binding has bound the shared slide-panel fields. It also clears those fields
 * again in unbind. The constructor and unbind both hand off to the parent binding, so the parent
 * and child together cover every field of the holder.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter$SuperViewHolder_ViewBinding;

public class PlannedOperationsAdapter$ViewHolder_ViewBinding extends FastHistoryAdapter$SuperViewHolder_ViewBinding {
  /**
   * Kept so unbind can reach the holder; setting it to null afterwards is how a second unbind call
   * is detected.
   */
  private PlannedOperationsAdapter.ViewHolder target;

  public PlannedOperationsAdapter$ViewHolder_ViewBinding(PlannedOperationsAdapter.ViewHolder target,
      View source) {
    // The parent constructor runs first, so the base fields (icons, footer, comment and the like)
    // are already bound when the row-specific ones below are looked up.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id in the row layout, or a view of another class, fails
    // here when the holder is built rather than later during binding.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.subCategoryName = Utils.findRequiredViewAsType(source, R.id.subCategoryName, "field 'subCategoryName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
    target.galleryIcon = Utils.findRequiredViewAsType(source, R.id.galleryIcon, "field 'galleryIcon'", ImageView.class);
    target.periodLabel = Utils.findRequiredViewAsType(source, R.id.periodLabel, "field 'periodLabel'", TextView.class);
    target.periodsListGrid = Utils.findRequiredViewAsType(source, R.id.periodsListGrid, "field 'periodsListGrid'", GridLayout.class);
  }

  @Override
  public void unbind() {
    PlannedOperationsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.summ = null;
    target.subCategoryName = null;
    target.accountName = null;
    target.categoryIcon = null;
    target.galleryIcon = null;
    target.periodLabel = null;
    target.periodsListGrid = null;

    // The parent is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
