/*
 * Connects LoginFragment's view fields to its inflated layout and later releases them: the
 * constructor looks up each view by id under the source view and assigns it to the matching
 * fragment field, and unbind sets those fields back to null. Utils.findRequiredViewAsType fails
 * when an id is missing or the view has a different type, and the description string names the
 * field in that error.
 */
package net.brisabex.android_v2.view.fragments.startup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    target.buttonRegister = Utils.findRequiredViewAsType(source, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
    target.buttonWithoutRegistration = Utils.findRequiredViewAsType(source, R.id.buttonWithoutRegistration, "field 'buttonWithoutRegistration'", Button.class);
    target.buttonForgotPass = Utils.findRequiredViewAsType(source, R.id.buttonForgotPass, "field 'buttonForgotPass'", Button.class);
    target.showPass = Utils.findRequiredViewAsType(source, R.id.showPass, "field 'showPass'", ImageView.class);
    target.editTextPass = Utils.findRequiredViewAsType(source, R.id.editTextPass, "field 'editTextPass'", EditText.class);
    target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", EditText.class);
    target.editTextLoginInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextLoginInputLayout, "field 'editTextLoginInputLayout'", TextInputLayout.class);
    target.editTextPassInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextPassInputLayout, "field 'editTextPassInputLayout'", TextInputLayout.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object holds no fragment
    // afterwards.
    this.target = null;

    target.buttonLogin = null;
    target.buttonRegister = null;
    target.buttonWithoutRegistration = null;
    target.buttonForgotPass = null;
    target.showPass = null;
    target.editTextPass = null;
    target.editTextLogin = null;
    target.editTextLoginInputLayout = null;
    target.editTextPassInputLayout = null;
    target.privacy_policy = null;
  }
}
