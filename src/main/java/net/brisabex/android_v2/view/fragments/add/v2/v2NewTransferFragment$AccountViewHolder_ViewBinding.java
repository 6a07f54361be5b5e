/*
 * Binds the five views of one account row, looked up by resource id inside a source view, into an
 * `AccountViewHolder`, and later clears them. The constructor fills the holder's fields. `unbind`
 * nulls them and drops the holder reference, so it works once per binding.
 */
package net.brisabex.android_v2.view.fragments.add.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class v2NewTransferFragment$AccountViewHolder_ViewBinding implements Unbinder {
  private v2NewTransferFragment.AccountViewHolder target;

  public v2NewTransferFragment$AccountViewHolder_ViewBinding(
      v2NewTransferFragment.AccountViewHolder target, View source) {
    this.target = target;

    // Each lookup is checked and cast to the expected widget class; the quoted field name is the
    // label used when the view is absent or of the wrong type.
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.accountBalance, "field 'accountBalance'", TextView.class);
    target.accIcon = Utils.findRequiredViewAsType(source, R.id.accIcon, "field 'accIcon'", ImageView.class);
    target.accIconPic = Utils.findRequiredViewAsType(source, R.id.accIconPic, "field 'accIconPic'", ImageView.class);
    target.accSignChar = Utils.findRequiredViewAsType(source, R.id.accSignChar, "field 'accSignChar'", TextView.class);
    target.accName = Utils.findRequiredViewAsType(source, R.id.accName, "field 'accName'", TextView.class);
  }

  @Override
  public void unbind() {
    v2NewTransferFragment.AccountViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second call on the same binding
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountBalance = null;
    target.accIcon = null;
    target.accIconPic = null;
    target.accSignChar = null;
    target.accName = null;
  }
}
