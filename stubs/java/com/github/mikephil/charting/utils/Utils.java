/*
 * Stand-in for MPAndroidChart's Utils (the library is served by no registry): converts between dp
 * and pixels with the display metrics taken from the Context given to init.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class Utils {

    private static DisplayMetrics mMetrics;

    /**
     * Takes the display metrics of the context's resources; later calls replace them.
     */
    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Before init, the system display metrics are used.
     */
    public static float convertDpToPixel(float dp) {
        return dp * getMetrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / getMetrics().density;
    }

    private static DisplayMetrics getMetrics() {
        return mMetrics != null ? mMetrics : Resources.getSystem().getDisplayMetrics();
    }
}
