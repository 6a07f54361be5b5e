/*
 * Stores an Android status bar notification and its Notification as Gson JSON strings, together
 * with a timestamp, so they can be saved as a Realm object. Three constructors cover the empty
 * case, building from live Android objects, and rebuilding from strings that were already
 * serialized.
 */
package net.brisabex.android_v2.model.data.objects;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxyInterface;

public class NotificationBundle extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxyInterface {
    public String sbn;
    public String notification;
    public long ts;

    public NotificationBundle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both strings start empty rather than null, and ts stays at 0.
        realmSet$sbn("");
        realmSet$notification("");
    }

    public NotificationBundle(long ts, StatusBarNotification statusBarNotification, Notification notification)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sbn("");
        realmSet$notification("");

        // Gson serializes both Android objects by reflection over their fields. The JSON text then
        // replaces the empty defaults set just above.
        Gson gson = new Gson();
        realmSet$ts(ts);
        realmSet$sbn(gson.toJson(statusBarNotification));
        realmSet$notification(gson.toJson(notification));
    }

    /**
     * Takes JSON strings such as the other constructor produces and stores them as given, with no
     * parsing or checking.
     */
    public NotificationBundle(long ts, String statusBarNotification, String notification)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$sbn("");
        realmSet$notification("");

        realmSet$ts(ts);
        realmSet$sbn(statusBarNotification);
        realmSet$notification(notification);
    }

    @Override
    public String realmGet$notification() {
        return notification;
    }

    @Override
    public String realmGet$sbn() {
        return sbn;
    }

    @Override
    public long realmGet$ts() {
        return ts;
    }

    @Override
    public void realmSet$notification(String notification) {
        this.notification = notification;
    }

    @Override
    public void realmSet$sbn(String sbn) {
        this.sbn = sbn;
    }

    @Override
    public void realmSet$ts(long ts) {
        this.ts = ts;
    }
}
