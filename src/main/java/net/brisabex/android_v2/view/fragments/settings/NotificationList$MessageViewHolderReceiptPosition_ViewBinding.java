/*
 * Links a NotificationList.MessageViewHolderReceiptPosition to the eight child views of one
 * inflated receipt-position error row. Its only button is Delete. Views are found in source by id,
 * cast to TextView or Button, and written into the holder's fields. unbind nulls them and clears
 * target, so any second call throws IllegalStateException.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class NotificationList$MessageViewHolderReceiptPosition_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is set to null once unbound.
   */
  private NotificationList.MessageViewHolderReceiptPosition target;

  public NotificationList$MessageViewHolderReceiptPosition_ViewBinding(
      NotificationList.MessageViewHolderReceiptPosition target, View source) {
    this.target = target;

    // If source lacks one of these ids, or holds a view of another type, findRequiredViewAsType
    // throws IllegalStateException quoting the field name. The holder constructor therefore fails
    // on a layout without, say, userTip.
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", TextView.class);
    target.fieldLabel = Utils.findRequiredViewAsType(source, R.id.fieldLabel, "field 'fieldLabel'", TextView.class);
    target.fieldValue = Utils.findRequiredViewAsType(source, R.id.fieldValue, "field 'fieldValue'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
    target.messageValue = Utils.findRequiredViewAsType(source, R.id.messageValue, "field 'messageValue'", TextView.class);
    target.userTip = Utils.findRequiredViewAsType(source, R.id.userTip, "field 'userTip'", TextView.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
  }

  @Override
  public void unbind() {
    NotificationList.MessageViewHolderReceiptPosition target = this.target;
    // A repeated unbind reaches this throw, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabel = null;
    target.nameValue = null;
    target.fieldLabel = null;
    target.fieldValue = null;
    target.messageLabel = null;
    target.messageValue = null;
    target.userTip = null;
    target.buttonDelete = null;
  }
}
