/*
 * Binds the account row holder's view fields to the views with matching ids inside one inflated
 * row, and releases them again. The constructor looks up each required view, casts it to the
 * field's widget type and stores it on the target holder. unbind then nulls every field and
 * forgets the target, so each binding can be released only once.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountGroupContentAdapter$AccountVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which marks the binding
   * as released.
   */
  private AccountGroupContentAdapter.AccountVH target;

  @UiThread
  public AccountGroupContentAdapter$AccountVH_ViewBinding(AccountGroupContentAdapter.AccountVH target,
      View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws at construction if the row layout lacks one of
    // these ids or the view there has another type, with the quoted field name in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.eye_slash_icon = Utils.findRequiredViewAsType(source, R.id.eye_slash_icon, "field 'eye_slash_icon'", ImageView.class);
    target.bank_status = Utils.findRequiredViewAsType(source, R.id.bank_status, "field 'bank_status'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
    target.slide_panel = Utils.findRequiredViewAsType(source, R.id.slide_panel, "field 'slide_panel'", RelativeLayout.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.qr_icon = Utils.findRequiredViewAsType(source, R.id.qr_icon, "field 'qr_icon'", ImageView.class);
    target.info_icon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", ImageView.class);
    target.threeDots = Utils.findRequiredViewAsType(source, R.id.threeDots, "field 'threeDots'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the view fields below can
    // still be nulled through it.
    AccountGroupContentAdapter.AccountVH target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconPic = null;
    target.eye_slash_icon = null;
    target.bank_status = null;
    target.name = null;
    target.rlAccount = null;
    target.signChar = null;
    target.slide_panel = null;
    target.delete_icon = null;
    target.edit_icon = null;
    target.qr_icon = null;
    target.info_icon = null;
    target.threeDots = null;
  }
}
