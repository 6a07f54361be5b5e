/*
 * Binds the six views of the review offer layout to the fragment's fields, throwing if an id is
 * missing or has the wrong type. Unbind clears them again.
 */
package net.brisabex.android_v2.view.fragments.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class OfferToGoogleReviewFragment_ViewBinding implements Unbinder {
  private OfferToGoogleReviewFragment target;

  public OfferToGoogleReviewFragment_ViewBinding(OfferToGoogleReviewFragment target,
      View source) {
    this.target = target;

    // The fragment's click listeners attach to rl and whole_window, both RelativeLayouts, so these
    // two must resolve here before the fragment sets them up.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.stars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'stars'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.whole_window = Utils.findRequiredViewAsType(source, R.id.whole_window, "field 'whole_window'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before its fields, so a second unbind finds null and throws rather than
    // clearing again.
    OfferToGoogleReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.header = null;
    target.text = null;
    target.stars = null;
    target.button = null;
    target.whole_window = null;
  }
}
