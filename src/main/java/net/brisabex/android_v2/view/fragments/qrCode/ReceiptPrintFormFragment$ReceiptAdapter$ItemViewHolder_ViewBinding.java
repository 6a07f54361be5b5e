/*
 * Attaches the name, sum and price-by-quantity text views of one receipt position row to the item
 * holder and clears them on unbind. unbind may run only once, since a second call finds target
 * null and throws.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ReceiptPrintFormFragment$ReceiptAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ReceiptPrintFormFragment.ReceiptAdapter.ItemViewHolder target;

    public ReceiptPrintFormFragment$ReceiptAdapter$ItemViewHolder_ViewBinding(ReceiptPrintFormFragment.ReceiptAdapter.ItemViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view found is not a TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
        target.price_count = Utils.findRequiredViewAsType(source, R.id.price_count, "field 'price_count'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptPrintFormFragment.ReceiptAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.sum = null;
        target.price_count = null;
    }
}
