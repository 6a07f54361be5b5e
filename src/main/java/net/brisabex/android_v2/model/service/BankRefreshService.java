/*
 * Refreshes one bank-linked account in response to an intent that carries the account UUID. As an
 * IntentService it handles intents one at a time on a worker thread, which is what allows the
 * blocking API call and sleep. onCreate first puts the service in the foreground with a progress
 * notification. The account's auth login UUID is sent to the refresh endpoint, and the HTTP status
 * selects a completion message. That message is shown as a notification that opens MainActivity,
 * and also as a toast while MainActivity is alive.
 */
package net.brisabex.android_v2.model.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import java.io.IOException;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.bankIntegration.jsonObjects.JsonObjects;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

import retrofit2.Call;
import retrofit2.Response;

public class BankRefreshService extends IntentService {

    /**
     * Key for the account UUID extra; intents without it are ignored.
     */
    public static final String EXTRA_ACCOUNT_UUID = "EXTRA_ACCOUNT_UUID";

    // Notification constants
    private static final String NOTIFY_ID = "NotifyTAG";
    private static final int NOTIFICATION_ID = 1;
    private static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";
    // Flags for PendingIntent
    private static final int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;


    private static final String SERVICE_NAME = "BankRefreshService";

    public BankRefreshService() {
        super(SERVICE_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setContentText(getText(R.string.notification_bank_refresh))
                .setSmallIcon(R.drawable.bank_refresh_anim);
        // On API 26 and later the channel must exist before startForeground posts to it.
        createNotificationChannel();

        // Keeps the service in the foreground while intents are processed.
        startForeground(NOTIFICATION_ID, builder.build());
    }

    private static void createNotificationChannel() {
        Context context = App.getInstance();
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getText(R.string.channel_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // An intent that is null or lacks the extra does nothing.
        if (intent != null && intent.getStringExtra(EXTRA_ACCOUNT_UUID) != null) {
            startRefreshAccount(intent.getStringExtra(EXTRA_ACCOUNT_UUID));
        }
    }

    private void showToast(@StringRes int stringResourceId) {
        // Toasts appear only while MainActivity is reachable, and are posted to its UI thread
        // because this code runs on the worker thread.
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> Toast.makeText(App.getInstance(), stringResourceId, Toast.LENGTH_LONG).show());
        }
    }

    private void startRefreshAccount(String accountUuid) {
        Account account = DataManager.getInstance().getAccount(accountUuid);
        // Accounts that are unknown or have no auth login UUID are skipped without any
        // notification.
        if (account == null ||
                account.realmGet$auth_login_uuid() == null ||
                account.realmGet$auth_login_uuid().isEmpty()) return;
        Call<JsonObjects.RefreshResult> refreshCall = ServiceGenerator.getApiClient().startRefresh(account.realmGet$auth_login_uuid());
        try {
            // execute blocks this worker thread until the response arrives.
            Response<JsonObjects.RefreshResult> refreshResponse = refreshCall.execute();
            // Only 200, 409 and 410 produce a message; any other status ends with no notification
            // or toast.
            switch (refreshResponse.code()) {
                case 200:
                    // A 200 counts as success only when the body reports the refresh as scheduled;
                    // otherwise the generic refresh error is shown.
                    if (refreshResponse.body() != null && refreshResponse.body().scheduled) {
                        // Waits five seconds after scheduling before reporting the refresh as
                        // complete.
                        Thread.sleep(5000);
                        showCompleteNotification(getString(R.string.bank_refresh_complete), R.drawable.icon_checkbox);
                        showToast(R.string.bank_refresh_complete);
                    } else {
                        showCompleteNotification(getString(R.string.bank_integration_refresh_error), R.drawable.ic_error);
                        showToast(R.string.bank_integration_refresh_error);
                    }
                    break;
                case 409:
                    showCompleteNotification(getString(R.string.bank_integration_too_early), R.drawable.ic_error);
                    showToast(R.string.bank_integration_too_early);
                    break;
                case 410:
                    showCompleteNotification(getString(R.string.bank_integration_need_reconnect), R.drawable.ic_error);
                    showToast(R.string.bank_integration_need_reconnect);
                    break;
            }
        } catch (IOException e) {
            // An IOException from execute covers network failures and is reported as a try-later
            // message.
            showCompleteNotification(getString(R.string.network_error_try_later), R.drawable.ic_error);
            showToast(R.string.network_error_try_later);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static and creates the channel itself, so it does not depend on onCreate having run.
     */
    public static void showCompleteNotification(String text, @DrawableRes int icon) {
        createNotificationChannel();
        Intent mainActivityIntent = new Intent(App.getInstance(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity back to the top instead of stacking another
        // copy.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent intent = PendingIntent.getActivity(App.getInstance(), 0, mainActivityIntent, flag);


        // BigTextStyle shows the full message when the notification is expanded, and auto-cancel
        // removes it when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        NotificationManager notificationManager =
                (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The fixed tag and ID mean each new completion notice replaces the previous one.
            notificationManager.notify(NOTIFY_ID,
                    NOTIFICATION_ID, builder.build());
        }
    }
}
