/*
 * Copies the congratulation screen's background and center image views into the fragment's fields,
 * and unbind clears them. A lookup fails when the view is missing or has the wrong type.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class CongratulationFragment_ViewBinding implements Unbinder {
  private CongratulationFragment target;

  @UiThread
  public CongratulationFragment_ViewBinding(CongratulationFragment target, View source) {
    this.target = target;

    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.centerImage = Utils.findRequiredViewAsType(source, R.id.centerImage, "field 'centerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationFragment target = this.target;
    // unbind works only once, because the target is nulled next and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.centerImage = null;
  }
}
