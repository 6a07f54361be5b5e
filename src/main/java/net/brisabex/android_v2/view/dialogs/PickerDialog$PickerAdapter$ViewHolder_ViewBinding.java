/*
 * Copies the three row views of a picker list item into the holder's fields and clears them again.
 * The constructor looks each view up by id under the inflated row. unbind nulls the fields and
 * releases the target, so it can run only once.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PickerDialog$PickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickerDialog.PickerAdapter.ViewHolder target;

  @UiThread
  public PickerDialog$PickerAdapter$ViewHolder_ViewBinding(
      PickerDialog.PickerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the row layout or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clearButton, "field 'clearButton'", ImageButton.class);
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerDialog.PickerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so exactly one unbind may follow each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.clearButton = null;
    target.spacer = null;
  }
}
