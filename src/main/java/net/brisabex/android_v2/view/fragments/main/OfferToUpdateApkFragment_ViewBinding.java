/*
 * Binds the update offer's header, label, button and cancel views by id, throwing if one is
 * missing or of another type. Unbind nulls them again.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class OfferToUpdateApkFragment_ViewBinding implements Unbinder {
  private OfferToUpdateApkFragment target;

  public OfferToUpdateApkFragment_ViewBinding(OfferToUpdateApkFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    // button_cancel is bound as a TextView, not a Button. The fragment only sets a click listener
    // on it, which any view supports.
    target.button_cancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'button_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    OfferToUpdateApkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.label = null;
    target.button = null;
    target.button_cancel = null;
  }
}
