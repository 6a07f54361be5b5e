package net.brisabex.android_v2.view.customs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its image fitted and centered, and lets the user zoom it with two fingers
 * (up to MAX_ZOOM times the fitted size) and pan it while zoomed. The image never leaves a gap at
 * an edge it covers, and stays centered along a side it does not fill.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size, from 1 to MAX_ZOOM.
     */
    private float zoom = 1f;
    private float lastFocusX;
    private float lastFocusY;
    private int lastPointerCount;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = newZoom / zoom;
                zoom = newZoom;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        fitImage();
    }

    /**
     * The part of the image visible in this view, as fractions of the image's width and height:
     * (0, 0, 1, 1) when the whole image is shown, (0.25, 0.25, 0.75, 0.75) for the center at
     * twice the fitted size.
     */
    public RectF getZoomedRect() {
        RectF shown = getShownImageRect();
        if (shown == null || shown.width() <= 0 || shown.height() <= 0) {
            return new RectF(0f, 0f, 1f, 1f);
        }
        float left = Math.max(0f, -shown.left / shown.width());
        float top = Math.max(0f, -shown.top / shown.height());
        float right = Math.min(1f, (getWidth() - shown.left) / shown.width());
        float bottom = Math.min(1f, (getHeight() - shown.top) / shown.height());
        return new RectF(left, top, right, bottom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set a drawable before init has run.
        if (scaleDetector != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);

        // Panning follows the center of all fingers. When a finger is added or lifted the center
        // jumps, so the reference point is taken again instead of moving the image.
        int pointerCount = event.getPointerCount();
        int action = event.getActionMasked();
        boolean pointerLeaving = action == MotionEvent.ACTION_POINTER_UP;
        float sumX = 0f;
        float sumY = 0f;
        int counted = 0;
        for (int i = 0; i < pointerCount; i++) {
            if (pointerLeaving && i == event.getActionIndex()) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            counted++;
        }
        float focusX = counted > 0 ? sumX / counted : 0f;
        float focusY = counted > 0 ? sumY / counted : 0f;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastFocusX = focusX;
                lastFocusY = focusY;
                lastPointerCount = counted;
                break;
            case MotionEvent.ACTION_MOVE:
                if (counted == lastPointerCount) {
                    imageMatrix.postTranslate(focusX - lastFocusX, focusY - lastFocusY);
                    keepInside();
                }
                lastFocusX = focusX;
                lastFocusY = focusY;
                lastPointerCount = counted;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastFocusX = focusX;
                lastFocusY = focusY;
                lastPointerCount = counted;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    /**
     * Shows the whole image, centered, at the largest size that fits, and resets the zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        zoom = 1f;
        imageMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float drawableWidth = drawable.getIntrinsicWidth();
            float drawableHeight = drawable.getIntrinsicHeight();
            float scale = Math.min(getWidth() / drawableWidth, getHeight() / drawableHeight);
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((getWidth() - drawableWidth * scale) / 2f, (getHeight() - drawableHeight * scale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    /**
     * Moves the image back so that it covers the view along each side where it is larger, and
     * centers it along each side where it is smaller.
     */
    private void keepInside() {
        RectF shown = getShownImageRect();
        if (shown != null) {
            float dx = 0f;
            float dy = 0f;
            if (shown.width() <= getWidth()) {
                dx = (getWidth() - shown.width()) / 2f - shown.left;
            } else if (shown.left > 0) {
                dx = -shown.left;
            } else if (shown.right < getWidth()) {
                dx = getWidth() - shown.right;
            }
            if (shown.height() <= getHeight()) {
                dy = (getHeight() - shown.height()) / 2f - shown.top;
            } else if (shown.top > 0) {
                dy = -shown.top;
            } else if (shown.bottom < getHeight()) {
                dy = getHeight() - shown.bottom;
            }
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
    }

    /**
     * The image's rectangle in view coordinates, or null without a sized drawable.
     */
    private RectF getShownImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        return rect;
    }
}
