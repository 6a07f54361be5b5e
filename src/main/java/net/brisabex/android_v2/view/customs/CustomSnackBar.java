package net.brisabex.android_v2.view.customs;

import android.view.View;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

/**
 * Single entry point for the app's snackbars. Both forms return a material Snackbar, so callers
 * chain setAction, setActionTextColor and show on the result.
 */
public class CustomSnackBar {

    private CustomSnackBar() {
    }

    public static Snackbar make(View view, @StringRes int resId, int duration) {
        return Snackbar.make(view, resId, duration);
    }

    public static Snackbar make(View view, String text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
