/*
 * Fills DialogChooseIcon's btnOK, btnClear and iconsList fields with views found by id in the
 * dialog layout; findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * sets the three fields and the stored target to null, so calling it twice throws
 * IllegalStateException.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class DialogChooseIcon_ViewBinding implements Unbinder {
  private DialogChooseIcon target;

  @UiThread
  public DialogChooseIcon_ViewBinding(DialogChooseIcon target, View source) {
    this.target = target;

    target.btnOK = Utils.findRequiredViewAsType(source, R.id.dialogButtonOK, "field 'btnOK'", Button.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.dialogButtonClear, "field 'btnClear'", Button.class);
    target.iconsList = Utils.findRequiredViewAsType(source, R.id.iconsList, "field 'iconsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogChooseIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOK = null;
    target.btnClear = null;
    target.iconsList = null;
  }
}
