/*
 * Wires the views of an account-group content screen into the matching fields of its fragment, and
 * later releases them. The constructor looks up each view by id inside the inflated root and casts
 * it to the field's type. unbind clears every field and the stored target, so the fragment stops
 * referencing the destroyed view tree. Construction must come after inflation, and unbind may run
 * only once per instance.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

public class AccountGroupContentFragment_ViewBinding implements Unbinder {

  private AccountGroupContentFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the error
   * names the field from its quoted description. A layout missing any of these twelve ids
   * therefore cannot be bound.
   */
  public AccountGroupContentFragment_ViewBinding(AccountGroupContentFragment target, View source) {
    this.target = target;

    target.header = Utils
        .findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.rvAccounts = Utils
        .findRequiredViewAsType(source, R.id.rvAccounts, "field 'rvAccounts'",
            RecyclerView.class);
    target.fragment_name = Utils
        .findRequiredViewAsType(source, R.id.fragment_name, "field 'fragment_name'",
            TextView.class);
    target.hamburger = Utils
        .findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.addAccountButton = Utils
        .findRequiredViewAsType(source, R.id.addAccountButton, "field 'addAccountButton'",
            FloatingActionButton.class);
    target.threeDots = Utils
        .findRequiredViewAsType(source, R.id.threeDots, "field 'threeDots'", ImageView.class);
    target.rlOptionsMenuContainer = Utils
        .findRequiredViewAsType(source, R.id.rlOptionsMenuContainer, "field 'rlOptionsMenuContainer'",
            RelativeLayout.class);
    target.rlRename = Utils
        .findRequiredViewAsType(source, R.id.rlRename, "field 'rlRename'", RelativeLayout.class);
    target.rlDelete = Utils
        .findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.tvRename = Utils
        .findRequiredViewAsType(source, R.id.tvRename, "field 'tvRename'", TextView.class);
    target.tvDelete = Utils
        .findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.none_accounts_in_groups_label = Utils.findRequiredViewAsType(source,
        R.id.none_accounts_in_groups_label, "field 'none_accounts_in_groups_label'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of running again.
    AccountGroupContentFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.header = null;
    target.rvAccounts = null;
    target.fragment_name = null;
    target.hamburger = null;
    target.addAccountButton = null;
    target.threeDots = null;
    target.rlOptionsMenuContainer = null;
    target.rlRename = null;
    target.rlDelete = null;
    target.tvRename = null;
    target.tvDelete = null;
    target.none_accounts_in_groups_label = null;
  }
}
