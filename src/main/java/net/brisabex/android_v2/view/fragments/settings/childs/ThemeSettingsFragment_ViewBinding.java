/*
 * ButterKnife.bind in ThemeSettingsFragment's onCreateView creates this binding. It looks up the
 * header, the radio group, its three buttons and the two action buttons in the inflated view and
 * stores them in the fragment's fields. unbind clears the same seven fields and its own target, so
 * one binding serves one bind and one unbind.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

/**
 * Binds the theme settings views into ThemeSettingsFragment's fields and clears them on unbind.
 */
public class ThemeSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as spent.
   */
  private ThemeSettingsFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  public ThemeSettingsFragment_ViewBinding(ThemeSettingsFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // The group is bound as well as its buttons because initView checks by id through the group
    // and storeMode reads the checked id from it. The buttons themselves are only given fonts.
    target.rgTheme = Utils.findRequiredViewAsType(source, R.id.rgTheme, "field 'rgTheme'", RadioGroup.class);
    target.rbThemeSystem = Utils.findRequiredViewAsType(source, R.id.rbThemeSystem, "field 'rbThemeSystem'", RadioButton.class);
    target.rbThemeDark = Utils.findRequiredViewAsType(source, R.id.rbThemeDark, "field 'rbThemeDark'", RadioButton.class);
    target.rbThemeLight = Utils.findRequiredViewAsType(source, R.id.rbThemeLight, "field 'rbThemeLight'", RadioButton.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  public void unbind() {
    ThemeSettingsFragment target = this.target;
    // A second call throws: target is cleared just below, so the fragment's fields are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rgTheme = null;
    target.rbThemeSystem = null;
    target.rbThemeDark = null;
    target.rbThemeLight = null;
    target.buttonCancel = null;
    target.buttonOk = null;
  }
}
