/*
 * Stand-in for the camera barcode detector (a camera device and a detector library that no registry
 * serves): it "scans" the text held in the system property "barcode.scan.text"; with none set it
 * reports nothing.
 */
package camera;

import android.os.Handler;
import android.os.Looper;

public class BarcodeScannerStandIn {

    public static final String SCAN_TEXT_PROPERTY = "barcode.scan.text";

    /**
     * Told the raw text of a scanned barcode, on the main thread.
     */
    public interface OnBarcodeDetected {
        void onBarcodeDetected(String text);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A camera would focus and light the scene by these; the stand-in has neither.
     */
    public BarcodeScannerStandIn(boolean autoFocus, boolean useFlash) {
    }

    /**
     * Hands the property's text to the listener as the next main-thread message and returns true.
     * Returns false, and reports nothing, when no text is set.
     */
    public boolean start(OnBarcodeDetected listener) {
        String text = System.getProperty(SCAN_TEXT_PROPERTY);
        if (text == null || text.isEmpty())
            return false;
        handler.post(() -> listener.onBarcodeDetected(text));
        return true;
    }

    /**
     * A result not yet handed over is dropped.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
