/*
 * Connects the views of one account-group list row to the fields of its view holder. The
 * constructor fills them by id lookup, and unbind nulls them. The holder's own constructor
 * performs the bind, so every field is set before the font, listener and visibility setup touch
 * them.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountGroupsAdapter$AccountGroupViewHolder_ViewBinding implements Unbinder {

  private AccountGroupsAdapter.AccountGroupViewHolder target;

  /**
   * All nine views are required: a row layout missing any id, or holding a view of another type,
   * throws here, and the quoted field name appears in that error.
   */
  public AccountGroupsAdapter$AccountGroupViewHolder_ViewBinding(AccountGroupsAdapter.AccountGroupViewHolder target,
      View source) {
    this.target = target;

    target.rlGroup = Utils
        .findRequiredViewAsType(source, R.id.rlGroup, "field 'rlGroup'", RelativeLayout.class);
    target.name = Utils
        .findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.slide_panel = Utils
        .findRequiredViewAsType(source, R.id.slide_panel, "field 'slide_panel'", RelativeLayout.class);
    target.delete_icon = Utils
        .findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.edit_icon = Utils
        .findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.qr_icon = Utils
        .findRequiredViewAsType(source, R.id.qr_icon, "field 'qr_icon'", ImageView.class);
    target.info_icon = Utils
        .findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", ImageView.class);
    target.threeDots = Utils
        .findRequiredViewAsType(source, R.id.threeDots, "field 'threeDots'", ImageView.class);
    target.counter = Utils
        .findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target first makes a repeated unbind throw rather than run twice.
    AccountGroupsAdapter.AccountGroupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlGroup = null;
    target.name = null;
    target.slide_panel = null;
    target.delete_icon = null;
    target.edit_icon = null;
    target.qr_icon = null;
    target.info_icon = null;
    target.threeDots = null;
    target.counter = null;
  }
}
