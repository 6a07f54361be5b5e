/*
 * Runs the network side of connecting a bank. It fetches the form description for a bank's handler
 * or for an ongoing interactive login, posts filled form values to one of three endpoints, and
 * saves the accounts that come back. Results are kept in two fields and announced through the
 * inherited observer under the keys "ON_HANDLER_DETAILS" and "ON_FORM_DATA_SENT", so listeners
 * should read the getters only after a completion notice. Requests are enqueued asynchronously
 * with Retrofit. The download and send paths report failures as error notices carrying a string
 * resource id rather than throwing.
 */
package net.brisabex.android_v2.model.bankIntegration;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.bankIntegration.jsonObjects.JsonObjects;
import net.brisabex.android_v2.model.bankIntegration.observer.AbstractModelObservable;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModelBankIntegration extends AbstractModelObservable {

    /**
     * How the screen was opened. Within this class only RECONNECT changes behaviour, by choosing
     * the reconnect endpoint in sendFormData.
     */
    public enum BankConnectType {
        NEW_CONNECT, RECONNECT, REFRESH_DATA
    }

    private DataManager dataManager;
    private GlobalDataContainer globalData;
    /**
     * Looked up by name in the constructor. All three operations below check it for null before
     * using it.
     */
    private final Bank bank;
    /**
     * Used only for RECONNECT, and only when it is neither null nor empty.
     */
    private String reconnectBankLoginUuid;
    private final BankConnectType connectType;

    /**
     * Set by either download branch. The interactive branch keeps an existing object and replaces
     * only its form.
     */
    private JsonObjects.HandlerDetails handlerDetails;
    /**
     * Holds the last successful send response. A failed send leaves it unchanged.
     */
    private JsonObjects.BankIntegrationResponse bankConnectionResult;

    ModelBankIntegration(@NonNull BankConnectType type, String bankName, String reconnectBankLoginUuid) {
        this.dataManager = DataManager.getInstance();
        this.globalData = this.dataManager.getGlobal();
        this.connectType = type;
        this.bank = dataManager.getBank(bankName);
        this.reconnectBankLoginUuid = reconnectBankLoginUuid;
    }

    @Nullable JsonObjects.HandlerDetails getHandlerDetails() {
        return this.handlerDetails;
    }

    @Nullable JsonObjects.BankIntegrationResponse getBankConnectionResult() {
        return this.bankConnectionResult;
    }

    /**
     * Picks the endpoint from the two arguments. The first load passes (false, null) and fetches
     * by the bank's handler name. After a send returns is_interactive true with login uuid "L",
     * passing (true, "L") fetches that login's next form. Passing true with a null uuid falls back
     * to the handler endpoint.
     */
    void downloadHandlerDetails(boolean isInteractive, @Nullable String loginUuid) {

        if (this.bank == null) {
            this.notifySubscribersError("ON_HANDLER_DETAILS", R.string.bank_integration_error_2);
            return;
        }

        if (!isInteractive || loginUuid == null) {
            ServiceGenerator.getApiClient().getHandlerDetails(bank.realmGet$handler_name()).enqueue(new Callback<JsonObjects.HandlerDetails>() {
                @Override
                public void onResponse(@NonNull Call<JsonObjects.HandlerDetails> call, @NonNull Response<JsonObjects.HandlerDetails> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        handlerDetails = response.body();
                        notifySubscribersComplete("ON_HANDLER_DETAILS");
                    } else {
                        notifySubscribersError("ON_HANDLER_DETAILS", R.string.bank_integration_error_1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObjects.HandlerDetails> call, @NonNull Throwable t) {
                    notifySubscribersError("ON_HANDLER_DETAILS", R.string.network_error_try_later);
                }
            });
        } else {
            ServiceGenerator.getApiClient().getInteractiveDetails(loginUuid).enqueue(new Callback<JsonObjects.HandlerDetails.FormData>() {
                @Override
                public void onResponse(@NonNull Call<JsonObjects.HandlerDetails.FormData> call, @NonNull Response<JsonObjects.HandlerDetails.FormData> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // An interactive form can arrive with no earlier handler details. Building
                        // a shell typed "form" lets the presenter render it as a form instead of
                        // treating it as missing or as oauth.
                        if (handlerDetails == null){
                            handlerDetails = new JsonObjects.HandlerDetails();
                            handlerDetails.type = "form";
                        }
                        handlerDetails.form = response.body();
                        notifySubscribersComplete("ON_HANDLER_DETAILS");
                    } else {
                        notifySubscribersError("ON_HANDLER_DETAILS", R.string.bank_integration_error_1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObjects.HandlerDetails.FormData> call, @NonNull Throwable t) {
                    notifySubscribersError("ON_HANDLER_DETAILS", R.string.network_error_try_later);
                }
            });
        }
    }

    /**
     * Flattens the pairs into one JSON object, with the first value as key and the second as
     * value. A repeated key keeps the later value.
     */
    public void sendFormData(boolean isInteractive, @NonNull List<Pair<String, String>> formData, @Nullable String loginUuid) {

        if (this.bank == null) {
            this.notifySubscribersError("ON_FORM_DATA_SENT", R.string.bank_integration_error_2);
            return;
        }

        final JsonObject json = new JsonObject();
        for (Pair<String, String> field : formData) {
            json.addProperty(field.first, field.second);
        }

        Call<JsonObjects.BankIntegrationResponse> call;
        // Endpoint priority is an interactive login first, then a reconnect of an existing login,
        // then a fresh connect by handler name. For example, RECONNECT with uuid "R" posts to the
        // reconnect endpoint unless an interactive uuid is present, which takes precedence.
        if (isInteractive && loginUuid != null) {
            call = ServiceGenerator.getApiClient().postInteractiveFormData(loginUuid, json);
        } else {
            if (this.connectType == BankConnectType.RECONNECT && reconnectBankLoginUuid != null && !reconnectBankLoginUuid.isEmpty()) {
                call = ServiceGenerator.getApiClient().postReconnectFormData(reconnectBankLoginUuid, json);
            } else {
                call = ServiceGenerator.getApiClient().postBankFormData(bank.realmGet$handler_name(), json);
            }
        }

        call.enqueue(new Callback<JsonObjects.BankIntegrationResponse>() {
            @Override
            public void onResponse(@NonNull Call<JsonObjects.BankIntegrationResponse> call, @NonNull Response<JsonObjects.BankIntegrationResponse> response) {
                // The body is stored before notifying, so listeners that read
                // getBankConnectionResult on completion see this response.
                if (response.isSuccessful() && response.body() != null) {
                    bankConnectionResult = response.body();
                    notifySubscribersComplete("ON_FORM_DATA_SENT");
                } else {
                    notifySubscribersError("ON_FORM_DATA_SENT", R.string.bank_integration_error_1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObjects.BankIntegrationResponse> call, @NonNull Throwable t) {
                notifySubscribersError("ON_FORM_DATA_SENT", R.string.network_error_try_later);
            }
        });
    }

    /**
     * Adds each returned account not already known by auth_uuid. For an account that is already
     * known, it updates that account's sync status with false and skips it. New accounts take the
     * currency from their code, the country from the bank, and both auth_uuid and the response's
     * login_uuid. With no bank it silently does nothing.
     */
    void storeConnectedAccounts(@NonNull JsonObjects.BankIntegrationResponse connectionResponse) {

        if (this.bank == null) {
            return;
        }

        // Counts only newly added accounts. It decides whether a team data reload is requested at
        // the end.
        int n = 0;
        for (JsonObjects.BankIntegrationResponse.AccountAuthData authData : connectionResponse.accounts) {

            // check if account already exists
            Account checkAccount = this.dataManager.getAccountByAuthUuid(authData.auth_uuid);
            if (checkAccount != null) {
                this.dataManager.updateAccountSyncStatus(checkAccount,false);
                continue;
            }

            // An empty title falls back to the bank's name.
            String accountTitle = authData.title.isEmpty() ? this.bank.realmGet$name() : authData.title;
            n++;
            this.dataManager.addAccount(
                    accountTitle,
                    this.dataManager.getCurrency(this.globalData, authData.currency_code),
                    this.dataManager.getCountry(this.bank.realmGet$country_code()),
                    this.bank,
                    0d,
                    null,
                    false,
                    false,
                    null,
                    null,
                    authData.auth_uuid,
                    connectionResponse.login_uuid,
                    null);

        }

        // For example, a response with two accounts that both already exist updates both and
        // leaves n at 0, which triggers the reload for the current team setting.
        if (n == 0) { // no new accounts were added
            // reload team data to sync existing accounts
            this.dataManager.getSyncManager().postAndGetTeamData(this.dataManager.getSettings(DataManager.SettingsKey.CURRENT_TEAM), null);
        }
    }



}
