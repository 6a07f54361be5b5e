package net.brisabex.android_v2.view.fragments.google_vision;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import camera.BarcodeScannerStandIn;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.ReceiptJsonObjects;
import net.brisabex.android_v2.view.fragments.qrCode.FtsRequest;
import net.brisabex.android_v2.view.fragments.qrCode.FtsRequestHandler;

/**
 * The app's own QR scanner screen. The scanned text is checked with the server the way the other
 * scanner's result is (FtsRequest: the QR content, then checkQrCode). A receipt the server knows is
 * returned with RESULT_OK under "Barcode" and "BarcodeReceiptResponse"; no scan, a cancel or an
 * error returns RESULT_CANCELED.
 */
public class BarcodeCaptureActivity extends AppCompatActivity implements FtsRequestHandler {

    public static final String AUTO_FOCUS = "AutoFocus";
    public static final String USE_FLASH = "UseFlash";
    public static final String BARCODE_OBJECT = "Barcode";
    public static final String BARCODE_RECEIPT_RESPONSE = "BarcodeReceiptResponse";

    private BarcodeScannerStandIn barcodeScanner;
    /**
     * Set by the first detection, so a later resume does not scan again while it is checked.
     */
    private boolean barcodeDetected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_capture);

        boolean autoFocus = getIntent().getBooleanExtra(AUTO_FOCUS, false);
        boolean useFlash = getIntent().getBooleanExtra(USE_FLASH, false);
        barcodeScanner = new BarcodeScannerStandIn(autoFocus, useFlash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A detector that has nothing to report ends the screen as cancelled.
        if (!barcodeDetected && !barcodeScanner.start(this::onBarcodeDetected)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScanner.stop();
    }

    private void onBarcodeDetected(String text) {
        barcodeDetected = true;
        barcodeScanner.stop();
        // Trimmed as the other scanner's text is.
        new FtsRequest(this, text.trim()).invoke();
    }

    @Override
    public void handleReceiptResponse(String qrRawString, ReceiptJsonObjects.ReceiptResponse response) {
        Intent data = new Intent();
        data.putExtra(BARCODE_OBJECT, qrRawString);
        data.putExtra(BARCODE_RECEIPT_RESPONSE, response);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void handleUserTerminateSequence() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public ProgressDialog createProgressDialog() {
        return new ProgressDialog(this);
    }

    /**
     * The error is shown here; closing the message ends the screen as cancelled.
     */
    @Override
    public void handleReceiptError(Throwable throwable) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.database_send_error_with_msg)
                .setMessage(throwable.getMessage())
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }
}
