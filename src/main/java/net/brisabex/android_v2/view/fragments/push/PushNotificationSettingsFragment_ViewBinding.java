/*
 * Connects the thirteen views of the push settings layout to the settings fragment's fields, and
 * clears all of them on unbind. Each lookup checks both presence and type, so a renamed id or a
 * changed widget class fails with an exception naming the field as soon as the fragment binds.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PushNotificationSettingsFragment_ViewBinding implements Unbinder {
  private PushNotificationSettingsFragment target;

  @UiThread
  public PushNotificationSettingsFragment_ViewBinding(PushNotificationSettingsFragment target,
      View source) {
    this.target = target;

    // Here the header is an ImageView, unlike the TextView header of the link-account screen,
    // whose id has the same name.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragmentName, "field 'fragmentName'", TextView.class);
    // The clickable rows use camel-case ids and their labels use snake-case ids, so each button
    // and its label are separate views.
    target.openNotificationSettingsButton = Utils.findRequiredViewAsType(source, R.id.openNotificationSettingsButton, "field 'openNotificationSettingsButton'", RelativeLayout.class);
    target.openNotificationSettings = Utils.findRequiredViewAsType(source, R.id.open_notification_settings, "field 'openNotificationSettings'", TextView.class);
    target.linkAccountButton = Utils.findRequiredViewAsType(source, R.id.linkAccountButton, "field 'linkAccountButton'", RelativeLayout.class);
    target.linkAccount = Utils.findRequiredViewAsType(source, R.id.link_account, "field 'linkAccount'", TextView.class);
    target.sendNotificationButton = Utils.findRequiredViewAsType(source, R.id.sendNotificationButton, "field 'sendNotificationButton'", RelativeLayout.class);
    target.sendNotification = Utils.findRequiredViewAsType(source, R.id.send_notification, "field 'sendNotification'", TextView.class);
    // detailsButton is a Button, which the fragment styles and handles clicks on like the other
    // controls.
    target.detailsButton = Utils.findRequiredViewAsType(source, R.id.detailsButton, "field 'detailsButton'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.updateRulesButton = Utils.findRequiredViewAsType(source, R.id.updateRulesButton, "field 'updateRulesButton'", RelativeLayout.class);
    target.updateRules = Utils.findRequiredViewAsType(source, R.id.update_rules, "field 'updateRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotificationSettingsFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the old view hierarchy; the fields must not be read after this
    // until the fragment binds a new view.
    target.header = null;
    target.hamburger = null;
    target.fragmentName = null;
    target.openNotificationSettingsButton = null;
    target.openNotificationSettings = null;
    target.linkAccountButton = null;
    target.linkAccount = null;
    target.sendNotificationButton = null;
    target.sendNotification = null;
    target.detailsButton = null;
    target.tvHint = null;
    target.updateRulesButton = null;
    target.updateRules = null;
  }
}
