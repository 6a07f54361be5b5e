/*
 * Declares a getter and setter pair for each stored field of an account access object. The fields
 * are four strings (access name, account uuid, user mail, user uuid) and two boolean flags.
 */
package io.realm;

public interface net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxyInterface {
    String realmGet$access_name();

    String realmGet$account_uuid();

    boolean realmGet$is_deleted();

    boolean realmGet$needToUpdate();

    String realmGet$user_mail();

    String realmGet$user_uuid();

    void realmSet$access_name(String value);

    void realmSet$account_uuid(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$user_mail(String value);

    void realmSet$user_uuid(String value);
}
