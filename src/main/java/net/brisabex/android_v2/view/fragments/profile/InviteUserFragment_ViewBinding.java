/*
 * Wires InviteUserFragment's fourteen view fields: the constructor looks up each view by id under
 * the fragment's root view and assigns it, and unbind sets the same fields back to null. One
 * instance serves one bind and at most one successful unbind, because the stored target is cleared
 * on the first unbind and a second call throws.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class InviteUserFragment_ViewBinding implements Unbinder {
  private InviteUserFragment target;

  @UiThread
  public InviteUserFragment_ViewBinding(InviteUserFragment target, View source) {
    // The target is kept only so that unbind can reach the same fragment and clear its fields.
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view is not of the
    // requested type. A layout without one of these ids therefore cannot be bound.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.editTextLoginInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextLoginInputLayout, "field 'editTextLoginInputLayout'", TextInputLayout.class);
    target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", AppCompatEditText.class);
    target.rl_accounts = Utils.findRequiredViewAsType(source, R.id.rl_accounts, "field 'rl_accounts'", RelativeLayout.class);
    target.account_header = Utils.findRequiredViewAsType(source, R.id.account_header, "field 'account_header'", TextView.class);
    target.rv_account_list = Utils.findRequiredViewAsType(source, R.id.rv_account_list, "field 'rv_account_list'", RecyclerView.class);
    target.button_send = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'button_send'", Button.class);
    target.roleHint = Utils.findRequiredViewAsType(source, R.id.roleHint, "field 'roleHint'", TextView.class);
    target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
    target.rbAdmin = Utils.findRequiredViewAsType(source, R.id.rbAdmin, "field 'rbAdmin'", RadioButton.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rbUser, "field 'rbUser'", RadioButton.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserFragment target = this.target;
    // The first unbind set the target to null, so calling unbind again throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the view tree. Any fragment code
    // that touches one of these fields after unbind gets null.
    target.header = null;
    target.hint = null;
    target.editTextLoginInputLayout = null;
    target.editTextLogin = null;
    target.rl_accounts = null;
    target.account_header = null;
    target.rv_account_list = null;
    target.button_send = null;
    target.roleHint = null;
    target.rgRole = null;
    target.rbAdmin = null;
    target.rbUser = null;
    target.buttonCancel = null;
    target.buttonOk = null;
  }
}
