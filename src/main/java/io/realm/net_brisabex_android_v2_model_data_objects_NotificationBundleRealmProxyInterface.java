package io.realm;

/**
 * Accessors for a stored notification. sbn and notification hold JSON text; ts is a primitive long.
 */
public interface net_brisabex_android_v2_model_data_objects_NotificationBundleRealmProxyInterface {
    String realmGet$notification();

    String realmGet$sbn();

    long realmGet$ts();

    void realmSet$notification(String value);

    void realmSet$sbn(String value);

    void realmSet$ts(long value);
}
