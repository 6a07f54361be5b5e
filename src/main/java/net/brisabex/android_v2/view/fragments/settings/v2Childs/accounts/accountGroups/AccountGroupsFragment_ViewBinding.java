/*
 * Looks up the six views of the account-groups screen inside its inflated layout and stores them
 * in the fragment's fields, then nulls them again in unbind. The fragment binds during
 * onCreateView and unbinds in onDestroyView, after detaching the adapter from the list.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

public class AccountGroupsFragment_ViewBinding implements Unbinder {

  private AccountGroupsFragment target;

  /**
   * Each id must exist in source with the expected type, or binding throws an error naming the
   * quoted field.
   */
  public AccountGroupsFragment_ViewBinding(AccountGroupsFragment target, View source) {
    this.target = target;

    target.rvAccountGroups = Utils
        .findRequiredViewAsType(source, R.id.rvAccountGroups, "field 'rvAccountGroups'",
            RecyclerView.class);
    target.header = Utils
        .findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.fragment_name = Utils
        .findRequiredViewAsType(source, R.id.fragment_name, "field 'fragment_name'",
            TextView.class);
    target.hamburger = Utils
        .findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.addGroupButton = Utils
        .findRequiredViewAsType(source, R.id.addGroupButton, "field 'addGroupButton'",
            FloatingActionButton.class);
    target.none_account_groups_label = Utils
        .findRequiredViewAsType(source, R.id.none_account_groups_label, "field 'none_account_groups_label'",
            TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing the target first means a second unbind throws.
    AccountGroupsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvAccountGroups = null;
    target.header = null;
    target.fragment_name = null;
    target.hamburger = null;
    target.addGroupButton = null;
    target.none_account_groups_label = null;
  }
}
