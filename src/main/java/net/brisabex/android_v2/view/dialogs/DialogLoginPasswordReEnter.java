/*
 * Shows a dialog that asks the user to re-enter the password for the stored login, with a
 * show/hide toggle and a restore-password path. onCreateView binds the views, sets fonts, attaches
 * the listeners and only then fills the form, because a saved password fires the login button's
 * click handler at once. The login and restore handlers both pass the form values to the sync
 * manager and dismiss the dialog from its callback, whatever the result. The showPassword flag is
 * the only state kept between taps, and it decides which input type and icon the toggle switches
 * to next.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

public class DialogLoginPasswordReEnter extends DialogFragment {
    @BindView(R.id.editTextLoginInputLayout)
    TextInputLayout editTextLoginInputLayout;
    @BindView(R.id.editTextLogin)
    AppCompatEditText editTextLogin;
    @BindView(R.id.editTextPassInputLayout)
    TextInputLayout editTextPassInputLayout;
    @BindView(R.id.editTextPass)
    AppCompatEditText editTextPass;
    @BindView(R.id.showPass)
    ImageView showPass;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    @BindView(R.id.buttonForgotPass)
    Button buttonForgotPass;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Tracks whether the password is currently shown in clear text; the toggle flips it after each
     * tap.
     */
    private boolean showPassword = false;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_login_pass_reenter, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        setOnClickListeners();
        // initView must run after setOnClickListeners because, with a saved password, it calls
        // buttonLogin.callOnClick(), which would do nothing if no listener were set yet.
        initView(view);

        return view;
    }

    private void initView(View view) {
        DataManager dataManager = DataManager.getInstance();
        String login = dataManager.getSettings(DataManager.SettingsKey.LOGIN);

        editTextLogin.setText(login);
        // The login comes prefilled from settings, so input focus starts on the password field.
        editTextPass.requestFocus();

        String savedPassword = dataManager.getSettings(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD);

        // A stored password logs in automatically while the dialog stays invisible
        if (!savedPassword.isEmpty()) {
            editTextPass.setText(savedPassword);
            buttonLogin.callOnClick();
            // callOnClick has already started the login request, and only then is the view made
            // transparent; the request's callback dismisses the dialog just as after a manual tap.
            view.setAlpha(0.f);
        }
    }

    private void setViewFonts() {
        FontUtils.set(buttonLogin, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonForgotPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextLogin, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextLoginInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPassInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void setOnClickListeners() {
        showPass.setOnClickListener(v -> {
            Resources res = getActivity().getResources();
            if (showPassword) {
                // Class text with the password variation masks the input again.
                editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPass.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.eye, null));
            } else {
                editTextPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPass.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.eye_open, null));
            }

            // Changing the input type can move the cursor, so it is placed back at the end of the
            // text.
            editTextPass.setSelection(editTextPass.length());
            showPassword = !showPassword;

            // setInputType can replace the field's typeface, so the light font is applied again
            // after every toggle.
            FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        });

        buttonLogin.setOnClickListener(v -> {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null)
                activity.hideKeyboard();

            // The spinner ignores back and outside taps, so it stays up until the auth callback
            // runs.
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.dialog_please_wait));
            progressDialog.show();

            DataManager.getInstance().getSyncManager()
                    .reSendAuthData(editTextLogin.getText().toString(), editTextPass.getText().toString(), isSuccess -> {
                        // The dialog closes whether isSuccess is true or false, and
                        // dismissAllowingStateLoss avoids an exception if the callback arrives
                        // after the activity saved its state.
                        progressDialog.dismiss();
                        dismissAllowingStateLoss();
                    });
        });

        buttonForgotPass.setOnClickListener(v -> {
            // The form and both buttons are hidden and the progress bar is shown, so no second
            // request can be started from this dialog while the restore request runs.
            editTextLoginInputLayout.setVisibility(View.INVISIBLE);
            editTextPassInputLayout.setVisibility(View.INVISIBLE);
            showPass.setVisibility(View.INVISIBLE);

            buttonLogin.setVisibility(View.INVISIBLE);
            buttonForgotPass.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            header.setText(R.string.dialog_please_wait);

            DataManager.getInstance().getSyncManager()
                    .sendRestorePasswordRequest(editTextLogin.getText().toString(), result -> {
                        dismissAllowingStateLoss();
                    });
        });
    }

    /**
     * Adds the dialog through a transaction committed with commitAllowingStateLoss, so showing it
     * after the activity has saved its state does not throw as a plain commit would; such a change
     * may be lost if that state is later restored.
     */
    public void customShowAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
