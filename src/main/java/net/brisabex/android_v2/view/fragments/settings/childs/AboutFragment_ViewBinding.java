/*
 * Fills AboutFragment's @BindView fields. The constructor looks up each view by id in the inflated
 * layout and assigns it to the matching field, and unbind sets them back to null. ButterKnife.bind
 * finds this class from the target's class name and calls the constructor.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

// Generated code from Butter Knife. Do not modify!
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind nulls it; null here means the bindings were already cleared.
   */
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from the layout or the view
    // has another type. A layout that drops one of these views therefore fails at bind time.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.image_thank = Utils.findRequiredViewAsType(source, R.id.image_thank, "field 'image_thank'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.image_thank = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.line = null;
    target.app_version = null;
    target.privacy_policy = null;
  }
}
