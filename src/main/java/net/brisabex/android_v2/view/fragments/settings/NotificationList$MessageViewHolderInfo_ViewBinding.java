/*
 * Links a NotificationList.MessageViewHolderInfo to the header, text, image and two buttons of one
 * inflated info-message row. It stores each view found by id in the holder. unbind clears the same
 * five fields and may run only once.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class NotificationList$MessageViewHolderInfo_ViewBinding implements Unbinder {
  private NotificationList.MessageViewHolderInfo target;

  public NotificationList$MessageViewHolderInfo_ViewBinding(
      NotificationList.MessageViewHolderInfo target, View source) {
    this.target = target;

    target.message_header = Utils.findRequiredViewAsType(source, R.id.message_header, "field 'message_header'", TextView.class);
    target.message_text = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'message_text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The field button_main_action is filled from the view with id button_mark_read. The
    // description string names the field, so a failure message shows the field name, not the id.
    target.button_main_action = Utils.findRequiredViewAsType(source, R.id.button_mark_read, "field 'button_main_action'", Button.class);
    target.button_additional_action = Utils.findRequiredViewAsType(source, R.id.button_additional_action, "field 'button_additional_action'", Button.class);
  }

  @Override
  public void unbind() {
    NotificationList.MessageViewHolderInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_header = null;
    target.message_text = null;
    target.image = null;
    target.button_main_action = null;
    target.button_additional_action = null;
  }
}
