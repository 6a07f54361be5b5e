/*
 * Connects FreePremiumRequestDialog's annotated view fields to the views of an inflated layout,
 * and clears them again. The constructor looks up each id in the source view, requires it to exist
 * with the stated type, and stores it in the matching field. unbind nulls every field and forgets
 * the target, so a second unbind throws IllegalStateException.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class FreePremiumRequestDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private FreePremiumRequestDialog target;

  @UiThread
  public FreePremiumRequestDialog_ViewBinding(FreePremiumRequestDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name appears in that error message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    target.hintText2 = Utils.findRequiredViewAsType(source, R.id.hintText2, "field 'hintText2'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.bCheckState = Utils.findRequiredViewAsType(source, R.id.bCheckState, "field 'bCheckState'", Button.class);
    target.bSendRequest = Utils.findRequiredViewAsType(source, R.id.bSendRequest, "field 'bSendRequest'", Button.class);
    target.glStateInfo = Utils.findRequiredViewAsType(source, R.id.glStateInfo, "field 'glStateInfo'", GridLayout.class);
    target.tvActiveHint = Utils.findRequiredViewAsType(source, R.id.tvActiveHint, "field 'tvActiveHint'", TextView.class);
    target.tvPrevTimeHint = Utils.findRequiredViewAsType(source, R.id.tvPrevTimeHint, "field 'tvPrevTimeHint'", TextView.class);
    target.tvNextTimeHint = Utils.findRequiredViewAsType(source, R.id.tvNextTimeHint, "field 'tvNextTimeHint'", TextView.class);
    target.tvActiveValue = Utils.findRequiredViewAsType(source, R.id.tvActiveValue, "field 'tvActiveValue'", TextView.class);
    target.tvPrevTimeValue = Utils.findRequiredViewAsType(source, R.id.tvPrevTimeValue, "field 'tvPrevTimeValue'", TextView.class);
    target.tvNextTimeValue = Utils.findRequiredViewAsType(source, R.id.tvNextTimeValue, "field 'tvNextTimeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FreePremiumRequestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to its view hierarchy.
    target.header = null;
    target.hintText = null;
    target.hintText2 = null;
    target.progress = null;
    target.bCheckState = null;
    target.bSendRequest = null;
    target.glStateInfo = null;
    target.tvActiveHint = null;
    target.tvPrevTimeHint = null;
    target.tvNextTimeHint = null;
    target.tvActiveValue = null;
    target.tvPrevTimeValue = null;
    target.tvNextTimeValue = null;
  }
}
