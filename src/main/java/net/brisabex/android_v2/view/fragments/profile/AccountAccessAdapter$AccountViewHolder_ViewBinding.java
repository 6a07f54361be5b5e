/*
 * Connects an AccountViewHolder to its row views: the constructor finds the four views by id under
 * the row's root and stores them in the holder's fields, and unbind later sets those fields back
 * to null. Construct once per holder; calling unbind a second time throws.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountAccessAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private AccountAccessAdapter.AccountViewHolder target;

  @UiThread
  public AccountAccessAdapter$AccountViewHolder_ViewBinding(AccountAccessAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view has another type, so
    // the holder never keeps a silently null field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
    target.rbAdmin = Utils.findRequiredViewAsType(source, R.id.rbAdmin, "field 'rbAdmin'", RadioButton.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rbUser, "field 'rbUser'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAccessAdapter.AccountViewHolder target = this.target;
    // The target was set to null by the first call, so this guard lets unbind succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rgRole = null;
    target.rbAdmin = null;
    target.rbUser = null;
  }
}
