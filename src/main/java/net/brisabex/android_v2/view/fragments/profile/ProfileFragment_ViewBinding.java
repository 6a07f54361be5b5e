/*
 * Binds the profile screen's fifteen widgets from the inflated layout into the fragment's
 * package-visible fields and releases them later. ButterKnife.bind in the fragment's onCreateView
 * creates this binding, and the fragment's setup methods read these fields right after, so each
 * lookup here has to succeed first. unbind reverses the work once, leaving every widget field
 * null.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    // Keeps the fragment so that unbind can later clear the same fields.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so a
    // layout without, say, until_label fails while the view is being bound, not at its first use.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.change_pass_button = Utils.findRequiredViewAsType(source, R.id.change_pass_button, "field 'change_pass_button'", Button.class);
    target.logout_button = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logout_button'", Button.class);
    target.users_header = Utils.findRequiredViewAsType(source, R.id.users_header, "field 'users_header'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.edittext_new_password = Utils.findRequiredViewAsType(source, R.id.edittext_new_password, "field 'edittext_new_password'", EditText.class);
    target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rv_users'", RecyclerView.class);
    target.ll_thank = Utils.findRequiredViewAsType(source, R.id.ll_thank, "field 'll_thank'", RelativeLayout.class);
    target.thank_label = Utils.findRequiredViewAsType(source, R.id.thank_label, "field 'thank_label'", TextView.class);
    target.until_label = Utils.findRequiredViewAsType(source, R.id.until_label, "field 'until_label'", TextView.class);
    target.thank_button = Utils.findRequiredViewAsType(source, R.id.thank_button, "field 'thank_button'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.icon = null;
    target.user_name = null;
    target.email = null;
    target.change_pass_button = null;
    target.logout_button = null;
    target.users_header = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.edittext_new_password = null;
    target.rv_users = null;
    target.ll_thank = null;
    target.thank_label = null;
    target.until_label = null;
    target.thank_button = null;
  }
}
