/*
 * Attaches the footer row's QR image view to its view holder field and releases it on unbind. The
 * constructor must run first, and calling unbind a second time throws because target is already
 * null.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ReceiptPrintFormFragment$ReceiptAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private ReceiptPrintFormFragment.ReceiptAdapter.FooterViewHolder target;

    public ReceiptPrintFormFragment$ReceiptAdapter$FooterViewHolder_ViewBinding(ReceiptPrintFormFragment.ReceiptAdapter.FooterViewHolder target,
            View source) {
        this.target = target;

        // Throws if the footer layout lacks this id or the view found is not an ImageView.
        target.qr_code_image = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'qr_code_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReceiptPrintFormFragment.ReceiptAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qr_code_image = null;
    }
}
