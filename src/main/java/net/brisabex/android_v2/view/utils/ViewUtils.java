/*
 * Small stateless helpers for views. They choose a plural word form for a count, show or hide the
 * soft keyboard, read the full display size, build a rounded colour shape, and fade a view in or
 * out while switching its visibility. Each method works on its own; the only shared dependency is
 * the App singleton, which getCounterWord uses to resolve string resources.
 */
package net.brisabex.android_v2.view.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.brisabex.android_v2.view.App;

@SuppressWarnings("unused")
public class ViewUtils {

    public static String getCounterWord(Integer counter, int one, int few, int many){
        String replaceOne = App.getInstance().getString(one);
        String replaceFew = App.getInstance().getString(few);
        String replaceMany = App.getInstance().getString(many);
        // The rule is applied to the decimal digits of the count. With a 1 in the tens place (11
        // to 19, 111, ...) the "many" form is used; otherwise a last digit of 1 gives "one", 2 to
        // 4 gives "few", and anything else, including 0, gives "many". So 12 gives many, 21 gives
        // one, 33 gives few and 5 gives many. A null counter becomes the text "null", which ends
        // in "l" and so gives "many".
        String counterString = String.valueOf(counter);


        //mean, if we have 12 objects, return word - Элементов - предпоследний символ - 1
        if (counterString.length()>=2) {
            if (counterString.substring(counterString.length()-2, counterString.length()-1).equals("1")){
                return replaceMany;
            }
        }

        //mean, if we have 21 objects, return word - Элемент - 1
        if (counterString.substring( counterString.length()-1).equals("1")) {
            return replaceOne;
        } else {
            //mean, if we have 33 objects, return word - Элемента - 3
            String lastDigit = counterString.substring( counterString.length()-1);
            if (lastDigit.equals("2") || lastDigit.equals("3") || lastDigit.equals("4")) {
                return replaceFew;
            } else {
                return replaceMany;
            }
        }
    }

    public static void showKeyboard(EditText editText){
        if (editText != null) {
            // Clearing focus first makes requestFocus take effect again even if the field already
            // had focus.
            editText.clearFocus();
            editText.requestFocus();
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard as a side effect of focus rather than an
            // explicit user request, so the system may decline to show it.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity act){
        try {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The window token comes from whichever view has focus; with no focused view nothing
            // is hidden, and any exception is printed and ignored.
            if (act.getCurrentFocus() != null && act.getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Point getDefaultResolution(Activity a) {
        Display display = a.getWindowManager().getDefaultDisplay();
        Point p = new Point();
        // getRealSize gives the whole display in pixels, including areas taken by system bars.
        display.getRealSize(p);
        return p;
    }

    public static GradientDrawable getGroupIcon(int color){
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // A 100 px radius rounds any side of up to 200 px fully, so small square views draw as
        // circles and wider ones as pills.
        shape.setCornerRadius(100f);
        return shape;
    }

    public static void setViewVisibleWithAlphaAnimation(View view, long duration){
        ObjectAnimator visibleAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        visibleAnim.setDuration(duration);
        visibleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible when the animation starts, so a GONE view appears at
                // alpha 0 and then fades to 1.
                view.setVisibility(View.VISIBLE);
            }
        });
        visibleAnim.start();
    }

    public static void setViewGoneWithAlphaAnimation(View view, long duration){
        ObjectAnimator goneAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        goneAnim.setDuration(duration);
        goneAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only when the fade ends. Alpha stays at 0 afterwards, and the
                // fade-in above starts from 0 anyway.
                view.setVisibility(View.GONE);
            }
        });
        goneAnim.start();
    }

}
