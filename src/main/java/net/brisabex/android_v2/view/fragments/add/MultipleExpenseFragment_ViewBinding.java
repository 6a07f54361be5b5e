/*
 * Looks up the fragment's nine views by id in the inflated root and puts them into its fields. On
 * unbind it sets all of them back to null so the fragment no longer holds its views. The fragment
 * triggers this binding by calling ButterKnife.bind right after inflating its layout.
 */
package net.brisabex.android_v2.view.fragments.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MultipleExpenseFragment_ViewBinding implements Unbinder {
  private MultipleExpenseFragment target;

  @UiThread
  public MultipleExpenseFragment_ViewBinding(MultipleExpenseFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing from the layout or the view has
    // another type, so fragment_multiple_expense must contain all nine views.
    target.invisibleET = Utils.findRequiredViewAsType(source, R.id.invisibleET, "field 'invisibleET'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.hintChooseCat = Utils.findRequiredViewAsType(source, R.id.hintChooseCat, "field 'hintChooseCat'", TextView.class);
    target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", TextView.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.dateButton = Utils.findRequiredViewAsType(source, R.id.dateButton, "field 'dateButton'", Button.class);
  }

  @Override
  public void unbind() {
    MultipleExpenseFragment target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any access through these fragment fields finds null until the views are
    // bound again.
    target.invisibleET = null;
    target.tvTotalAmount = null;
    target.hintChooseCat = null;
    target.account_name = null;
    target.category_name = null;
    target.categoryList = null;
    target.transactionList = null;
    target.btnDone = null;
    target.dateButton = null;
  }
}
