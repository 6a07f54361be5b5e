/*
 * Stand-in for the QuadFlask colour picker's ColorPickerClickListener (the library is served by no
 * registry): what the picker dialog's positive button hands the chosen colour to.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /**
     * allColors holds the colours of all the picker's slots; this picker has one slot, the
     * selected colour.
     */
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
