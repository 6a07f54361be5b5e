/*
 * Extends the shared row binding with the views of an ordinary transaction row: category and
 * subcategory names, sum, account name, category icon and gallery icon. The parent constructor
 * fills the common fields first. unbind releases these six fields before the parent clears the
 * shared ones.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class FastHistoryAdapter$ViewHolderOther_ViewBinding extends FastHistoryAdapter$SuperViewHolder_ViewBinding {
  /**
   * Typed as ViewHolderOther so the views that exist only on ordinary rows can be assigned. The
   * parent keeps its own reference to the same holder.
   */
  private FastHistoryAdapter.ViewHolderOther target;

  public FastHistoryAdapter$ViewHolderOther_ViewBinding(FastHistoryAdapter.ViewHolderOther target,
      View source) {
    super(target, source);

    this.target = target;

    // Each of these lookups is required, so an ordinary-row layout missing one of the six ids
    // fails at bind time.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.subCategoryName = Utils.findRequiredViewAsType(source, R.id.subCategoryName, "field 'subCategoryName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
    target.galleryIcon = Utils.findRequiredViewAsType(source, R.id.galleryIcon, "field 'galleryIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FastHistoryAdapter.ViewHolderOther target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.summ = null;
    target.subCategoryName = null;
    target.accountName = null;
    target.categoryIcon = null;
    target.galleryIcon = null;

    // Runs after the subclass fields are nulled, so the parent's check against a second unbind and
    // its clearing of the shared fields happen last.
    super.unbind();
  }
}
