/*
 * Shows the stored dark-mode choice as one of three radio buttons and, on OK, writes the checked
 * one back into the JSON settings that DataManager keeps. It then leaves the screen and applies
 * the mode through App.setDarkMode. onCreateView binds the views first, because setViewFonts,
 * setOnClickListeners and initView all use the bound fields. Cancel and a finished OK both go
 * through onBackPressed, which pops the back stack, or opens the settings state through the
 * fragment controller when there is nothing to pop.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

/**
 * Lets the user choose a dark, light or system theme. The choice is kept in the JSON settings,
 * which App reads at start, and applied at once.
 */
public class ThemeSettingsFragment extends BaseFragment {

    /**
     * Taken once per fragment instance; the same manager supplies the settings read in initView
     * and rewritten in storeMode.
     */
    private final DataManager dataManager = DataManager.getInstance();

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by the binding's unbind, so they can
     * be used only while the view exists.
     */
    @BindView(R.id.header) TextView header;
    @BindView(R.id.rgTheme) RadioGroup rgTheme;
    @BindView(R.id.rbThemeSystem) RadioButton rbThemeSystem;
    @BindView(R.id.rbThemeDark) RadioButton rbThemeDark;
    @BindView(R.id.rbThemeLight) RadioButton rbThemeLight;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;

    public static ThemeSettingsFragment newInstance() {
        return new ThemeSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.theme_settings_fragment, container, false);
        // Must run before the three setup calls below, which all dereference the bound fields.
        ButterKnife.bind(this, view);
        setViewFonts();
        setOnClickListeners();
        initView();
        return view;
    }

    private void initView() {
        SettingsContainerJson settingsJson = dataManager.getJsonSettings();
        // Each of the three modes checks its own button; checking through the group unchecks the
        // other two.
        switch (settingsJson.darkModeSettings) {
            case SYSTEM:
                rgTheme.check(R.id.rbThemeSystem);
                break;
            case DARK:
                rgTheme.check(R.id.rbThemeDark);
                break;
            case LIGHT:
                rgTheme.check(R.id.rbThemeLight);
                break;
        }
    }

    private void setOnClickListeners() {
        buttonCancel.setOnClickListener(view -> onBackPressed());
        buttonOk.setOnClickListener(view -> storeMode());
    }

    /**
     * Saved before it is applied, so an activity that the new mode recreates already reads it.
     */
    private void storeMode() {
        SettingsContainerJson.DarkModeSettings darkModeSettings;
        // Anything other than the dark or light id falls to SYSTEM. For example, a group with
        // nothing checked returns -1 and stores SYSTEM.
        switch (rgTheme.getCheckedRadioButtonId()) {
            case R.id.rbThemeDark:
                darkModeSettings = SettingsContainerJson.DarkModeSettings.DARK;
                break;
            case R.id.rbThemeLight:
                darkModeSettings = SettingsContainerJson.DarkModeSettings.LIGHT;
                break;
            default:
                darkModeSettings = SettingsContainerJson.DarkModeSettings.SYSTEM;
                break;
        }
        // The whole settings object is read again and written back with only this field changed,
        // so the other stored settings keep their values.
        SettingsContainerJson settingsJson = dataManager.getJsonSettings();
        settingsJson.darkModeSettings = darkModeSettings;
        dataManager.setJsonSettings(settingsJson);
        // Navigation starts before the mode is applied. In the back-stack case popBackStack only
        // queues the pop, so it completes after setDarkMode returns.
        onBackPressed();
        App.setDarkMode(darkModeSettings);
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbThemeSystem, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbThemeDark, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rbThemeLight, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    /**
     * Opened over the settings screen on the back stack, so back returns there.
     */
    @Override
    public void onBackPressed() {
        // getFragmentManager is null while the fragment is not attached, so it is checked before
        // the count. With one entry, for example this screen pushed over settings, the pop returns
        // there; with none, the settings state is opened directly.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.SETTINGS, false, 0, null, false, null, null);
        }
    }
}
