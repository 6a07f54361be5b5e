/*
 * Mediates between the bank-connect view and the model. onStart subscribes two listeners and
 * starts a download. Handler details then render form fields, or end the flow for the oauth type.
 * A send checks that no value is empty and posts the form. The result either loops back to
 * download an interactive step's form, stores accounts and leaves, or leaves with an error. Each
 * exit goes to the main screen through onBackPressed, and onViewCreated must run before onStart
 * because startDataLoad uses the view.
 */
package net.brisabex.android_v2.model.bankIntegration;

import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.bankIntegration.jsonObjects.JsonObjects;
import net.brisabex.android_v2.model.bankIntegration.observer.IBankEventListener;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

public class PresenterBankIntegration implements IPresenterBankIntegration {

    static final String FORM_TYPE = "form";

    private static final String OAUTH_TYPE = "oauth";

    private IViewBankIntegration view;
    private ModelBankIntegration bankModel;

    /**
     * Both fields are copied from the last connection result and passed to downloads and sends, so
     * the next form is posted to the interactive endpoint.
     */
    private boolean isInteractive;
    private String login_uuid = null;

    /**
     * Both error listeners behave the same way: they hide progress, show a short message and leave
     * the screen.
     */
    public PresenterBankIntegration(@NonNull final ModelBankIntegration.BankConnectType type, String bankName, String reconnectBankLoginUuid) {
        this.bankModel = new ModelBankIntegration(type, bankName, reconnectBankLoginUuid);

        onHandlerDetailsCallback = new IBankEventListener() {
            @Override
            public void onComplete() {
                updateViewWithHandlerDetails();
            }

            @Override
            public void onError(Integer messageId) {
                view.hideProgressBar();
                view.showMessage(messageId, Toast.LENGTH_SHORT);
                onBackPressed();
            }
        };
        onBankConnectionResult = new IBankEventListener() {
            @Override
            public void onComplete() {
                checkConnectionResults();
            }

            @Override
            public void onError(Integer messageId) {
                view.hideProgressBar();
                view.showMessage(messageId, Toast.LENGTH_SHORT);
                onBackPressed();
            }
        };
    }

    private final IBankEventListener onHandlerDetailsCallback;
    private final IBankEventListener onBankConnectionResult;

    /**
     * The three outcomes work like this. An interactive result with login "L" downloads that
     * step's form, and the progress bar stays up until the form renders. A non-interactive result
     * with one or more accounts stores them and leaves with a success message. A non-interactive
     * result with none leaves with an error.
     */
    private void checkConnectionResults() {

        final JsonObjects.BankIntegrationResponse result = this.bankModel.getBankConnectionResult();
        if (result == null) {
            this.onBackPressed();
            this.view.showMessage(R.string.bank_integration_error_2, Toast.LENGTH_SHORT);
            return;
        }

        this.isInteractive = result.is_interactive;
        this.login_uuid = result.login_uuid;
        if (this.isInteractive) {
            this.bankModel.downloadHandlerDetails(this.isInteractive, this.login_uuid);
        } else if (result.accounts.size() > 0) {
            this.bankModel.storeConnectedAccounts(result);
            this.onBackPressed();
            // The message is shown after navigation starts, with Snackbar.LENGTH_INDEFINITE passed
            // as the length.
            this.view.showMessage(R.string.bank_integration_complete, Snackbar.LENGTH_INDEFINITE);
        } else {
            this.onBackPressed();
            this.view.showMessage(R.string.bank_integration_error_2, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Progress is hidden first so that every branch below ends without it.
     */
    private void updateViewWithHandlerDetails() {
        this.view.hideProgressBar();
        final JsonObjects.HandlerDetails details = this.bankModel.getHandlerDetails();
        if (details == null) {
            this.onBackPressed();
            this.view.showMessage(R.string.bank_integration_error_2, Toast.LENGTH_SHORT);
            return;
        }

        if (PresenterBankIntegration.OAUTH_TYPE.equals(details.type)) {
            this.onBackPressed();
            this.view.showAlertDialog(R.string.bank_oauth_type_error);
            return;
        }

        // Clearing first removes fields left from a previous interactive step before the new ones
        // are added by position.
        this.view.cleanUpAllFields();
        for (int i = 0; i < details.form.fields.size(); i++) {
            JsonObjects.HandlerDetails.FormField field = details.form.fields.get(i);
            // The position index, field name as id, label as title and help as hint define each
            // field.
            this.view.initField(i, field.name, field.label, field.help);
        }
        this.view.setHintText(details.form.help);
    }

    @Override
    public void onViewCreated(IViewBankIntegration view) {
        this.view = view;
    }

    @Override
    public void onBackPressed() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            mainActivity.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onSendButtonPressed() {

        List<Pair<String, String>> formValues = this.view.getFormValues();
        for (Pair<String, String> field : formValues) {
            // One empty value blocks the whole send, and the model is not called.
            if (field.second.isEmpty()) {
                this.view.hideProgressBar();
                this.view.showMessage(R.string.empty_required_fields, Toast.LENGTH_SHORT);
                return;
            }
        }

        this.view.showProgressBar();
        this.bankModel.sendFormData(this.isInteractive, formValues, this.login_uuid);
    }

    @Override
    public void onStart() {

        // Subscribing comes before the load, so the listeners are registered before any response
        // can notify them.
        this.bankModel.subscribe("ON_HANDLER_DETAILS", this.onHandlerDetailsCallback);
        this.bankModel.subscribe("ON_FORM_DATA_SENT", this.onBankConnectionResult);
        this.startDataLoad();
    }

    @Override
    public void onStop() {

        // Uses the same keys and the same final listener instances that onStart registered.
        this.bankModel.unsubscribe("ON_HANDLER_DETAILS", this.onHandlerDetailsCallback);
        this.bankModel.unsubscribe("ON_FORM_DATA_SENT", this.onBankConnectionResult);
    }

    private void startDataLoad() {

        this.view.showProgressBar();
        // The first load asks for the handler form; a restart during an interactive step asks
        // for that step's form again.
        this.bankModel.downloadHandlerDetails(this.isInteractive, this.login_uuid);
    }

}
