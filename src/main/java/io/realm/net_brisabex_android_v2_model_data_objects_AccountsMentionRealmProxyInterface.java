package io.realm;

/**
 * Declares a getter and setter pair for each stored field of an accounts mention object: account
 * uuid, name, uuid, an int sort key and deleted and update flags.
 */
public interface net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxyInterface {
    String realmGet$account_uuid();

    boolean realmGet$is_deleted();

    String realmGet$name();

    boolean realmGet$needToUpdate();

    int realmGet$sort();

    String realmGet$uuid();

    void realmSet$account_uuid(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$name(String value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$sort(int value);

    void realmSet$uuid(String value);
}
