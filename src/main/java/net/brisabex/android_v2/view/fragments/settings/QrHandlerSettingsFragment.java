/*
 * Lets the user choose which QR scanner SDK the app uses, through a radio group stored in the
 * shared JSON settings. onCreateView binds the views, sets fonts and wires Cancel and OK, then
 * checks the button that matches the stored choice. OK writes the checked choice back through
 * DataManager. Both buttons leave the screen through onBackPressed.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class QrHandlerSettingsFragment extends BaseFragment {

    /**
     * Shared singleton, used both to load the stored scanner choice and to save the new one.
     */
    private final DataManager dataManager = DataManager.getInstance();

    @BindView(R.id.header) TextView header;
    @BindView(R.id.rgMode)RadioGroup rgMode;
    @BindView(R.id.rbHuaweiScanner) RadioButton rbHuaweiScanner;
    @BindView(R.id.rbGoogleScanner) RadioButton rbGoogleScanner;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;

    public static QrHandlerSettingsFragment newInstance() {
        return new QrHandlerSettingsFragment();
    }

    /**
     * Pops the back stack when it has entries, otherwise switches to the settings state; Cancel
     * and a save both end here.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity()
                    .getFragmentController()
                    .changeFragment(
                            AppState.SETTINGS,
                            false,
                            0,
                            null,
                            false,
                            null,
                            null);
        }
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.qr_handler_settings_fragment, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        setOnClickListeners();
        initView();
        return view;
    }

    private void initView() {
        SettingsContainerJson settingsJson = dataManager.getJsonSettings();
        // A stored value that has no case here leaves the group with no button checked.
        switch (settingsJson.qrPreferences.qrScannerSDK){
            case HUAWEI :
                rgMode.check(R.id.rbHuaweiScanner);
                break;
            case GOOGLE:
                rgMode.check(R.id.rbGoogleScanner);
                break;
        }

    }

    private void setOnClickListeners() {
        buttonCancel.setOnClickListener(view -> onBackPressed());
        buttonOk.setOnClickListener(view ->storeMode());
    }

    /**
     * Takes the settings, overwrites only qrScannerSDK and saves the whole object back. With no
     * button checked the id is -1, no case matches, and the settings are saved unchanged before
     * the screen is left.
     */
    private void storeMode() {
        SettingsContainerJson settingsJson = dataManager.getJsonSettings();
        switch (rgMode.getCheckedRadioButtonId()) {
            case R.id.rbGoogleScanner: {
                settingsJson.qrPreferences.qrScannerSDK = SettingsContainerJson.QrScannerSdk.GOOGLE;
                break;
            }
            case R.id.rbHuaweiScanner:{
                settingsJson.qrPreferences.qrScannerSDK = SettingsContainerJson.QrScannerSdk.HUAWEI;
                break;
            }
        }
        dataManager.setJsonSettings(settingsJson);
        onBackPressed();
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(rgMode, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);

    }
}
