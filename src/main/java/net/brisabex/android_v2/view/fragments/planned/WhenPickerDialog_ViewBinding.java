/*
 * Connects WhenPickerDialog's view fields to the views with matching ids in the inflated layout,
 * and clears them again. The constructor runs when ButterKnife.bind is called in onCreateView, so
 * every field is set before initViewAppearance uses it. unbind nulls the same fields and may be
 * called only once per binding.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class WhenPickerDialog_ViewBinding implements Unbinder {
  private WhenPickerDialog target;

  public WhenPickerDialog_ViewBinding(WhenPickerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is absent from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbDayly = Utils.findRequiredViewAsType(source, R.id.rbDayly, "field 'rbDayly'", RadioButton.class);
    target.rbWeekly = Utils.findRequiredViewAsType(source, R.id.rbWeekly, "field 'rbWeekly'", RadioButton.class);
    target.rbMonthly = Utils.findRequiredViewAsType(source, R.id.rbMonthly, "field 'rbMonthly'", RadioButton.class);
    target.rbExactDay = Utils.findRequiredViewAsType(source, R.id.rbExactDay, "field 'rbExactDay'", RadioButton.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.addYearDayButton = Utils.findRequiredViewAsType(source, R.id.addYearDayButton, "field 'addYearDayButton'", ImageView.class);
    target.weekDaysLayout = Utils.findRequiredViewAsType(source, R.id.weekDaysLayout, "field 'weekDaysLayout'", LinearLayout.class);
    target.monthDaysLayout = Utils.findRequiredViewAsType(source, R.id.monthDaysLayout, "field 'monthDaysLayout'", GridLayout.class);
    target.yearDaysLayout = Utils.findRequiredViewAsType(source, R.id.yearDaysLayout, "field 'yearDaysLayout'", LinearLayout.class);
    // List order follows weekly_1 to weekly_7, which is the order the dialog relies on when it
    // assigns tags "WD1" to "WD7".
    target.weekDayViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.weekly_1, "field 'weekDayViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekly_2, "field 'weekDayViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekly_3, "field 'weekDayViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekly_4, "field 'weekDayViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekly_5, "field 'weekDayViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekly_6, "field 'weekDayViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekly_7, "field 'weekDayViews'", TextView.class));
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently repeating.
    WhenPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the dialog's view fields throws NullPointerException
    // until the next bind.
    target.tvTitle = null;
    target.radioGroup = null;
    target.rbDayly = null;
    target.rbWeekly = null;
    target.rbMonthly = null;
    target.rbExactDay = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.addYearDayButton = null;
    target.weekDaysLayout = null;
    target.monthDaysLayout = null;
    target.yearDaysLayout = null;
    target.weekDayViews = null;
  }
}
