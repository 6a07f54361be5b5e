/*
 * Connects TeamMemberFragment's @BindView fields to the views of its inflated layout and later
 * clears them. The fragment's ButterKnife.bind(this, view) call builds this object from the
 * fragment and its root view, and each field is filled in the constructor. unbind reverses this so
 * the fragment stops holding views from a destroyed hierarchy.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class TeamMemberFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; a null value marks the bindings as already cleared.
   */
  private TeamMemberFragment target;

  @UiThread
  public TeamMemberFragment_ViewBinding(TeamMemberFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. It throws,
    // quoting the field description, when the id is absent or the view has another type, so the
    // layout must contain every id listed here.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rlUserDetails = Utils.findRequiredViewAsType(source, R.id.rlUserDetails, "field 'rlUserDetails'", RelativeLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.rl_accounts = Utils.findRequiredViewAsType(source, R.id.rl_accounts, "field 'rl_accounts'", RelativeLayout.class);
    target.account_header = Utils.findRequiredViewAsType(source, R.id.account_header, "field 'account_header'", TextView.class);
    target.rv_account_list = Utils.findRequiredViewAsType(source, R.id.rv_account_list, "field 'rv_account_list'", RecyclerView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
    target.rbAdmin = Utils.findRequiredViewAsType(source, R.id.rbAdmin, "field 'rbAdmin'", RadioButton.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rbUser, "field 'rbUser'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rlUserDetails = null;
    target.llIcon = null;
    target.icon = null;
    target.email = null;
    target.username = null;
    target.hint = null;
    target.rl_accounts = null;
    target.account_header = null;
    target.rv_account_list = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.rgRole = null;
    target.rbAdmin = null;
    target.rbUser = null;
  }
}
