/*
 * Stand-in for the QuadFlask colour picker's ColorPickerView (the library is served by no
 * registry): a colour preview over red, green and blue sliders, built in code.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerView extends LinearLayout {

    /**
     * Kept for the builder's wheelType; the sliders look the same for every type.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final View preview;
    private final SeekBar red, green, blue;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, 0);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, padding * 3));
        red = addSlider(context);
        green = addSlider(context);
        blue = addSlider(context);
    }

    private SeekBar addSlider(Context context) {
        SeekBar slider = new SeekBar(context);
        slider.setMax(255);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preview.setBackgroundColor(getSelectedColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return slider;
    }

    /**
     * The alpha of the given colour is dropped: the picker offers opaque colours only.
     */
    public void setInitialColor(int color) {
        red.setProgress(Color.red(color));
        green.setProgress(Color.green(color));
        blue.setProgress(Color.blue(color));
        preview.setBackgroundColor(getSelectedColor());
    }

    /**
     * Always opaque, so its hex string has eight digits.
     */
    public int getSelectedColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }
}
