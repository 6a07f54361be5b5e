/*
 * Extends the shared row binding with the five views of a transfer row: category name, source and
 * target account names, and the two amounts. The parent constructor fills the shared fields first.
 * unbind clears these and then lets the parent clear the rest.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class FastHistoryAdapter$ViewHolderTransfer_ViewBinding extends FastHistoryAdapter$SuperViewHolder_ViewBinding {
  /**
   * Typed as ViewHolderTransfer so the transfer-only fields can be reached. Set to null on unbind
   * to detect a second call.
   */
  private FastHistoryAdapter.ViewHolderTransfer target;

  public FastHistoryAdapter$ViewHolderTransfer_ViewBinding(FastHistoryAdapter.ViewHolderTransfer target,
      View source) {
    super(target, source);

    this.target = target;

    // All five transfer views are required lookups, so a transfer layout without any of these ids
    // fails at bind time.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.accountNameFrom = Utils.findRequiredViewAsType(source, R.id.accountNameFrom, "field 'accountNameFrom'", TextView.class);
    target.accountNameTo = Utils.findRequiredViewAsType(source, R.id.accountNameTo, "field 'accountNameTo'", TextView.class);
    target.summFrom = Utils.findRequiredViewAsType(source, R.id.summFrom, "field 'summFrom'", TextView.class);
    target.summTo = Utils.findRequiredViewAsType(source, R.id.summTo, "field 'summTo'", TextView.class);
  }

  @Override
  public void unbind() {
    FastHistoryAdapter.ViewHolderTransfer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.accountNameFrom = null;
    target.accountNameTo = null;
    target.summFrom = null;
    target.summTo = null;

    // Delegates last so the shared row fields are released after the transfer fields.
    super.unbind();
  }
}
