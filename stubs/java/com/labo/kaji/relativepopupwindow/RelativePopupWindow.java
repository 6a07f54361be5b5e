/*
 * Stand-in for labo.kaji's RelativePopupWindow (the library is served by no registry): a
 * PopupWindow that shows itself above, below, beside or over its anchor, placed from the anchor's
 * location in its window.
 */
package com.labo.kaji.relativepopupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    // Positions for showOnAnchor: vertical ones, then horizontal ones; 0 centres on the anchor.
    private static final int ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    private static final int LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * The content view is measured here to place it (its own size where the popup's width or height
     * is not fixed); that measured size stays readable afterwards. For example, BELOW with CENTER
     * puts the popup's top at the anchor's bottom, centred on the anchor.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View contentView = getContentView();
        contentView.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        switch (vertPos) {
            case ABOVE:
                y -= height;
                break;
            case BELOW:
                y += anchor.getHeight();
                break;
            case ALIGN_TOP:
                break;
            case ALIGN_BOTTOM:
                y += anchor.getHeight() - height;
                break;
            default:
                y += (anchor.getHeight() - height) / 2;
                break;
        }
        switch (horizPos) {
            case LEFT:
                x -= width;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            case ALIGN_LEFT:
                break;
            case ALIGN_RIGHT:
                x += anchor.getWidth() - width;
                break;
            default:
                x += (anchor.getWidth() - width) / 2;
                break;
        }
        showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, y);
    }

    // A fixed size is measured exactly; WRAP_CONTENT, MATCH_PARENT or no size lets the content choose.
    private static int measureSpec(int size) {
        return size > 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
