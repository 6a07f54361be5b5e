/*
 * Shows and edits the app lock password, where an empty stored string means the lock is off.
 * setupUi fills the switch and the field from the stored setting. Typing turns the switch on, and
 * the eye icon toggles whether the text is readable. OK writes either the typed password or an
 * empty string through the async settings call and passes onBackPressed as its callback. Cancel
 * leaves at once without saving.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class PasswordSettingsFragment extends BaseFragment {
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.passEnabled)
    SwitchMaterial passEnabled;
    @BindView(R.id.editTextPassInputLayout)
    TextInputLayout editTextPassInputLayout;
    @BindView(R.id.editTextPass)
    EditText editTextPass;
    @BindView(R.id.showPass)
    ImageView showPass;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;

    /**
     * True while the password shows as plain text; it starts hidden and flips on each tap of the
     * eye icon.
     */
    private boolean showPassword = false;

    public static PasswordSettingsFragment newInstance() {
        return new PasswordSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_settings_password, container, false);

        ButterKnife.bind(this, view);
        setViewFonts();

        buttonCancel.setOnClickListener(v -> onBackPressed());
        buttonOk.setOnClickListener(v -> {
            // With the switch on and an empty field, a snackbar refuses the input and nothing is
            // saved. With the switch off, an empty string is always stored, and setupUi reads that
            // back as the lock being off.
            if (passEnabled.isChecked()) {
                if (editTextPass.length() > 0) {
                    DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.APP_LOCK_PASSWORD, editTextPass.getText().toString(), this::onBackPressed);
                } else {
                    CustomSnackBar.make(buttonCancel, R.string.empty_password, 0).show();
                }
            } else {
                DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.APP_LOCK_PASSWORD, "", this::onBackPressed);
            }
        });

        setupUi();
        // Resize mode shrinks the window above the soft keyboard so the field and buttons stay
        // reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        editTextPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text turns the switch on, but clearing the field does not turn it
                // off. If OK is then pressed with an empty field and the switch on, the empty
                // password message appears.
                if (s.length() > 0) {
                    passEnabled.setChecked(true);
                }
            }
        });

        return view;
    }

    private void setViewFonts(){
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(passEnabled, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPassInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void setupUi() {
        // An empty stored value starts the switch off and leaves the field empty.
        String password = DataManager.getInstance().getSettings(DataManager.SettingsKey.APP_LOCK_PASSWORD);
        passEnabled.setChecked(!password.isEmpty());
        editTextPass.setText(password);

        showPass.setOnClickListener(v -> {
            if (showPassword) {
                // The text class plus the password variation masks the characters, while the other
                // branch uses the visible password variation. The icon changes to match the new
                // state.
                editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPass.setImageDrawable(getMainActivity().getResources().getDrawable(R.drawable.eye));
            } else {
                editTextPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPass.setImageDrawable(getMainActivity().getResources().getDrawable(R.drawable.eye_open));
            }
            // The cursor is kept after the last character. Fonts are set again because a password
            // input type can replace the field's typeface.
            editTextPass.setSelection(editTextPass.length());
            showPassword = !showPassword;
            setViewFonts();
        });
    }

    /**
     * Only navigates and saves nothing, so Cancel leaves the stored password unchanged.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, false, 0, null, false, null, null);
        }
    }
}
