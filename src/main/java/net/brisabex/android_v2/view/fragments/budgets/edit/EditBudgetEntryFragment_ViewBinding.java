/*
 * Looks up every view that EditBudgetEntryFragment uses in its inflated layout and assigns it to
 * the fragment's fields, checking the type of each one. The constructor does all the assignments
 * at once, and unbind sets every field back to null, releasing the view hierarchy after the
 * fragment's view is destroyed. Each description string names the field in the error raised when a
 * view id is missing or the view has the wrong type.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class EditBudgetEntryFragment_ViewBinding implements Unbinder {
  private EditBudgetEntryFragment target;

  public EditBudgetEntryFragment_ViewBinding(EditBudgetEntryFragment target, View source) {
    this.target = target;

    // All eleven lookups are required, so the layout must contain every one of these ids.
    target.buttonExpense = Utils.findRequiredViewAsType(source, R.id.buttonExpense, "field 'buttonExpense'", Button.class);
    target.buttonIncome = Utils.findRequiredViewAsType(source, R.id.buttonIncome, "field 'buttonIncome'", Button.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", Spinner.class);
    target.entryNameInputLayout = Utils.findRequiredViewAsType(source, R.id.entryNameInputLayout, "field 'entryNameInputLayout'", TextInputLayout.class);
    target.entryName = Utils.findRequiredViewAsType(source, R.id.entryName, "field 'entryName'", AppCompatEditText.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.bClose = Utils.findRequiredViewAsType(source, R.id.bClose, "field 'bClose'", ImageView.class);
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragmentName, "field 'fragmentName'", TextView.class);
    target.buttonBar = Utils.findRequiredViewAsType(source, R.id.buttonBar, "field 'buttonBar'", LinearLayout.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    // A stored target of null means the bindings are already cleared, so a second call throws
    // instead of silently repeating.
    EditBudgetEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null until the next bind, so any code that runs
    // later must not use them.
    target.buttonExpense = null;
    target.buttonIncome = null;
    target.rlType = null;
    target.spinnerType = null;
    target.entryNameInputLayout = null;
    target.entryName = null;
    target.icon = null;
    target.bClose = null;
    target.fragmentName = null;
    target.buttonBar = null;
    target.okButton = null;
  }
}
