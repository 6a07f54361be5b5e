/*
 * Connects MonthSlideSettingsFragment's view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id under the given source view and casts the result
 * to the field's type. unbind sets every field back to null so the fragment no longer holds the
 * views. Binding must come first, and each binding can be released only once.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.customs.CustomNumberPicker;

public class MonthSlideSettingsFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment while bound and is null after unbind; a second unbind uses that null to
     * detect the repeat.
     */
    private MonthSlideSettingsFragment target;

    public MonthSlideSettingsFragment_ViewBinding(MonthSlideSettingsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", CustomNumberPicker.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", LinearLayout.class);
        target.fixed_option = Utils.findRequiredViewAsType(source, R.id.fixed_option, "field 'fixed_option'", RadioButton.class);
        target.slide_option = Utils.findRequiredViewAsType(source, R.id.slide_option, "field 'slide_option'", RadioButton.class);
        target.slide_option_layout = Utils.findRequiredViewAsType(source, R.id.slide_option_layout, "field 'slide_option_layout'", RelativeLayout.class);
        target.slide_option_name = Utils.findRequiredViewAsType(source, R.id.slide_option_name, "field 'slide_option_name'", TextView.class);
        target.slide_option_hint = Utils.findRequiredViewAsType(source, R.id.slide_option_hint, "field 'slide_option_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        MonthSlideSettingsFragment target = this.target;
        // this.target is cleared before the fields, so any later unbind call fails at once instead
        // of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonOk = null;
        target.header = null;
        target.hint = null;
        target.numberPicker = null;
        target.radioGroup = null;
        target.fixed_option = null;
        target.slide_option = null;
        target.slide_option_layout = null;
        target.slide_option_name = null;
        target.slide_option_hint = null;
    }
}
