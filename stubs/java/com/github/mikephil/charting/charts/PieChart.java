/*
 * Stand-in for MPAndroidChart's PieChart (the library is served by no registry): a plain View that
 * draws the slices handed to setSlices as a full pie, one colour per slice.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float[] values = new float[0];
    private int[] colors = new int[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each slice gets an angle in proportion to its value and the colour at the same index; values
     * of zero or less are not drawn. The chart redraws at once.
     */
    public void setSlices(float[] values, int[] colors) {
        this.values = values;
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (float value : values)
            if (value > 0)
                total += value;
        if (total <= 0)
            return;
        // The pie is the largest circle centred in the view's padded area.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The first slice starts at the top and the slices follow clockwise.
        float startAngle = -90;
        for (int i = 0; i < values.length; i++) {
            if (values[i] <= 0)
                continue;
            float sweepAngle = values[i] / total * 360;
            paint.setColor(colors[i]);
            canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            startAngle += sweepAngle;
        }
    }
}
