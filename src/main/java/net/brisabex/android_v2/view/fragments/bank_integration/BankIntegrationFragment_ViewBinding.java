/*
 * Connects BankIntegrationFragment's annotated fields to the views of its inflated layout and
 * disconnects them again. The constructor, run by ButterKnife.bind, finds each id in the source
 * view and assigns the result to the fragment. unbind nulls the same fields and works only once
 * per binding.
 */
package net.brisabex.android_v2.view.fragments.bank_integration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BankIntegrationFragment_ViewBinding implements Unbinder {
  private BankIntegrationFragment target;

  public BankIntegrationFragment_ViewBinding(BankIntegrationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another type, so the layout and the field declarations must agree.
    target.bank_icon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bank_icon'", ImageView.class);
    target.sync_label = Utils.findRequiredViewAsType(source, R.id.sync_label, "field 'sync_label'", TextView.class);
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.rl_inputs = Utils.findRequiredViewAsType(source, R.id.rl_inputs, "field 'rl_inputs'", RelativeLayout.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rlProgressBar, "field 'rlProgressBar'", RelativeLayout.class);
    target.hint_time_to_work = Utils.findRequiredViewAsType(source, R.id.help_hint, "field 'hint_time_to_work'", TextView.class);
    target.start_button = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'start_button'", Button.class);
    target.checkboxAgreeTerms = Utils.findRequiredViewAsType(source, R.id.checkboxAgreeTerms, "field 'checkboxAgreeTerms'", CheckBox.class);

    // The order et_1, et_2, et_3 fixes the slot index used by initField and getFormValues; all
    // three lists follow the same order, so index i names one field's input, hint and container.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.et_1, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_2, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_3, "field 'editTexts'", EditText.class)
    );
    target.hintTexts = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.field_hint_1, "field 'hintTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.field_hint_2, "field 'hintTexts'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.field_hint_3, "field 'hintTexts'", TextView.class)
    );
    target.fields = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.field_1, "field 'fields'", RelativeLayout.class),
      Utils.findRequiredViewAsType(source, R.id.field_2, "field 'fields'", RelativeLayout.class),
      Utils.findRequiredViewAsType(source, R.id.field_3, "field 'fields'", RelativeLayout.class)
    );
  }


  @Override
  public void unbind() {
    BankIntegrationFragment target = this.target;
    // target is cleared on the first call, so a second unbind call throws instead of running
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping these references keeps the fragment from holding on to views of a destroyed layout.
    target.bank_icon = null;
    target.sync_label = null;
    target.back_button = null;
    target.rl_inputs = null;
    target.rlProgressBar = null;
    target.hint_time_to_work = null;
    target.start_button = null;
    target.checkboxAgreeTerms = null;

    target.editTexts = null;
    target.hintTexts = null;
    target.fields = null;
  }
}
