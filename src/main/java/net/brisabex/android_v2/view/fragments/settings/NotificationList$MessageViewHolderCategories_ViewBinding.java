/*
 * Links a NotificationList.MessageViewHolderCategories to the eleven child views of one inflated
 * category-error row. It finds each view in source by id and stores it in the holder's matching
 * field. unbind later nulls every one of those fields. ButterKnife.bind, called from the holder's
 * constructor, locates this class by name. The holder's @BindView ids and the ids used here must
 * therefore agree one for one.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class NotificationList$MessageViewHolderCategories_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. It is cleared on unbind and is then used to detect a
   * repeated call.
   */
  private NotificationList.MessageViewHolderCategories target;

  public NotificationList$MessageViewHolderCategories_ViewBinding(
      NotificationList.MessageViewHolderCategories target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when source has no view
    // with that id or the view is not of the requested class. A layout missing typeLabel, for
    // example, fails when the row is created rather than later during binding.
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.typeValue, "field 'typeValue'", TextView.class);
    target.fieldLabel = Utils.findRequiredViewAsType(source, R.id.fieldLabel, "field 'fieldLabel'", TextView.class);
    target.fieldValue = Utils.findRequiredViewAsType(source, R.id.fieldValue, "field 'fieldValue'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
    target.messageValue = Utils.findRequiredViewAsType(source, R.id.messageValue, "field 'messageValue'", TextView.class);
    target.userTip = Utils.findRequiredViewAsType(source, R.id.userTip, "field 'userTip'", TextView.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
  }

  @Override
  public void unbind() {
    NotificationList.MessageViewHolderCategories target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a later unbind throws even though the holder's
    // fields are already null.
    this.target = null;

    target.headerLabel = null;
    target.nameValue = null;
    target.typeLabel = null;
    target.typeValue = null;
    target.fieldLabel = null;
    target.fieldValue = null;
    target.messageLabel = null;
    target.messageValue = null;
    target.userTip = null;
    target.buttonDelete = null;
    target.buttonEdit = null;
  }
}
