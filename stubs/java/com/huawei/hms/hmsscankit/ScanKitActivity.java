/*
 * Stand-in for Huawei scan kit's scanning screen (the kit is served by no registry; this host has
 * no camera): finishes at once, with the scanned text ScanUtil handed in as the result, if any.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(ScanUtil.RESULT);
        if (text != null)
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
        else
            setResult(RESULT_CANCELED);
        finish();
    }
}
