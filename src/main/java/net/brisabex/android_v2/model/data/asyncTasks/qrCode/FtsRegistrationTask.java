/*
 * Asks the Fts service to send an SMS to the user's phone. It first tries sign-up with the phone
 * and email, and if the server reports that the user already exists, it sends a restore request
 * with the phone alone. Both requests run synchronously on the background thread through the one
 * OkHttp client built in the constructor. Each HTTP status is mapped to an FtsSingUpResult, and
 * error statuses also keep the server's body text. onPostExecute hands the result code and that
 * text to the listener on the main thread.
 */
package net.brisabex.android_v2.model.data.asyncTasks.qrCode;

import android.os.AsyncTask;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.qrCode.OnSignUpComplete;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Таск для регистрации или входа в ФНС
 */
public class FtsRegistrationTask extends AsyncTask <Void, Void, FtsRegistrationTask.FtsResponse> {
    private static final String TAG = "FtsRegistrationTask";

    // url для регистрации
    private static final String SIGN_UP_URL = "https://proverkacheka.nalog.ru:9999/v1/mobile/users/signup";
    // url для восстановления, если пользователь уже зарегистрирован
    private static final String RESTORE_URL = "https://proverkacheka.nalog.ru:9999/v1/mobile/users/restore";

    // в конструкторе это сохраняем а в конце зовем
    private OnSignUpComplete onSignUpComplete;

    private final String email; // в конструкторе
    /**
     * Shared by the sign-up and restore calls; each request gets 30-second connect, write and read
     * timeouts.
     */
    private OkHttpClient httpClient;
    private final String phoneNumber;

    /**
     * Создаем
     *
     * @param phoneNumber - телефон пользователя
     * @param email - мыло для уведомлений
     * @param onSignUpComplete - listener результата
     */
    public FtsRegistrationTask(String phoneNumber, String email, OnSignUpComplete onSignUpComplete) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.onSignUpComplete = onSignUpComplete;

        // создаем клиент
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    protected FtsRegistrationTask.FtsResponse doInBackground(Void... unused) {
        // генерим json
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        // The name field is always the fixed value "Name"; only the email and phone come from the
        // caller.
        jsonObject.addProperty("name", "Name");
        jsonObject.addProperty("phone", phoneNumber);

        // создаем реквест
        Request.Builder builder = new Request.Builder();
        builder.url(SIGN_UP_URL);
        String jsonBody = jsonObject.toString();
        builder.post(RequestBody.create(MediaType.parse("application/json"), jsonBody));
        Request request = builder.build();

        // выполняем запрос
        Call serverCall = httpClient.newCall(request);
        try {
            Response serverResponse = serverCall.execute();
            // Sign-up mapping: 204 means the SMS was ordered, 400 is read as a bad email, 500 as a
            // bad phone, 409 hands over to restore, and every other status becomes OTHER_ERROR
            // carrying the body text.
            switch (serverResponse.code()) {
            case 204:
                writeLog("Успешно зарегали");
                // On 204 and 409 the body is not needed and is closed here; the error branches
                // read it with string(), which also closes it.
                if (serverResponse.body() != null) serverResponse.body().close();
                return new FtsResponse(FtsSingUpResult.SMS_ORDERED);

            case 400:
                writeLog("Неправильная электронка или еще какие то поля");
                return new FtsResponse(FtsSingUpResult.WRONG_MAIL,
                        serverResponse.body() != null? serverResponse.body().string() : null);

            case 500:
                writeLog("Неправильный номер телефона");
                return new FtsResponse(FtsSingUpResult.WRONG_PHONE,
                        serverResponse.body() != null? serverResponse.body().string() : null);

            // пользователь уже существует - запускаем восстановление
            case 409:
                writeLog("пользователь существует - надо запускать восстановление пароля");
                if (serverResponse.body() != null) serverResponse.body().close();
                // The restore result is returned unchanged, so a 409 from sign-up reaches the
                // listener as whatever restore reports, for example SMS_ORDERED when restore
                // answers 204.
                return executeFtsRestore();

            default:
                return new FtsResponse(FtsSingUpResult.OTHER_ERROR,
                        serverResponse.body() != null? serverResponse.body().string() : null);
            }

        } catch (IOException e) {
            // Covers connection failures and timeouts, and also a failure while reading an error
            // body with string(); all of them become NETWORK_ERROR with no body text.
            e.printStackTrace();
            writeLog(App.getInstance().getString(R.string.network_error_try_later));
            return new FtsResponse(FtsSingUpResult.NETWORK_ERROR);
        }
    }

