/*
 * Listens to notifications posted by other apps and passes them to DataManager. For each one, the
 * posting package name with whitespace removed is first offered, together with the title and text
 * extras, for turning into a transaction. Only if that is declined, or the extras are missing, is
 * the whole notification stored with a timestamp as a NotificationBundle.
 */
package net.brisabex.android_v2.model.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.NotificationBundle;

public class NLService extends NotificationListenerService {

    private final DataManager dataManager = DataManager.getInstance();

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // All whitespace is removed, not just at the ends, before the name is passed on.
        String packageName = sbn.getPackageName().trim().replaceAll("\\s+", "");
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        if (extras != null ) {
            // These are the framework's standard title and text extras; either may be null.
            CharSequence title = extras.getCharSequence("android.title");
            CharSequence text = extras.getCharSequence("android.text");
            // A notification that became a transaction is not stored as a bundle as well.
            if (dataManager.createTransactionFromNotification(packageName, title, text)) return;
        }
        NotificationBundle bundle = new NotificationBundle(System.currentTimeMillis(), sbn, sbn.getNotification());
        dataManager.addNotificationBundleIfPossible(bundle, packageName);

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
