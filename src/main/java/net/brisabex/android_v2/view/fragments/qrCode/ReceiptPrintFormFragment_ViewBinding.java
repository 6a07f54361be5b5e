/*
 * Copies four views of a receipt print form from an inflated layout into the fragment's fields,
 * and unbind later clears them. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when the id is missing or the view is of another type, so the layout must contain all four.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ReceiptPrintFormFragment_ViewBinding implements Unbinder {
  private ReceiptPrintFormFragment target;

  @UiThread
  public ReceiptPrintFormFragment_ViewBinding(ReceiptPrintFormFragment target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPrintFormFragment target = this.target;
    // unbind works once, because the target is nulled just below and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.header = null;
    target.recyclerView = null;
  }
}
