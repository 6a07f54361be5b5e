/*
 * Assigns NotificationList's two buttons, header text and message RecyclerView from a root view by
 * ID, and nulls them again on unbind. A second unbind throws.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

@SuppressLint("NonConstantResourceId")
public class NotificationList_ViewBinding implements Unbinder {
  private NotificationList target;

  /**
   * Each lookup throws when its ID is missing from source or belongs to a view of another class,
   * so the layout must keep all four IDs and widget types.
   */
  @UiThread
  public NotificationList_ViewBinding(NotificationList target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'rvMessages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationList target = this.target;
    // Clearing the target first makes each binding usable for one unbind only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.header = null;
    target.rvMessages = null;
  }
}
