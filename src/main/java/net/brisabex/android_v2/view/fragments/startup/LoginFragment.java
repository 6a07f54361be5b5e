/*
 * Shows the login screen and starts each sign-in from an emptied local Realm store: creating the
 * view wipes the cached model objects and ticket errors, binds the widgets, and wires the buttons
 * to login, registration, password recovery and a password visibility toggle. Login and
 * registration both first switch the mobile and Wi-Fi sync settings on, then go ahead only if
 * ConnectivityManager.canSync() allows it, and otherwise show a no-internet snackbar. A successful
 * login stores the login name, waits briefly, dismisses the progress dialog and switches to the
 * main state through the activity's fragment controller. A failed one drops the stored auth
 * response and wipes the store again.
 */
package net.brisabex.android_v2.view.fragments.startup;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import io.noties.markwon.Markwon;
import io.noties.markwon.linkify.LinkifyPlugin;
import io.realm.RealmList;

import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.ConnectivityManager;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.model.data.objects.AccountsMention;
import net.brisabex.android_v2.model.data.objects.BankLogin;
import net.brisabex.android_v2.model.data.objects.BankLoginInteractive;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriod;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.Good;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.LoanAgent;
import net.brisabex.android_v2.model.data.objects.LoanHistory;
import net.brisabex.android_v2.model.data.objects.LoanStatus;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.ShopItem;
import net.brisabex.android_v2.model.data.objects.ShopList;
import net.brisabex.android_v2.model.data.objects.Target;
import net.brisabex.android_v2.model.data.objects.Team;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamParticipant;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.TransferExtra;
import net.brisabex.android_v2.model.data.objects.User;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.dialogs.DialogProgressWithAdvertising;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.ViewUtils;

public class LoginFragment extends BaseFragment {

    public static LoginFragment newInstance() {return new LoginFragment();}

    /**
     * These fields are assigned by ButterKnife.bind in onCreateView and are null before it; they
     * are not private so the binding class in the same package can set them.
     */
    @BindView(R.id.buttonLogin) public Button buttonLogin;
    @BindView(R.id.buttonRegister) public Button buttonRegister;
    @BindView(R.id.buttonWithoutRegistration) public Button buttonWithoutRegistration;
    @BindView(R.id.buttonForgotPass) public Button buttonForgotPass;
    @BindView(R.id.showPass) public ImageView showPass;
    @BindView(R.id.editTextPass) public EditText editTextPass;
    @BindView(R.id.editTextLogin) public EditText editTextLogin;
    @BindView(R.id.editTextLoginInputLayout) public TextInputLayout editTextLoginInputLayout;
    @BindView(R.id.editTextPassInputLayout) public TextInputLayout editTextPassInputLayout;
    @BindView(R.id.privacy_policy) TextView privacy_policy;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The wipe runs before inflation and again on every view recreation, so no records from an
        // earlier session are present while this screen is shown.
        clearDataBase();
        DataManager.getInstance().clearTicketErrors();
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before setClickListeners and setViewFonts, which read the bound fields
        // and would otherwise dereference null.
        ButterKnife.bind(this, view);
        setClickListeners();
        setViewFonts();
        setPrivacyPolicyText();

        MainActivity activity = getMainActivity();
        // The main-page counter is reset only when a MainActivity is available.
        if (activity!=null){
            activity.clearMainPageCounter();
        }

