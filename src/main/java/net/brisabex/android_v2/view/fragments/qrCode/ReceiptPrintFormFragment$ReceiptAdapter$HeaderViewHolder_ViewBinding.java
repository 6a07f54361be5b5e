/*
 * Attaches the seven text views of the receipt header row to the header holder's fields and clears
 * them on unbind. The constructor must run first, and a second unbind throws because target is
 * already null.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ReceiptPrintFormFragment$ReceiptAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private ReceiptPrintFormFragment.ReceiptAdapter.HeaderViewHolder target;

    public ReceiptPrintFormFragment$ReceiptAdapter$HeaderViewHolder_ViewBinding(ReceiptPrintFormFragment.ReceiptAdapter.HeaderViewHolder target,
            View source) {
        this.target = target;

        // Labels and values are bound separately. onBindViewHolder writes only the three value
        // views; the label views keep their layout text and only get a font in the holder.
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
        target.shop_label = Utils.findRequiredViewAsType(source, R.id.shop_label, "field 'shop_label'", TextView.class);
        target.amount_label = Utils.findRequiredViewAsType(source, R.id.amount_label, "field 'amount_label'", TextView.class);
        target.date_label = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'date_label'", TextView.class);
        target.shop_value = Utils.findRequiredViewAsType(source, R.id.shop_value, "field 'shop_value'", TextView.class);
        target.amount_value = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'amount_value'", TextView.class);
        target.date_value = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'date_value'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptPrintFormFragment.ReceiptAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields set in the constructor so the holder drops its references to
        // the row's views.
        target.header_text = null;
        target.shop_label = null;
        target.amount_label = null;
        target.date_label = null;
        target.shop_value = null;
        target.amount_value = null;
        target.date_value = null;
    }
}
