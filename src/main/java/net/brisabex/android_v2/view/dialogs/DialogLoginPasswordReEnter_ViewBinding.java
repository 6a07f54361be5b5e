/*
 * Connects the dialog's fields to views in an inflated layout. The constructor looks up each view
 * by id, checks its type and stores it in the target, and unbind later clears all of them. A
 * binding can be unbound only once, since the target reference is dropped on the first call.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class DialogLoginPasswordReEnter_ViewBinding implements Unbinder {
  private DialogLoginPasswordReEnter target;

  @UiThread
  public DialogLoginPasswordReEnter_ViewBinding(DialogLoginPasswordReEnter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message, so a layout mismatch fails here rather than as a later
    // null.
    target.editTextLoginInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextLoginInputLayout, "field 'editTextLoginInputLayout'", TextInputLayout.class);
    target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", AppCompatEditText.class);
    target.editTextPassInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextPassInputLayout, "field 'editTextPassInputLayout'", TextInputLayout.class);
    target.editTextPass = Utils.findRequiredViewAsType(source, R.id.editTextPass, "field 'editTextPass'", AppCompatEditText.class);
    target.showPass = Utils.findRequiredViewAsType(source, R.id.showPass, "field 'showPass'", ImageView.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    target.buttonForgotPass = Utils.findRequiredViewAsType(source, R.id.buttonForgotPass, "field 'buttonForgotPass'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoginPasswordReEnter target = this.target;
    // A second unbind finds target already null and fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object itself lives on.
    target.editTextLoginInputLayout = null;
    target.editTextLogin = null;
    target.editTextPassInputLayout = null;
    target.editTextPass = null;
    target.showPass = null;
    target.buttonLogin = null;
    target.buttonForgotPass = null;
    target.header = null;
    target.progressBar = null;
  }
}
