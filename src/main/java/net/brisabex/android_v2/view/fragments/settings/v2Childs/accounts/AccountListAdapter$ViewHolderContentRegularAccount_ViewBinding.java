/*
 * Connects the views of one account row to a ViewHolderContentRegularAccount and later disconnects
 * them. The constructor looks up each id in the row's view and stores it on the holder's matching
 * field. unbind then sets every one of those fields back to null, so the holder no longer holds
 * the views.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountListAdapter$ViewHolderContentRegularAccount_ViewBinding implements Unbinder {
  private AccountListAdapter.ViewHolderContentRegularAccount target;

  public AccountListAdapter$ViewHolderContentRegularAccount_ViewBinding(
      AccountListAdapter.ViewHolderContentRegularAccount target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or its view is of another
    // type; the quoted field name only labels that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.selected_checkbox = Utils.findRequiredViewAsType(source, R.id.selected_checkbox, "field 'selected_checkbox'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
    target.bank_status = Utils.findRequiredViewAsType(source, R.id.bank_status, "field 'bank_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountListAdapter.ViewHolderContentRegularAccount target = this.target;
    // Binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields, so even if clearing is interrupted
    // a retry still counts as already cleared.
    this.target = null;

    target.icon = null;
    target.iconPic = null;
    target.selected_checkbox = null;
    target.name = null;
    target.summ = null;
    target.rlAccount = null;
    target.signChar = null;
    target.bank_status = null;
  }
}
