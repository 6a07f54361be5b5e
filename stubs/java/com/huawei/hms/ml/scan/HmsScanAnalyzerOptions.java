/*
 * Stand-in for Huawei scan kit's HmsScanAnalyzerOptions (the kit is served by no registry): the
 * code types a scan looks for, as flags such as HmsScan.QRCODE_SCAN_TYPE.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {

        private int mode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int moreType : moreTypes)
                mode |= moreType;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
