/*
 * Connects the six views of a participant row to the holder's public fields and clears them again.
 * The constructor must run before the holder touches any of these fields. unbind nulls them all
 * and can run only once, because it clears target first and throws on a second call.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ProfileFragment$UsersAdapter$ViewHolderUser_ViewBinding implements Unbinder {
  private ProfileFragment.UsersAdapter.ViewHolderUser target;

  @UiThread
  public ProfileFragment$UsersAdapter$ViewHolderUser_ViewBinding(ProfileFragment.UsersAdapter.ViewHolderUser target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row view and the view to have the given class;
    // the quoted text names the field in the error raised otherwise.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.role_name = Utils.findRequiredViewAsType(source, R.id.role_name, "field 'role_name'", TextView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment.UsersAdapter.ViewHolderUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.email = null;
    target.username = null;
    target.role_name = null;
    target.edit_icon = null;
    target.delete_icon = null;
  }
}
