/*
 * Links a NotificationList.MessageViewHolder, the generic error card, to its three label views and
 * three value views. The constructor fills the fields by id from source. unbind nulls them and
 * refuses a second call by throwing IllegalStateException. ButterKnife.bind in the holder's
 * constructor reaches this class by its name.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class NotificationList$MessageViewHolder_ViewBinding implements Unbinder {
  private NotificationList.MessageViewHolder target;

  public NotificationList$MessageViewHolder_ViewBinding(NotificationList.MessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when source lacks that id
    // or the view is not a TextView. The shared notification_message layout must therefore contain
    // all six ids.
    target.entityLabel = Utils.findRequiredViewAsType(source, R.id.entityLabel, "field 'entityLabel'", TextView.class);
    target.fieldLabel = Utils.findRequiredViewAsType(source, R.id.fieldLabel, "field 'fieldLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
    target.entityValue = Utils.findRequiredViewAsType(source, R.id.entityValue, "field 'entityValue'", TextView.class);
    target.fieldValue = Utils.findRequiredViewAsType(source, R.id.fieldValue, "field 'fieldValue'", TextView.class);
    target.messageValue = Utils.findRequiredViewAsType(source, R.id.messageValue, "field 'messageValue'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationList.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entityLabel = null;
    target.fieldLabel = null;
    target.messageLabel = null;
    target.entityValue = null;
    target.fieldValue = null;
    target.messageValue = null;
  }
}
