/*
 * Extends the shared row binding with the six views of a loan row: category icon and name, agent
 * and account names, and the two sum texts. The parent constructor runs first and fills the common
 * fields. unbind clears the loan fields and then hands over to the parent, which clears the shared
 * ones.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class FastHistoryAdapter$ViewHolderLoan_ViewBinding extends FastHistoryAdapter$SuperViewHolder_ViewBinding {
  /**
   * Held separately from the parent's field because it has the narrower ViewHolderLoan type, which
   * is needed to reach the loan-only views.
   */
  private FastHistoryAdapter.ViewHolderLoan target;

  public FastHistoryAdapter$ViewHolderLoan_ViewBinding(FastHistoryAdapter.ViewHolderLoan target,
      View source) {
    super(target, source);

    this.target = target;

    // All six loan views are required lookups, so a loan layout lacking any of them fails when the
    // row is bound.
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agentName, "field 'agentName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.sumDebts = Utils.findRequiredViewAsType(source, R.id.sumDebts, "field 'sumDebts'", TextView.class);
    target.sumAccount = Utils.findRequiredViewAsType(source, R.id.sumAccount, "field 'sumAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    FastHistoryAdapter.ViewHolderLoan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryIcon = null;
    target.categoryName = null;
    target.agentName = null;
    target.accountName = null;
    target.sumDebts = null;
    target.sumAccount = null;

    // Called last, so the parent's own null check and the clearing of the shared row fields still
    // run after the loan fields are released.
    super.unbind();
  }
}
