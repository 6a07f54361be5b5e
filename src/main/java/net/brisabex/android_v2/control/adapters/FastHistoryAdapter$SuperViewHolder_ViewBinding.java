/*
 * Connects the shared row views of a FastHistoryAdapter.SuperViewHolder to the views inside a row
 * layout, and later detaches them. The constructor looks up each id in the given source view and
 * stores the result on the holder. unbind nulls every field and refuses a second call. Subclass
 * bindings call this constructor first and this unbind last, so the shared fields are filled
 * before their own and cleared after them.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class FastHistoryAdapter$SuperViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FastHistoryAdapter.SuperViewHolder target;

  public FastHistoryAdapter$SuperViewHolder_ViewBinding(FastHistoryAdapter.SuperViewHolder target,
      View source) {
    this.target = target;

    // footer uses a plain findViewById, so it stays null when the layout lacks the id.
    // bindViewHolderForTransaction checks it for null before use.
    target.footer = source.findViewById(R.id.footer);
    // A required lookup fails with an error naming the field when the id is absent or has another
    // type. Every row layout must therefore contain dc, the slide panel and the four icons.
    target.dc = Utils.findRequiredViewAsType(source, R.id.dc, "field 'dc'", RelativeLayout.class);
    target.right_slide_panel = Utils.findRequiredViewAsType(source, R.id.right_slide_panel, "field 'right_slide_panel'", RelativeLayout.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.info_icon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", ImageView.class);
    target.qr_icon = Utils.findRequiredViewAsType(source, R.id.qr_icon, "field 'qr_icon'", ImageView.class);
    // An optional lookup leaves the field null when the id is missing. The date, group, comment,
    // count and turnover views are each null-checked where rows are bound.
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.group = Utils.findOptionalViewAsType(source, R.id.group, "field 'group'", RelativeLayout.class);
    target.comment = Utils.findOptionalViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.transactions_count = Utils.findOptionalViewAsType(source, R.id.transactions_count, "field 'transactions_count'", TextView.class);
    target.turnover_expense = Utils.findOptionalViewAsType(source, R.id.turnover_expense, "field 'turnover_expense'", TextView.class);
    target.turnover_income = Utils.findOptionalViewAsType(source, R.id.turnover_income, "field 'turnover_income'", TextView.class);
  }

  @Override
  public void unbind() {
    FastHistoryAdapter.SuperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.footer = null;
    target.dc = null;
    target.right_slide_panel = null;
    target.delete_icon = null;
    target.edit_icon = null;
    target.info_icon = null;
    target.qr_icon = null;
    target.date = null;
    target.group = null;
    target.comment = null;
    target.transactions_count = null;
    target.turnover_expense = null;
    target.turnover_income = null;
  }
}
