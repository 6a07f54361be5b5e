/*
 * Loads font files from the app assets, keeps them in a process-wide cache, and applies them to
 * whole view trees. set walks a view and all of its descendants, and for each text-capable view
 * calls getFont, which maps a Fonts constant to an asset file name and reads it through FontCache.
 * getUnderline is separate: it turns a string resource into underlined text using the App
 * singleton.
 */
package net.brisabex.android_v2.view.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Hashtable;

import net.brisabex.android_v2.view.App;

@SuppressWarnings("unused")
public class FontUtils {
    public enum Fonts {
        ROBOTO_NORMAL,
        ROBOTO_BOLD,
        ROBOTO_LIGHT,
        ROBOTO_ITALIC,

        CAVEAT_BOLD, CAVEAT_REGULAR
    }

    private static final String custom_font_normal = "Roboto-Regular.ttf";
    private static final String custom_font_bold = "Roboto-Bold.ttf";
    private static final String custom_font_light = "Roboto-Light.ttf";
    private static final String custom_font_italic = "Roboto-Italic.ttf";

    private static final String caveat_bold = "Caveat-Bold.ttf";
    private static final String caveat_regular = "Caveat-Regular.ttf";


    public static class FontCache {
        /**
         * Static and shared by all callers; Hashtable synchronizes each get and put. Two threads
         * missing the same font together may each load it, and the last put wins.
         */
        private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

        public static Typeface get(Context context, String font) {
            Typeface result = fontCache.get(font);

            if (result == null) {
                try {
                    result = Typeface.createFromAsset(context.getAssets(), font);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load returns null and is not cached, so the next call for that font
                    // tries the asset again.
                    return null;
                }
                fontCache.put(font, result);
            }
            return result;
        }
    }


    public static void set(View view, FontUtils.Fonts fontType) {
        if (view != null) {
            // Children are styled before the view itself. TextInputLayout is a ViewGroup, so its
            // inner EditText is reached here, and its own typeface is set further down.
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;

                for (int i = 0; i < vg.getChildCount(); i++) {
                    set(vg.getChildAt(i), fontType);
                }
            }
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(getFont(view.getContext(), fontType));
            }
            if (view instanceof EditText) {
                ((EditText) view).setTypeface(getFont(view.getContext(), fontType));
            }
            if (view instanceof Button) {
                ((Button) view).setTypeface(getFont(view.getContext(), fontType));
            }
            if (view instanceof RadioButton) {
                ((RadioButton) view).setTypeface(getFont(view.getContext(), fontType));
            }
            if (view instanceof TextInputLayout){
                ((TextInputLayout) view).setTypeface(getFont(view.getContext(), fontType));
            }

        }
    }

    public static Typeface getFont(Context context, FontUtils.Fonts fontType) {
        Typeface font = null;
        // fontType must not be null, because a switch on a null enum throws NullPointerException.
        // The result is null if the asset could not be loaded.
        switch (fontType) {
            case ROBOTO_NORMAL:
                font = FontCache.get(context, custom_font_normal);
                break;
            case ROBOTO_BOLD:
                font = FontCache.get(context, custom_font_bold);
                break;
            case ROBOTO_LIGHT:
                font = FontCache.get(context, custom_font_light);
                break;
            case ROBOTO_ITALIC:
                font = FontCache.get(context, custom_font_italic);
                break;

            case CAVEAT_BOLD:
                font =FontCache.get(context, caveat_bold);
                break;
            case CAVEAT_REGULAR:
                font = FontCache.get(context, caveat_regular);
                break;
        }
        return font;
    }

    public static SpannableString getUnderline(int stringId){
        SpannableString content = new SpannableString(App.getInstance().getString(stringId));
        // The span covers the whole string, from 0 to its length, and uses no flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

}
