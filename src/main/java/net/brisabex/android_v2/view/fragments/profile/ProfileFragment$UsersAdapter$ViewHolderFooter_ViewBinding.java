/*
 * Wires the footer row's two views into its holder and releases them later. The constructor finds
 * the icon and the clickable whole-row layout in the row view; unbind clears both fields and works
 * only once.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ProfileFragment$UsersAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private ProfileFragment.UsersAdapter.ViewHolderFooter target;

  @UiThread
  public ProfileFragment$UsersAdapter$ViewHolderFooter_ViewBinding(ProfileFragment.UsersAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment.UsersAdapter.ViewHolderFooter target = this.target;
    // Clearing target before the fields makes a second unbind find null here and fail at once
    // rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.whole_item = null;
  }
}