    /**
     * функция восстановления для ФНСа
     * @return результат выполнения
     */
    private FtsResponse executeFtsRestore() {
        // генерим json
        JsonObject jsonObject = new JsonObject();
        // Restore sends only the phone number, unlike sign-up, which also sends the email and
        // name.
        jsonObject.addProperty("phone", phoneNumber);

        // создаем реквест
        Request.Builder builder = new Request.Builder();
        builder.url(RESTORE_URL);
        String jsonBody = jsonObject.toString();
        builder.post(RequestBody.create(MediaType.parse("application/json"), jsonBody));
        Request request = builder.build();

        // выполняем запрос
        Call serverCall = httpClient.newCall(request);
        try {
            Response serverResponse = serverCall.execute();
            // Restore mapping: 204 orders the SMS and 400 is read as a bad phone. 404, 500 and
            // every other status become OTHER_ERROR, so the listener can tell these apart only by
            // the body text.
            switch(serverResponse.code()) {
                case 204:
                    writeLog("Успешно восстановили");
                    if (serverResponse.body() != null) serverResponse.body().close();
                    return new FtsResponse(FtsSingUpResult.SMS_ORDERED);

                case 400:
                    writeLog("Неправильный номер телефона");
                    return new FtsResponse(FtsSingUpResult.WRONG_PHONE,
                            serverResponse.body() != null? serverResponse.body().string() : null);

                case 404:
                    writeLog("Юзер не найден");
                    return new FtsResponse(FtsSingUpResult.OTHER_ERROR,
                            serverResponse.body() != null? serverResponse.body().string() : null);

                case 500:
                    writeLog("юзер есть в базе, но номер несуществующий");
                    return new FtsResponse(FtsSingUpResult.OTHER_ERROR,
                            serverResponse.body() != null? serverResponse.body().string() : null);

                default:
                    return new FtsResponse(FtsSingUpResult.OTHER_ERROR,
                            serverResponse.body() != null? serverResponse.body().string() : null);

            }
        } catch (IOException e) {
            e.printStackTrace();
            writeLog(App.getInstance().getString(R.string.network_error_try_later));
            return new FtsResponse(FtsSingUpResult.NETWORK_ERROR);
        }
    }

    @Override
    protected void onPostExecute(FtsResponse response) {
        super.onPostExecute(response);
        // Every path of doInBackground returns a non-null FtsResponse, so response is never null
        // here; ftsErrorResponse is null for SMS_ORDERED and NETWORK_ERROR.
        if(onSignUpComplete != null) onSignUpComplete.onSignUpComplete(response.resultCode, response.ftsErrorResponse);
    }

    /**
     * результат регистрации - одно из предопределенных значений
     */
    public enum FtsSingUpResult {
        SMS_ORDERED,
        NETWORK_ERROR,
        WRONG_PHONE,
        WRONG_MAIL,
        OTHER_ERROR
    }

    /**
     * Pairs the result code with the raw server body; the one-argument constructor leaves the body
     * null.
     */
    class FtsResponse {
        FtsSingUpResult resultCode;
        String ftsErrorResponse;

        FtsResponse(FtsSingUpResult resultCode, String ftsErrorResponse) {
            this.resultCode = resultCode;
            this.ftsErrorResponse = ftsErrorResponse;
        }

        FtsResponse(FtsSingUpResult resultCode) {
            this.resultCode = resultCode;
        }
    }

    /**
     * пока не подключено к логгеру - ничего не делает
     * @param messageString - сообщение
     */
    private void writeLog(String messageString) {
    }
}
