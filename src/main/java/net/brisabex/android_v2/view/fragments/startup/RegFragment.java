package net.brisabex.android_v2.view.fragments.startup;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ApiClient;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.api.jsonObjects.authReg.AuthRegRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RegRequest;
import net.brisabex.android_v2.model.api.jsonObjects.reg.RegResponse;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.dialogs.DialogProgressWithAdvertising;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up screen. REGISTRATION collects name, surname, email and password. WITHOUT_REGISTRATION
 * shows no form: it signs up at once with a generated login and password, and the password is kept
 * in WITHOUT_REGISTER_PASSWORD until the user registers for real. Both then log in the way the login
 * screen does and go to the main screen.
 */
public class RegFragment extends BaseFragment {

    private static final String REG_TYPE_PARAM = "REG_TYPE_PARAM";

    /**
     * The app's client at its server. Its client_credentials token signs the sign-up request.
     */
    private static final String CLIENT_ID = "android_v2";
    private static final String CLIENT_SECRET = "android-v2-local-secret";
    private static final String CLIENT_GRANT_TYPE = "client_credentials";
    private static final String CLIENT_SCOPE = "registration";

    /**
     * The generated login of a user without registration is a random name at this domain.
     */
    private static final String WITHOUT_REGISTRATION_MAIL_DOMAIN = "noreg.budget-app.example";
    private static final String PASSWORD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
    private static final int GENERATED_PASSWORD_LENGTH = 16;
    /**
     * The same minimum as the registration offer dialog.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    @BindView(R.id.header) TextView header;
    @BindView(R.id.input_fields) LinearLayout input_fields;
    @BindView(R.id.editTextNameInputLayout) TextInputLayout editTextNameInputLayout;
    @BindView(R.id.editTextName) EditText editTextName;
    @BindView(R.id.editTextSurnameInputLayout) TextInputLayout editTextSurnameInputLayout;
    @BindView(R.id.editTextSurname) EditText editTextSurname;
    @BindView(R.id.editTextEmailInputLayout) TextInputLayout editTextEmailInputLayout;
    @BindView(R.id.editTextEmail) EditText editTextEmail;
    @BindView(R.id.editTextPassInputLayout) TextInputLayout editTextPassInputLayout;
    @BindView(R.id.editTextPass) EditText editTextPass;
    @BindView(R.id.showPass) ImageView showPass;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;

    private LoginFragment.RegType regType = LoginFragment.RegType.REGISTRATION;

    /**
     * True while the password is shown in plain text.
     */
    private boolean showPassword = false;

