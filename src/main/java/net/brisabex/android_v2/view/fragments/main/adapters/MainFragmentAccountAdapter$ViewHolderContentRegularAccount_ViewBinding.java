/*
 * Looks up each child view of an account row by its resource id, casts it to the expected widget
 * type and stores it in the matching public field of the row holder. unbind nulls those same
 * fields so the holder no longer refers to the views. The constructor must run first, and unbind
 * can succeed only once.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MainFragmentAccountAdapter$ViewHolderContentRegularAccount_ViewBinding implements Unbinder {
  private MainFragmentAccountAdapter.ViewHolderContentRegularAccount target;

  public MainFragmentAccountAdapter$ViewHolderContentRegularAccount_ViewBinding(MainFragmentAccountAdapter.ViewHolderContentRegularAccount target,
      View source) {
    this.target = target;

    // Each lookup is required, so a view missing from the layout or of another type fails here;
    // the quoted text names the field in that failure.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.iconSelectRing = Utils.findRequiredViewAsType(source, R.id.iconSelectRing, "field 'iconSelectRing'", ImageView.class);
    target.bank_status = Utils.findRequiredViewAsType(source, R.id.bank_status, "field 'bank_status'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field named sum is bound to the id summ.
    target.sum = Utils.findRequiredViewAsType(source, R.id.summ, "field 'sum'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
  }

  @Override
  public void unbind() {
    MainFragmentAccountAdapter.ViewHolderContentRegularAccount target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconPic = null;
    target.iconSelectRing = null;
    target.bank_status = null;
    target.name = null;
    target.sum = null;
    target.rlAccount = null;
    target.signChar = null;
  }
}
