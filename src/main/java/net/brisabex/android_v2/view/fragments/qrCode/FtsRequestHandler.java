/*
 * Callbacks FtsRequest uses to report a receipt lookup and to obtain its progress dialog and
 * localized strings. It calls all of them on the main thread.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.app.ProgressDialog;

import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;

public interface FtsRequestHandler {
    void handleReceiptResponse(String qrRawString, ReceiptJsonObjects.ReceiptResponse response);
    void handleUserTerminateSequence();
    String getString(int resId);

    ProgressDialog createProgressDialog();

    void handleReceiptError(Throwable throwable);
}
