/*
 * Connects the account row's name text, id text and icon to the matching fields of the
 * link-account view holder, and clears them later. The constructor fills the fields from the
 * inflated row view, and unbind empties them; unbind can run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PushNotificationLinkAccountFragment$AccountLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushNotificationLinkAccountFragment.AccountLinkAdapter.ViewHolder target;

  @UiThread
  public PushNotificationLinkAccountFragment$AccountLinkAdapter$ViewHolder_ViewBinding(
      PushNotificationLinkAccountFragment.AccountLinkAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row layout lacks the id or the
    // view has another type, so a bad layout edit shows up as soon as a row is created.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.accountId = Utils.findRequiredViewAsType(source, R.id.accountId, "field 'accountId'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotificationLinkAccountFragment.AccountLinkAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.accountId = null;
    target.icon = null;
  }
}
