/*
 * Puts the three views of one transaction row into the row's ViewHolder fields, looked up by id in
 * the row view, and sets them back to null on unbind.
 */
package net.brisabex.android_v2.view.fragments.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MultipleExpenseFragment$TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleExpenseFragment.TransactionAdapter.ViewHolder target;

  @UiThread
  public MultipleExpenseFragment$TransactionAdapter$ViewHolder_ViewBinding(MultipleExpenseFragment.TransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the row
    // layout must contain all three views.
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", TextView.class);
    target.summ = Utils.findRequiredViewAsType(source, R.id.summ, "field 'summ'", EditText.class);
    target.deleteTransIcon = Utils.findRequiredViewAsType(source, R.id.deleteTransIcon, "field 'deleteTransIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleExpenseFragment.TransactionAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catName = null;
    target.summ = null;
    target.deleteTransIcon = null;
  }
}