        return view;

    }



    /**
     * Starts false, so the first tap on showPass reveals the password and the next one masks it
     * again.
     */
    private boolean showPassword = false;

    private void setClickListeners() {

        buttonWithoutRegistration.setOnClickListener(clickEvent->{
            showRegisterFragment(RegType.WITHOUT_REGISTRATION);
        });

        buttonRegister.setOnClickListener(clickEvent->{
            showRegisterFragment(RegType.REGISTRATION);
        });

        buttonForgotPass.setOnClickListener(clickEvent->{
            showDialogRestorePassword();
        });

        showPass.setOnClickListener(clickEvent->{
            // Each tap swaps the input type and the eye icon together; e.g. from false the else
            // branch makes the text visible, shows eye_open and leaves the flag true.
            if (showPassword){
                editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPass.setImageDrawable(getMainActivity().getResources().getDrawable(R.drawable.eye));

            }else {
                editTextPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPass.setImageDrawable(getMainActivity().getResources().getDrawable(R.drawable.eye_open));

            }
            // Puts the cursor back at the end of the entered text after the input type change.
            editTextPass.setSelection(editTextPass.length());
            showPassword = !showPassword;
        });

        buttonLogin.setOnClickListener(this::loginButtonPressed);

        editTextPass.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on a hardware Enter key-down or on the IME Done action; the key-up of the same
            // Enter press has ACTION_UP and is ignored, so one press triggers one login.
            if(((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)&&(event.getAction() == KeyEvent.ACTION_DOWN)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                loginButtonPressed(v);
                ViewUtils.hideKeyboard(getMainActivity());
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * Renders the privacy label as a markdown link through Markwon, with LinkifyPlugin also
     * turning bare web URLs into links; nothing is set when the fragment has no context.
     */
    public void setPrivacyPolicyText(){
        if (getContext()!=null){
            Markwon markwon = Markwon.builder(getContext())
                    .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
                    .build();
            // Locale.US keeps the formatting independent of the device locale; the result has the
            // form [label](url).
            String text = String.format(Locale.US, "[%s](%s)", getString(R.string.privacy_policy_label), "https://www.budget-app.example/privacy-and-cookie-policy/");
            markwon.setMarkdown(privacy_policy,text);
        }
    }

    private void loginButtonPressed(View v){
        getMainActivity().hideKeyboard();
        // Both sync settings are set to ON before the connectivity check, and the same pair is set
        // again in showRegisterFragment.
        DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.MOBILE_ON, DataManager.ONOFF.ON.name(), null);
        DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.WIFI_ON, DataManager.ONOFF.ON.name(), null);
        if (ConnectivityManager.canSync()){
            DialogProgressWithAdvertising progress = DialogProgressWithAdvertising.newInstance( R.string.dialog_please_wait, 4, 5);
            // Not cancelable, so the dialog stays until one of the two callbacks below dismisses
            // it.
            progress.setCancelable(false);
            progress.showFullScreen(getActivity().getFragmentManager());
            // The login and password text are passed exactly as typed, with no trimming.
            DataManager.getInstance().getSyncManager().getAuthData(
                    editTextLogin.getText().toString(),
                    editTextPass.getText().toString(),
                    result -> {
                        // The login is read from the field again when the callback runs, and an
                        // empty string is passed as the second value.
                        DataManager.getInstance().setSettingsAfterLogin(editTextLogin.getText().toString(), "");
                        // The switch to the main state waits 500 ms, then runs only after the
                        // dialog reports it has dismissed, and only if the activity and its
                        // fragment controller still exist at that moment.
                        new Handler().postDelayed(()->
                                progress.tryToDismiss(
                                        ()-> {
                                            if (getMainActivity()!=null && getMainActivity().getFragmentController()!=null){
                                                getMainActivity().getFragmentController()
                                                        .changeFragment(AppState.MAIN, false, 0, null, false,  null, null);
                                            }
                                        })
                                , 500);
                    }
                    ,
                    error -> {
                        // On failure the saved auth response is removed and the store wiped again,
                        // so the next attempt starts from the same empty state as at view
                        // creation; the user stays on this screen.
                        progress.tryToDismiss(()->{
                            DataManager.getInstance().deleteAuthResponse();
                            clearDataBase();
                        });
                    }
            );
        } else {
            // Without sync no request is sent and no dialog opens; only the snackbar appears.
            CustomSnackBar.make(v, R.string.no_internet, 0).show();
        }
    }

    /**
     * Passed to the registration state as toString(), which for this enum is the constant name,
     * e.g. "WITHOUT_REGISTRATION".
     */
    public enum RegType{WITHOUT_REGISTRATION, REGISTRATION}
    /**
     * Uses the same sync-setting and connectivity precheck as login but sends no request; the
     * chosen type is the only data handed to the registration state.
     */
    private void showRegisterFragment(RegType type){
        getMainActivity().hideKeyboard();
        DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.MOBILE_ON, DataManager.ONOFF.ON.name(), null);
        DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.WIFI_ON, DataManager.ONOFF.ON.name(), null);
        if (ConnectivityManager.canSync()){
            getMainActivity().getFragmentController()
                    .changeFragment(AppState.REG, false, 0, type.toString(), false, null, null);
        } else {
            CustomSnackBar.make(buttonRegister,  R.string.no_internet, 0).show();
        }

    }

    private void setViewFonts(){
        FontUtils.set(buttonLogin, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonRegister, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonForgotPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(privacy_policy, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonWithoutRegistration, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextLogin, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPass, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextLoginInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(editTextPassInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);

    }

    /**
     * Deletes all instances of each listed model class inside one Realm transaction, so either
     * every deletion applies or none does.
     */
    private void clearDataBase(){
        DataManager.getRealm().executeTransaction(realm -> {
            realm.delete(TeamDataContainer.class);
            realm.delete(Account.class);
            realm.delete(Category.class);
            realm.delete(TeamParticipant.class);
            realm.delete(User.class);
            realm.delete(Plan.class);
            realm.delete(RealmString.class);
            realm.delete(Target.class);
            realm.delete(TransactionInfo.class);
            realm.delete(AccountAccess.class);
            realm.delete(Team.class);
            realm.delete(BankLogin.class);
            realm.delete(BankLoginInteractive.class);
            realm.delete(UserDataContainer.class);
            realm.delete(Me.class);
            realm.delete(MyParticipation.class);
            realm.delete(LoanHistory.class);
            realm.delete(LoanStatus.class);
            realm.delete(LoanAgent.class);

            realm.delete(Draft.class);
            realm.delete(Image.class);

            realm.delete(Project.class);
            realm.delete(Receipt.class);
            realm.delete(ReceiptPosition.class);
            realm.delete(TransferExtra.class);

            realm.delete(ShopList.class);
            realm.delete(ShopItem.class);
            realm.delete(Good.class);

            realm.delete(BudgetEntry.class);
            realm.delete(BudgetPeriod.class);
            realm.delete(BudgetPeriodCategory.class);

            realm.delete(AccountsMention.class);

            // The main container is reset rather than deleted: an empty team list, a fresh
            // UserDataContainer, CURRENT_TEAM set to the string "NULL" and the no-registration
            // password cleared. The new UserDataContainer is created after the class-wide delete
            // above, so it survives; the reset is skipped when no container exists.
            MainDataContainer mainDataContainer = DataManager.getMainDataContainer();
            if (mainDataContainer!=null){
                mainDataContainer.realmSet$teams(new RealmList<>());
                mainDataContainer.realmSet$userDataContainer(realm.createObject(UserDataContainer.class));
                mainDataContainer.realmGet$preferenceContainer().realmSet$CURRENT_TEAM("NULL");
                mainDataContainer.realmGet$preferenceContainer().realmSet$WITHOUT_REGISTER_PASSWORD("");
            }

        });

    }

    /**
     * Back on the login screen finishes the whole activity instead of returning to an earlier
     * fragment.
     */
    @Override
    public void onBackPressed() {
        getMainActivity().finish();
    }


    /**
     * Builds a titleless dialog for the recovery e-mail; pressing its button hides the input and
     * button, shows the progress bar and sends the request.
     */
    private void showDialogRestorePassword(){
        Dialog dialog = new Dialog(getMainActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restore_pass_dialog);
        FontUtils.set(dialog.findViewById(R.id.head), FontUtils.Fonts.ROBOTO_BOLD);
        EditText editTextMail =  dialog.findViewById(R.id.editTextMail);
        FontUtils.set(editTextMail, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(dialog.findViewById(R.id.button), FontUtils.Fonts.ROBOTO_LIGHT);
        Button button = dialog.findViewById(R.id.button);
        ProgressBar progressBar = dialog.findViewById(R.id.progress);
        button.setOnClickListener(v->{
            editTextMail.setVisibility(View.INVISIBLE);
            button.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The address is sent as typed, and the dialog closes whenever this callback runs,
            // whatever response it carries.
            DataManager.getInstance().getSyncManager().sendRestorePasswordRequest(editTextMail.getText().toString(), response -> {
                dialog.dismiss();
            });
        });
        dialog.show();
    }

}
