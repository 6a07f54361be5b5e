/*
 * Connects DialogOfferToRegister's view fields to the views of an inflated layout. The constructor
 * looks up each id in source and stores the typed view on target. unbind later sets the same
 * fields to null and forgets target. Build it once the layout exists, and call unbind no more than
 * once per binding.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

/**
 * Binds the registration offer's views into DialogOfferToRegister's fields and clears them again on
 * unbind.
 */
public class DialogOfferToRegister_ViewBinding implements Unbinder {
  /**
   * Holds the dialog from construction until unbind and is null afterwards; unbind uses that null
   * to detect a second call.
   */
  private DialogOfferToRegister target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  public DialogOfferToRegister_ViewBinding(DialogOfferToRegister target, View source) {
    this.target = target;

    // Lookups run one at a time, so if one throws, the fields assigned before it stay set on
    // target, and no binding object exists to unbind them.
    target.goal_text = Utils.findRequiredViewAsType(source, R.id.goal_text, "field 'goal_text'", TextView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    // Both buttons are only bound here; this class registers no listeners, so any click handling
    // is set elsewhere.
    target.yes_button = Utils.findRequiredViewAsType(source, R.id.yes_button, "field 'yes_button'", Button.class);
    target.no_button = Utils.findRequiredViewAsType(source, R.id.no_button, "field 'no_button'", Button.class);
    target.image_of_one_sign = Utils.findRequiredViewAsType(source, R.id.image_of_one_sign, "field 'image_of_one_sign'", TextView.class);
    // Each input layout and its edit text are looked up by separate ids, so both ids must exist in
    // the layout.
    target.editTextNameInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextNameInputLayout, "field 'editTextNameInputLayout'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", AppCompatEditText.class);
    target.editTextSurnameInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextSurnameInputLayout, "field 'editTextSurnameInputLayout'", TextInputLayout.class);
    target.editTextSurname = Utils.findRequiredViewAsType(source, R.id.editTextSurname, "field 'editTextSurname'", AppCompatEditText.class);
    target.editTextEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextEmailInputLayout, "field 'editTextEmailInputLayout'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", AppCompatEditText.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // The five circles and, further down, the six messages are separate fields with separate ids;
    // changing their number means editing the dialog's fields, this constructor and unbind
    // together.
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", ImageView.class);
    target.circle4 = Utils.findRequiredViewAsType(source, R.id.circle4, "field 'circle4'", ImageView.class);
    target.circle5 = Utils.findRequiredViewAsType(source, R.id.circle5, "field 'circle5'", ImageView.class);
    target.one_minute_text = Utils.findRequiredViewAsType(source, R.id.one_minute_text, "field 'one_minute_text'", TextView.class);
    target.editTextPassInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextPassInputLayout, "field 'editTextPassInputLayout'", TextInputLayout.class);
    target.editTextPass = Utils.findRequiredViewAsType(source, R.id.editTextPass, "field 'editTextPass'", AppCompatEditText.class);
    target.showPass = Utils.findRequiredViewAsType(source, R.id.showPass, "field 'showPass'", ImageView.class);
    target.message1 = Utils.findRequiredViewAsType(source, R.id.message1, "field 'message1'", TextView.class);
    target.message2 = Utils.findRequiredViewAsType(source, R.id.message2, "field 'message2'", TextView.class);
    target.message3 = Utils.findRequiredViewAsType(source, R.id.message3, "field 'message3'", TextView.class);
    target.message4 = Utils.findRequiredViewAsType(source, R.id.message4, "field 'message4'", TextView.class);
    target.message5 = Utils.findRequiredViewAsType(source, R.id.message5, "field 'message5'", TextView.class);
    target.message6 = Utils.findRequiredViewAsType(source, R.id.message6, "field 'message6'", TextView.class);
    target.one_minute_layout = Utils.findRequiredViewAsType(source, R.id.one_minute_layout, "field 'one_minute_layout'", LinearLayout.class);
    target.rl_messages = Utils.findRequiredViewAsType(source, R.id.rl_messages, "field 'rl_messages'", RelativeLayout.class);
    target.rl_input_fields = Utils.findRequiredViewAsType(source, R.id.rl_input_fields, "field 'rl_input_fields'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the nulling, so a second call finds null
    // and throws instead of touching the dialog again.
    DialogOfferToRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the dialog keeps no
    // view from the old layout; a field added to one list must be added to the other.
    target.goal_text = null;
    target.gridLayout = null;
    target.yes_button = null;
    target.no_button = null;
    target.image_of_one_sign = null;
    target.editTextNameInputLayout = null;
    target.editTextName = null;
    target.editTextSurnameInputLayout = null;
    target.editTextSurname = null;
    target.editTextEmailInputLayout = null;
    target.editTextEmail = null;
    target.viewFlipper = null;
    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;
    target.circle4 = null;
    target.circle5 = null;
    target.one_minute_text = null;
    target.editTextPassInputLayout = null;
    target.editTextPass = null;
    target.showPass = null;
    target.message1 = null;
    target.message2 = null;
    target.message3 = null;
    target.message4 = null;
    target.message5 = null;
    target.message6 = null;
    target.one_minute_layout = null;
    target.rl_messages = null;
    target.rl_input_fields = null;
  }
}
