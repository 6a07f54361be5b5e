/*
 * Sets RegFragment's thirteen view fields from the inflated sign-up layout when constructed, and
 * nulls the same thirteen in unbind. The fragment is kept as target until unbind, which clears it
 * first, so a second unbind throws IllegalStateException. All lookups run in the constructor, so
 * any missing view fails the whole binding before the fragment reads a field.
 */
package net.brisabex.android_v2.view.fragments.startup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

/**
 * Binds the sign-up screen's views into RegFragment's fields and clears them again on unbind.
 */
public class RegFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind.
   */
  private RegFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  public RegFragment_ViewBinding(RegFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // Required even though RegFragment hides this container when signing up without registration,
    // so the layout must still contain it in that case.
    target.input_fields = Utils.findRequiredViewAsType(source, R.id.input_fields, "field 'input_fields'", LinearLayout.class);
    target.editTextNameInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextNameInputLayout, "field 'editTextNameInputLayout'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextSurnameInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextSurnameInputLayout, "field 'editTextSurnameInputLayout'", TextInputLayout.class);
    target.editTextSurname = Utils.findRequiredViewAsType(source, R.id.editTextSurname, "field 'editTextSurname'", EditText.class);
    target.editTextEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextEmailInputLayout, "field 'editTextEmailInputLayout'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPassInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextPassInputLayout, "field 'editTextPassInputLayout'", TextInputLayout.class);
    // The password field and its show toggle are looked up as EditText and ImageView, the types
    // whose setInputType and setImageDrawable RegFragment's toggle listener calls.
    target.editTextPass = Utils.findRequiredViewAsType(source, R.id.editTextPass, "field 'editTextPass'", EditText.class);
    target.showPass = Utils.findRequiredViewAsType(source, R.id.showPass, "field 'showPass'", ImageView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  public void unbind() {
    RegFragment target = this.target;
    // Guards against a double unbind, since target is the only record of whether the fields are
    // still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the same order they were bound; the order carries no meaning, only that every
    // bound field is cleared.
    target.header = null;
    target.input_fields = null;
    target.editTextNameInputLayout = null;
    target.editTextName = null;
    target.editTextSurnameInputLayout = null;
    target.editTextSurname = null;
    target.editTextEmailInputLayout = null;
    target.editTextEmail = null;
    target.editTextPassInputLayout = null;
    target.editTextPass = null;
    target.showPass = null;
    target.buttonCancel = null;
    target.buttonOk = null;
  }
}
