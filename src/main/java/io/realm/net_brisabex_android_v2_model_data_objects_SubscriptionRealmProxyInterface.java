/*
 * Declares the accessors Realm calls for a stored subscription record: one realmGet$ and realmSet$
 * pair per field, which Realm's proxy class overrides to read and write the database row.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.SubscriptionFeature;

public interface net_brisabex_android_v2_model_data_objects_SubscriptionRealmProxyInterface {
    public String realmGet$deadline();
    /**
     * features is a to-many link held as a RealmList of SubscriptionFeature objects, not a single
     * value.
     */
    public RealmList<SubscriptionFeature> realmGet$features();
    public String realmGet$gift_reason();
    /**
     * is_gift is a primitive boolean, so its column is required and cannot be null, unlike the
     * String fields.
     */
    public boolean realmGet$is_gift();
    public String realmGet$since();
    public String realmGet$type();
    public String realmGet$until();
    public void realmSet$deadline(String value);
    public void realmSet$features(RealmList<SubscriptionFeature> value);
    public void realmSet$gift_reason(String value);
    public void realmSet$is_gift(boolean value);
    public void realmSet$since(String value);
    public void realmSet$type(String value);
    public void realmSet$until(String value);
}
