/*
 * Connects the fragment's header text, account list and hint text to its fields from the inflated
 * layout, and clears them on unbind. Each lookup throws if the id is missing or the view has
 * another type. A second unbind throws because target is nulled first.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PushNotificationLinkAccountFragment_ViewBinding implements Unbinder {
  private PushNotificationLinkAccountFragment target;

  @UiThread
  public PushNotificationLinkAccountFragment_ViewBinding(PushNotificationLinkAccountFragment target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotificationLinkAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy.
    target.header = null;
    target.recyclerView = null;
    target.tvHint = null;
  }
}
