/*
 * Links a NotificationList.MessageViewHolderTransactions to the eighteen child views of one
 * inflated transaction-error row. These are a header, label/value pairs for type, category,
 * account, date, amount, field and message, a user tip, and Edit and Delete buttons. The
 * constructor finds each view in source by id and assigns it to the holder's field of the same
 * name. unbind reverses this by nulling every field. ButterKnife.bind in the holder's constructor
 * finds this class by name. Adding or removing a @BindView in the holder therefore has to be
 * mirrored here in both the constructor and unbind.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class NotificationList$MessageViewHolderTransactions_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Nulled by unbind, which later uses it to reject a second call.
   */
  private NotificationList.MessageViewHolderTransactions target;

  public NotificationList$MessageViewHolderTransactions_ViewBinding(
      NotificationList.MessageViewHolderTransactions target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not a TextView or Button as
    // stated, makes findRequiredViewAsType throw IllegalStateException carrying the quoted field
    // description. A transaction layout missing any of the eighteen ids fails when the holder is
    // built.
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.typeValue, "field 'typeValue'", TextView.class);
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.categoryLabel, "field 'categoryLabel'", TextView.class);
    target.categoryValue = Utils.findRequiredViewAsType(source, R.id.categoryValue, "field 'categoryValue'", TextView.class);
    target.accountLabel = Utils.findRequiredViewAsType(source, R.id.accountLabel, "field 'accountLabel'", TextView.class);
    target.accountValue = Utils.findRequiredViewAsType(source, R.id.accountValue, "field 'accountValue'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'dateLabel'", TextView.class);
    target.dateValue = Utils.findRequiredViewAsType(source, R.id.dateValue, "field 'dateValue'", TextView.class);
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.amountLabel, "field 'amountLabel'", TextView.class);
    target.amountValue = Utils.findRequiredViewAsType(source, R.id.amountValue, "field 'amountValue'", TextView.class);
    target.fieldLabel = Utils.findRequiredViewAsType(source, R.id.fieldLabel, "field 'fieldLabel'", TextView.class);
    target.fieldValue = Utils.findRequiredViewAsType(source, R.id.fieldValue, "field 'fieldValue'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
    target.messageValue = Utils.findRequiredViewAsType(source, R.id.messageValue, "field 'messageValue'", TextView.class);
    target.userTip = Utils.findRequiredViewAsType(source, R.id.userTip, "field 'userTip'", TextView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
  }

  @Override
  public void unbind() {
    NotificationList.MessageViewHolderTransactions target = this.target;
    // Throws when bindings were already cleared. Capturing target in a local first lets the method
    // clear this.target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's eighteen view fields are cleared in the order they were assigned.
    target.headerLabel = null;
    target.typeLabel = null;
    target.typeValue = null;
    target.categoryLabel = null;
    target.categoryValue = null;
    target.accountLabel = null;
    target.accountValue = null;
    target.dateLabel = null;
    target.dateValue = null;
    target.amountLabel = null;
    target.amountValue = null;
    target.fieldLabel = null;
    target.fieldValue = null;
    target.messageLabel = null;
    target.messageValue = null;
    target.userTip = null;
    target.buttonEdit = null;
    target.buttonDelete = null;
  }
}