    public static RegFragment newInstance(LoginFragment.RegType regType) {
        RegFragment fragment = new RegFragment();
        Bundle args = new Bundle();
        args.putString(REG_TYPE_PARAM, regType.name());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The text is checked as given, untrimmed, so surrounding spaces make it invalid.
     */
    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getString(REG_TYPE_PARAM) != null) {
            regType = LoginFragment.RegType.valueOf(args.getString(REG_TYPE_PARAM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        ButterKnife.bind(this, view);
        setViewFonts();
        setClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without registration there is nothing to fill in: the sign-up starts as soon as the
        // screen is first shown, behind the progress dialog, and not again when it is re-created.
        if (regType == LoginFragment.RegType.WITHOUT_REGISTRATION) {
            header.setText(R.string.without_registration_header);
            input_fields.setVisibility(View.GONE);
            buttonOk.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                startWithoutRegistration();
            }
        }
    }

    private void setClickListeners() {
        buttonCancel.setOnClickListener(v -> onBackPressed());
        buttonOk.setOnClickListener(this::registerButtonPressed);

        showPass.setOnClickListener(v -> {
            if (showPassword) {
                editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPass.setImageDrawable(getMainActivity().getResources().getDrawable(R.drawable.eye));
            } else {
                editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPass.setImageDrawable(getMainActivity().getResources().getDrawable(R.drawable.eye_open));
            }
            // Setting a new input type can move the cursor and replace the typeface.
            editTextPass.setSelection(editTextPass.length());
            FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
            showPassword = !showPassword;
        });
    }

    private void setViewFonts() {
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextNameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextSurnameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextSurname, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextEmailInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextEmail, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPassInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void registerButtonPressed(View v) {
        getMainActivity().hideKeyboard();
        if (check()) {
            // The login keeps no password: WITHOUT_REGISTER_PASSWORD is written empty.
            signUp(editTextName.getText().toString(),
                    editTextSurname.getText().toString(),
                    editTextEmail.getText().toString(),
                    editTextPass.getText().toString(),
                    "");
        } else {
            CustomSnackBar.make(v, R.string.check_correct_input, 0).show();
        }
    }

    /**
     * The same rule as the registration offer dialog: every field filled, a valid email and a
     * password of at least eight characters.
     */
    private boolean check() {
        return editTextName.length() > 0
                && editTextSurname.length() > 0
                && editTextPass.length() >= MIN_PASSWORD_LENGTH
                && isEmailValid(editTextEmail.getText().toString());
    }

    /**
     * The generated password is also what WITHOUT_REGISTER_PASSWORD keeps, so the app can log in
     * again by itself and the registration offer knows the user is not registered yet.
     */
    private void startWithoutRegistration() {
        String login = String.format(Locale.US, "%s@%s", UUID.randomUUID().toString(), WITHOUT_REGISTRATION_MAIL_DOMAIN);
        String password = generatePassword();
        signUp("", "", login, password, password);
    }

    private static String generatePassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder(GENERATED_PASSWORD_LENGTH);
        for (int i = 0; i < GENERATED_PASSWORD_LENGTH; i++) {
            password.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
        }
        return password.toString();
    }

    /**
     * The country setting when there is one, else the device's country, and only if the global
     * data knows it. Otherwise the server is sent none.
     */
    private String getCountryCode() {
        DataManager dataManager = DataManager.getInstance();
        String countryCode = dataManager.getSettings(DataManager.SettingsKey.COUNTRY);
        if (countryCode == null || countryCode.isEmpty() || PreferenceContainer.NULL_VALUE.equals(countryCode)) {
            countryCode = Locale.getDefault().getISO3Country();
        }
        return dataManager.getCountry(countryCode) != null ? countryCode : null;
    }

    /**
     * Three steps behind one progress dialog: the client token, which is stored as the auth data so
     * the sign-up request carries it, then the sign-up, then the login with the new account.
     */
    private void signUp(String name, String family, String mail, String password, String withoutRegisterPassword) {
        DialogProgressWithAdvertising progress = DialogProgressWithAdvertising.newInstance(R.string.dialog_please_wait, 4, 5);
        // Only the callbacks below close the dialog.
        progress.setCancelable(false);
        progress.showFullScreen(getActivity().getFragmentManager());

        ApiClient apiClient = ServiceGenerator.getApiClient();
        AuthRegRequest authRegRequest = new AuthRegRequest(CLIENT_SECRET, CLIENT_ID, CLIENT_GRANT_TYPE, CLIENT_SCOPE);
        apiClient.authReg(authRegRequest).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onSignUpFailed(progress, R.string.network_error_try_later);
                    return;
                }
                DataManager.getInstance().setAuthData(response.body());

                RegRequest regRequest = new RegRequest(getCountryCode(), family, mail, name, password);
                apiClient.reg(regRequest).enqueue(new Callback<RegResponse>() {
                    @Override
                    public void onResponse(Call<RegResponse> call, Response<RegResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            // 409: the mail is taken; 422: the server refused a field.
                            int message;
                            if (response.code() == 409) {
                                message = R.string.registration_mail_exists;
                            } else if (response.code() == 422) {
                                message = R.string.check_correct_input;
                            } else {
                                message = R.string.network_error_try_later;
                            }
                            onSignUpFailed(progress, message);
                            return;
                        }
                        String login = response.body().username != null ? response.body().username : mail;
                        logIn(progress, login, password, withoutRegisterPassword);
                    }

                    @Override
                    public void onFailure(Call<RegResponse> call, Throwable t) {
                        onSignUpFailed(progress, R.string.network_error_try_later);
                    }
                });
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                onSignUpFailed(progress, R.string.network_error_try_later);
            }
        });
    }

    /**
     * Goes on as the login screen does: the settings after login, then the main screen 500 ms
     * later, once the dialog is gone.
     */
    private void logIn(DialogProgressWithAdvertising progress, String login, String password, String withoutRegisterPassword) {
        DataManager.getInstance().getSyncManager().getAuthData(
                login,
                password,
                result -> {
                    DataManager.getInstance().setSettingsAfterLogin(login, withoutRegisterPassword);
                    new Handler().postDelayed(() ->
                                    progress.tryToDismiss(
                                            () -> {
                                                if (getMainActivity() != null && getMainActivity().getFragmentController() != null) {
                                                    getMainActivity().getFragmentController()
                                                            .changeFragment(AppState.MAIN, false, 0, null, false, null, null);
                                                }
                                            })
                            , 500);
                },
                error -> onSignUpFailed(progress, R.string.network_error_try_later)
        );
    }

    /**
     * The stored token is removed. A failed registration keeps the form for another try; a failed
     * start without registration returns to the login screen.
     */
    private void onSignUpFailed(DialogProgressWithAdvertising progress, int message) {
        progress.tryToDismiss(() -> {
            DataManager.getInstance().deleteAuthResponse();
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity == null) {
                return;
            }
            CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, message, 0).show();
            if (regType == LoginFragment.RegType.WITHOUT_REGISTRATION) {
                mainActivity.getFragmentController().changeFragment(AppState.LOGIN, false, 0, null, false, null, null);
            }
        });
    }

    /**
     * Back always leaves for the login screen, which wipes local data again.
     */
    @Override
    public void onBackPressed() {
        getMainActivity().hideKeyboard();
        getMainActivity().getFragmentController().changeFragment(AppState.LOGIN, false, 0, null, false, null, null);
    }
}
