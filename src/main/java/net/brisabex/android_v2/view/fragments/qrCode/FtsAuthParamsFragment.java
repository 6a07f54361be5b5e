/*
 * Lets the user enter a phone number, email and SMS code for FTS authorisation, request an SMS
 * code, and save the three values into the app's JSON settings. onCreateView binds the views, sets
 * fonts, fills the fields from stored settings and wires the three buttons. The send button checks
 * the phone and starts an FtsRegistrationTask on a thread pool. That task reports back through
 * onSignUpComplete, which re-enables the button and shows a dialog or snackbar for the result. The
 * OK button checks the phone and SMS code, writes all three values through DataManager and then
 * navigates back.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.asyncTasks.qrCode.FtsRegistrationTask;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class FtsAuthParamsFragment extends BaseFragment implements OnSignUpComplete {
    /**
     * The view fields are assigned by ButterKnife.bind in onCreateView and stay null until then,
     * so nothing may touch them earlier.
     */
    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.header_text)
    TextView header;

    @BindView(R.id.eye_slash_icon)
    TextView explanation;

    @BindView(R.id.planned)
    TextInputLayout phoneInputLayout;

    @BindView(R.id.editTextSurname)
    EditText editTextPhone;

    @BindView(R.id.endPeriod)
    TextInputLayout emailInputLayout;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.snap)
    TextInputLayout smsInputLayout;

    @BindView(R.id.editTextSurnameInputLayout)
    EditText editTextSms;

    @BindView(R.id.separator)
    Button sendPhone;

    @BindView(R.id.progress_horizontal)
    ProgressBar progressBar;
    /**
     * The last registration task started. It is kept so that a tap while it is RUNNING does not
     * start a second one; it is null before the first send.
     */
    private FtsRegistrationTask ftsRegistrationTask;

    public static FtsAuthParamsFragment newInstance() {
        return new FtsAuthParamsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_statictic_months_item, container, false);
        // Binding must come before the three calls below, because each of them dereferences the
        // bound view fields.
        ButterKnife.bind(this, view);
        setViewFonts();
        initViewAppearance();
        setClickListeners();
        return view;
    }

    private void setClickListeners() {
        buttonCancel.setOnClickListener(view -> onBackPressed());
        buttonOk.setOnClickListener(view -> storeData());
        sendPhone.setOnClickListener(v -> startRegistrationTask());
    }

    /**
     * A new task starts only when the phone is valid and no task is RUNNING; a finished task is
     * simply replaced. For example "+79001234567" starts one, while "89001234567" shows a toast
     * and a phone error.
     */
    private void startRegistrationTask() {
        if (isValidPhone()) {
            if (ftsRegistrationTask == null ||
                    ftsRegistrationTask.getStatus() != AsyncTask.Status.RUNNING) {
                // The button stays disabled with the progress bar visible until onSignUpComplete
                // calls showButton, which blocks repeated sends from the UI as well.
                hideButton();
                ftsRegistrationTask = new FtsRegistrationTask(editTextPhone.getText().toString(), editTextEmail.getText().toString(), this);
                // Uses the thread-pool executor so the request does not queue behind other
                // AsyncTasks on the default serial executor.
                ftsRegistrationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The weak activity reference may already be cleared, so the keyboard is hidden
                // only when it is present.
                if (App.getInstance().getWeakMainActivity() != null)
                    App.getInstance().getWeakMainActivity().hideKeyboard();
            }
        } else {
            Toast.makeText(App.getInstance(), R.string.check_correct_input, Toast.LENGTH_LONG).show();
            phoneInputLayout.setError(getText(R.string.chinese_in_china_lng));
        }
    }

    private void showButton() {
        sendPhone.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void hideButton() {
        sendPhone.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both checks run before returning, so phone and SMS errors can show at the same time. The
     * email is not checked and is stored as typed, even when empty.
     */
    private void storeData() {
        boolean hasError = false;

        if (!isValidPhone()) {
            phoneInputLayout.setError(getText(R.string.chinese_in_china_lng));
            hasError = true;
        }
        if (!isValidSms()) {
            smsInputLayout.setError(getText(R.string.check_correct_input));
            hasError = true;
        }

        if (hasError) {
            Toast.makeText(App.getInstance(), R.string.check_correct_input, Toast.LENGTH_LONG).show();
            return;
        }

        DataManager dm = DataManager.getInstance();
        SettingsContainerJson settings = dm.getJsonSettings();

        // The settings object from getJsonSettings is changed in place and then passed back to
        // setJsonSettings below to be stored.
        settings.ftsAuthParams.smsCode = editTextSms.getText().toString();
        settings.ftsAuthParams.phoneNumber = editTextPhone.getText().toString();
        settings.ftsAuthParams.email = editTextEmail.getText().toString();

        dm.setJsonSettings(settings);

        onBackPressed();
    }

    private boolean isValidSms() {
        // sms code can not be empty
        String sms = editTextSms.getText().toString();
        // Only an empty string fails; a code made of spaces passes.
        return !sms.isEmpty();
    }

    private boolean isValidPhone() {
        // "+" followed by digits only
        String phone = editTextPhone.getText().toString();
        // Requires a leading "+" and at least one digit with nothing else. "+" alone fails, and so
        // does "+7 900" because of the space.
        return phone.matches("^\\+\\d+$");
    }

    private void initViewAppearance() {
        DataManager dm = DataManager.getInstance();
        SettingsContainerJson appSettings = dm.getJsonSettings();

        // The stored phone, SMS and email values must be non-null, because isEmpty is called on
        // each one. Empty values leave the field untouched.
        if (!appSettings.ftsAuthParams.phoneNumber.isEmpty()) {
            editTextPhone.setText(appSettings.ftsAuthParams.phoneNumber);
        }
        if (!appSettings.ftsAuthParams.smsCode.isEmpty()) {
            editTextSms.setText(appSettings.ftsAuthParams.smsCode);
        }
        if (!appSettings.ftsAuthParams.email.isEmpty()) {
            editTextEmail.setText(appSettings.ftsAuthParams.email);
        } else {
            // With no stored email, the field is filled with the saved LOGIN setting instead.
            editTextEmail.setText(dm.getSettings(DataManager.SettingsKey.LOGIN));
        }
    }

    private void setViewFonts() {
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(explanation, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(phoneInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPhone, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(emailInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextEmail, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(smsInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextSms, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous back-stack entry when there is one. Otherwise it switches the
        // main activity to the MAIN state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onSignUpComplete(FtsRegistrationTask.FtsSingUpResult ftsSingUpResult, String message) {
        phoneInputLayout.setError(null);
        emailInputLayout.setError(null);

        showButton();

        // The dialog uses the weak main activity as its context rather than the application.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(App.getInstance().getWeakMainActivity());
        switch (ftsSingUpResult) {
            case SMS_ORDERED:
                alertDialog.setTitle(R.string.whats_new_header)
                        .setMessage(R.string.whats_new_message)
                        .setPositiveButton(R.string.optional, null)
                        .show();
                break;
            case WRONG_MAIL:
                // highlight mail
                emailInputLayout.setError(getText(R.string.check_correct_input));
                showErrorDialog(message);
                break;
            case WRONG_PHONE:
                // highlight phone
                phoneInputLayout.setError(getText(R.string.chinese_in_china_lng));
                showErrorDialog(message);
                break;
            case OTHER_ERROR:
                // show dialog with message
                alertDialog.setTitle(R.string.fts_wait_for_or_terminate).setMessage(
                        String.format("%s %s", getString(R.string.gallery_word), message == null ? "" : message))
                        .setPositiveButton(R.string.optional, null).show();
                break;
            case NETWORK_ERROR:
                // The empty action lambda only adds a button; tapping a Snackbar action dismisses
                // it.
                Snackbar customSnackBar = CustomSnackBar.make(phoneInputLayout, R.string.network_unauthorized, Snackbar.LENGTH_LONG)
                        .setAction(R.string.optional, view -> {
                        })
                        .setActionTextColor(getResources().getColor(R.color.account_orange_color));
                customSnackBar.show();
                break;
        }
    }

    /**
     * WRONG_MAIL and WRONG_PHONE both show this dialog, with a null message shown as empty text.
     */
    private void showErrorDialog(String message) {
        new AlertDialog.Builder(App.getInstance().getWeakMainActivity())
                .setTitle(R.string.gallery_word)
                .setMessage(message == null ? "" : message)
                .setPositiveButton(R.string.optional, null).show();
    }

}
