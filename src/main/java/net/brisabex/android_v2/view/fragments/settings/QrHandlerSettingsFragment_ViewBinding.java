/*
 * Fills QrHandlerSettingsFragment's header, radio group, both radio buttons and both buttons from
 * a root view by ID, and nulls those six fields on unbind.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

@SuppressLint("NonConstantResourceId")
public class QrHandlerSettingsFragment_ViewBinding implements Unbinder {
  private QrHandlerSettingsFragment target;

  /**
   * Call on the UI thread. A missing ID or a view of the wrong class makes the lookup throw with
   * the field name in its message, so the layout must keep these IDs and widget types.
   */
  @UiThread
  public QrHandlerSettingsFragment_ViewBinding(QrHandlerSettingsFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rgMode = Utils.findRequiredViewAsType(source, R.id.rgMode, "field 'rgMode'", RadioGroup.class);
    target.rbHuaweiScanner = Utils.findRequiredViewAsType(source, R.id.rbHuaweiScanner, "field 'rbHuaweiScanner'", RadioButton.class);
    target.rbGoogleScanner = Utils.findRequiredViewAsType(source, R.id.rbGoogleScanner, "field 'rbGoogleScanner'", RadioButton.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrHandlerSettingsFragment target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rgMode = null;
    target.rbHuaweiScanner = null;
    target.rbGoogleScanner = null;
    target.buttonCancel = null;
    target.buttonOk = null;
  }
}
