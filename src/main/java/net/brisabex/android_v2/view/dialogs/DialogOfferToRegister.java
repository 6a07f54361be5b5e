/*
 * Shows a dialog that offers registration in two steps inside a ViewFlipper: an intro page with
 * yes and no buttons, then a form for name, surname, email and password. The first yes tap only
 * flips to the form and swaps the yes listener, so from then on yes validates the form with
 * check() and sends it to the sync manager's changeLoginPassword. Its callback closes the spinner
 * and the dialog and shows a success or failure toast; on failure it opens the notification list
 * if the data manager holds ticket errors. No closes the dialog on either page.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.startup.RegFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class DialogOfferToRegister extends DialogFragment {
    /**
     * Tracks whether the password is currently readable; each tap on showPass flips it after
     * switching the input type.
     */
    private boolean showPassword = false;

    @BindView(R.id.goal_text)
    TextView goal_text;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.yes_button)
    Button yes_button;
    @BindView(R.id.no_button)
    Button no_button;
    @BindView(R.id.image_of_one_sign)
    TextView image_of_one_sign;
    @BindView(R.id.editTextNameInputLayout)
    TextInputLayout editTextNameInputLayout;
    @BindView(R.id.editTextName)
    AppCompatEditText editTextName;
    @BindView(R.id.editTextSurnameInputLayout)
    TextInputLayout editTextSurnameInputLayout;
    @BindView(R.id.editTextSurname)
    AppCompatEditText editTextSurname;
    @BindView(R.id.editTextEmailInputLayout)
    TextInputLayout editTextEmailInputLayout;
    @BindView(R.id.editTextEmail)
    AppCompatEditText editTextEmail;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.circle1)
    ImageView circle1;
    @BindView(R.id.circle2)
    ImageView circle2;
    @BindView(R.id.circle3)
    ImageView circle3;
    @BindView(R.id.circle4)
    ImageView circle4;
    @BindView(R.id.circle5)
    ImageView circle5;
    @BindView(R.id.one_minute_text)
    TextView one_minute_text;
    @BindView(R.id.editTextPassInputLayout)
    TextInputLayout editTextPassInputLayout;
    @BindView(R.id.editTextPass)
    AppCompatEditText editTextPass;
    @BindView(R.id.showPass)
    ImageView showPass;
    @BindView(R.id.message1)
    TextView message1;
    @BindView(R.id.message2)
    TextView message2;
    @BindView(R.id.message3)
    TextView message3;
    @BindView(R.id.message4)
    TextView message4;
    @BindView(R.id.message5)
    TextView message5;
    @BindView(R.id.message6)
    TextView message6;
    @BindView(R.id.one_minute_layout)
    LinearLayout one_minute_layout;
    @BindView(R.id.rl_messages)
    RelativeLayout rl_messages;
    @BindView(R.id.rl_input_fields)
    RelativeLayout rl_input_fields;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_offer_to_register, container, false);
        // Binding must come first because the font, listener and view setup below all read the
        // bound fields.
        ButterKnife.bind(this, view);
        setViewFonts();
        setOnClickListeners();
        initView();
        return view;
    }

    private void initView() {
        // 10000 is the top of the Drawable level range of 0 to 10000, so any drawable that draws
        // according to its level is shown at its full extent.
        image_of_one_sign.getBackground().setLevel(10000);
        circle1.getDrawable().setLevel(10000);
        circle2.getDrawable().setLevel(10000);
        circle3.getDrawable().setLevel(10000);
        circle4.getDrawable().setLevel(10000);
        circle5.getDrawable().setLevel(10000);
        // With these animations, showNext moves the intro page out to the right while the form
        // slides in from the left.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right));
    }

    private void setViewFonts() {
        FontUtils.set(image_of_one_sign, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(one_minute_text, FontUtils.Fonts.ROBOTO_BOLD);
        FontUtils.set(goal_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(gridLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(message1, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(message2, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(message3, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(message4, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(message5, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(message6, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(yes_button, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(no_button, FontUtils.Fonts.ROBOTO_BOLD);

        FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextSurname, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextEmail, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(editTextNameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextSurnameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextEmailInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPassInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void setOnClickListeners() {
        // Built first and held in a local variable so that the first yes listener can install it;
        // it is not attached until that first tap.
        View.OnClickListener newYesButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = App.getInstance().getWeakMainActivity();
                // With no main activity nothing happens at all, neither validation nor the
                // snackbar, because the snackbar needs the activity's container.
                if (activity != null) {
                    activity.hideKeyboard();
                    if (check()) {
                        // The spinner ignores back and outside taps, so it stays until onComplete
                        // dismisses it.
                        ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage(getString(R.string.dialog_please_wait));
                        progressDialog.show();

                        DataManager.getInstance().getSyncManager()
                                .changeLoginPassword(editTextName.getText().toString(),
                                        editTextSurname.getText().toString(),
                                        editTextEmail.getText().toString(),
                                        editTextPass.getText().toString(), new OnSyncCompleted() {
                            @Override
                            public void onComplete(boolean result) {
                                // The spinner and the dialog close before any message, whatever
                                // the result; dismissAllowingStateLoss avoids an exception if the
                                // callback arrives after the activity saved its state.
                                progressDialog.dismiss();
                                dismissAllowingStateLoss();
                                if (result) {
                                    // The toast uses the application object, which does not depend
                                    // on the dialog that was just dismissed.
                                    Toast.makeText(App.getInstance(), R.string.offer_register_success, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(App.getInstance(), R.string.offer_register_failed, Toast.LENGTH_LONG).show();
                                    // Looks up the main activity again at callback time rather
                                    // than reusing the one read before the request.
                                    MainActivity activity = App.getInstance().getWeakMainActivity();
                                    // Navigation to the notification list happens only when the
                                    // failure left at least one ticket error; otherwise the
                                    // failure toast is the only feedback.
                                    if (activity != null && DataManager.getInstance().getTicketErrors().size() > 0) {
                                        activity.getFragmentController().changeFragment(
                                                AppState.NOTIFICATION_LIST, true, 0, null, false, null, null
                                        );
                                    }
                                }
                            }
                        });
                    } else {
                        // Invalid input keeps the dialog and its form open and only shows a short
                        // snackbar in the activity's fragment container.
                        CustomSnackBar.make(activity.getMainHolder().fragmentContainer, R.string.check_correct_input, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // This listener is never replaced, so no dismisses the dialog from either the intro page
        // or the form.
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // The first tap shows the input page, later taps submit the registration
        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the listener replaces itself right after showNext, this handler runs at
                // most once per dialog view.
                viewFlipper.showNext();
                yes_button.setOnClickListener(newYesButtonListener);
            }
        });
        showPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showPassword) {
                    // Class text with the password variation masks the input again.
                    editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showPass.setImageDrawable(getResources().getDrawable(R.drawable.eye));
                } else {
                    editTextPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPass.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
                }

                // Changing the input type can move the cursor, so it is placed back at the end.
                editTextPass.setSelection(editTextPass.length());
                showPassword = !showPassword;

                // setInputType can reset the typeface, so the light font is applied again after
                // each switch.
                FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
            }
        });
    }

    /**
     * Passes only when name, surname and email are non-empty, the password has at least 8
     * characters and RegFragment.isEmailValid accepts the email. For example, a 7-character
     * password fails even with every other field filled. The checks short-circuit from left to
     * right, so the email format test runs last and only after all the length checks pass.
     */
    private boolean check() {
        return editTextEmail.length() > 0
                && editTextName.length() > 0
                && editTextPass.length() >= 8
                && editTextSurname.length() > 0
                && RegFragment.isEmailValid(editTextEmail.getText().toString());
    }
}
