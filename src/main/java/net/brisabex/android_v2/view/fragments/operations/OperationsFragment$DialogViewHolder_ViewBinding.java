/*
 * Looks up the dialog holder's ten view fields by resource id inside a given root view and clears
 * them again on unbind. The constructor does every lookup at once and keeps the holder. Unbind
 * releases both the views and the holder, and may be called only once per binding.
 */
package net.brisabex.android_v2.view.fragments.operations;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class OperationsFragment$DialogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private OperationsFragment.DialogViewHolder target;

  public OperationsFragment$DialogViewHolder_ViewBinding(OperationsFragment.DialogViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given type. It throws if
    // the view is missing, and the quoted field name appears in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.join_two_operations_layout = Utils.findRequiredViewAsType(source, R.id.join_two_operations_layout, "field 'join_two_operations_layout'", RelativeLayout.class);
    target.merge_icon = Utils.findRequiredViewAsType(source, R.id.merge_icon, "field 'merge_icon'", ImageView.class);
    target.join_header = Utils.findRequiredViewAsType(source, R.id.join_header, "field 'join_header'", TextView.class);
    target.join_text = Utils.findRequiredViewAsType(source, R.id.join_text, "field 'join_text'", TextView.class);
    target.add_account_title_2 = Utils.findRequiredViewAsType(source, R.id.add_account_title_2, "field 'add_account_title_2'", TextView.class);
    target.split_operation_layout = Utils.findRequiredViewAsType(source, R.id.split_operation_layout, "field 'split_operation_layout'", RelativeLayout.class);
    target.split_icon = Utils.findRequiredViewAsType(source, R.id.split_icon, "field 'split_icon'", ImageView.class);
    target.split_header = Utils.findRequiredViewAsType(source, R.id.split_header, "field 'split_header'", TextView.class);
    target.split_text = Utils.findRequiredViewAsType(source, R.id.split_text, "field 'split_text'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationsFragment.DialogViewHolder target = this.target;
    // A repeated call finds target null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the dialog's views.
    target.title = null;
    target.join_two_operations_layout = null;
    target.merge_icon = null;
    target.join_header = null;
    target.join_text = null;
    target.add_account_title_2 = null;
    target.split_operation_layout = null;
    target.split_icon = null;
    target.split_header = null;
    target.split_text = null;
  }
}
