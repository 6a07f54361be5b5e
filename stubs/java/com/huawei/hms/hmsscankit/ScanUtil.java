/*
 * Stand-in for Huawei scan kit's ScanUtil (the kit is served by no registry; this host has no
 * camera): startScan opens ScanKitActivity, which returns RESULT_CANCELED, or, when the system
 * property "hms.scan.text" holds a scanned text, RESULT_OK with an HmsScan of it under "SCAN_RESULT".
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    private static final int SUCCESS = 0;

    // The result Intent's extra; the scanned text travels to ScanKitActivity under the same key.
    static final String RESULT = "SCAN_RESULT";

    /**
     * The result reaches the activity's onActivityResult under requestCode.
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanKitActivity.class);
        intent.putExtra(RESULT, System.getProperty("hms.scan.text"));
        activity.startActivityForResult(intent, requestCode);
        return SUCCESS;
    }
}
