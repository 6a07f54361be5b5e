/*
 * Connects the fragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor runs when ButterKnife.bind(this, view) is called in
 * onCreateView and assigns all twelve fields. unbind nulls the same fields and may run only once.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class FtsAuthParamsFragment_ViewBinding implements Unbinder {
  private FtsAuthParamsFragment target;

  @UiThread
  public FtsAuthParamsFragment_ViewBinding(FtsAuthParamsFragment target, View source) {
    // The target is kept so that unbind can reach the same fragment's fields later.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted field name appears in that error.
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header'", TextView.class);
    target.explanation = Utils.findRequiredViewAsType(source, R.id.eye_slash_icon, "field 'explanation'", TextView.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.planned, "field 'phoneInputLayout'", TextInputLayout.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextSurname, "field 'editTextPhone'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.endPeriod, "field 'emailInputLayout'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.smsInputLayout = Utils.findRequiredViewAsType(source, R.id.snap, "field 'smsInputLayout'", TextInputLayout.class);
    target.editTextSms = Utils.findRequiredViewAsType(source, R.id.editTextSurnameInputLayout, "field 'editTextSms'", EditText.class);
    target.sendPhone = Utils.findRequiredViewAsType(source, R.id.separator, "field 'sendPhone'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FtsAuthParamsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    // Nulling every field releases the views; any fragment code that uses them after unbind would
    // throw a NullPointerException.
    target.buttonCancel = null;
    target.buttonOk = null;
    target.header = null;
    target.explanation = null;
    target.phoneInputLayout = null;
    target.editTextPhone = null;
    target.emailInputLayout = null;
    target.editTextEmail = null;
    target.smsInputLayout = null;
    target.editTextSms = null;
    target.sendPhone = null;
    target.progressBar = null;
  }
}
