/*
 * Connects the eight view fields of an account row holder to the views with matching IDs in the
 * row layout, and disconnects them again. The constructor fills the fields once, and unbind nulls
 * them and may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountListVerticalAdapter$ViewHolderContentRegularAccount_ViewBinding implements Unbinder {
  private AccountListVerticalAdapter.ViewHolderContentRegularAccount target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException if an ID is absent from source or
   * its view is of another class, so the row layout must contain all eight views with these types.
   * The quoted field name only labels that error message.
   */
  public AccountListVerticalAdapter$ViewHolderContentRegularAccount_ViewBinding(
      AccountListVerticalAdapter.ViewHolderContentRegularAccount target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.eye_slash_icon = Utils.findRequiredViewAsType(source, R.id.eye_slash_icon, "field 'eye_slash_icon'", ImageView.class);
    target.bank_status = Utils.findRequiredViewAsType(source, R.id.bank_status, "field 'bank_status'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountListVerticalAdapter.ViewHolderContentRegularAccount target = this.target;
    // The first unbind sets target to null before it clears the fields, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconPic = null;
    target.eye_slash_icon = null;
    target.bank_status = null;
    target.name = null;
    target.summ = null;
    target.rlAccount = null;
    target.signChar = null;
  }
}
